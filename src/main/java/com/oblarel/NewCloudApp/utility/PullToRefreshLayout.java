package com.oblarel.NewCloudApp.utility;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblarel.NewCloudApp.activity.AboutActivity;
import com.oblarel.NewCloudApp.activity.PullableWebView;
import com.oblarel.NewCloudApp.appbywta.R;

// 包住页面的下拉刷新布局：页面在顶部时下拉超过一定距离，显示刷新头并回调 onRefresh
public class PullToRefreshLayout extends RelativeLayout {
	public static final int SUCCEED = 0;
	public static final int FAIL = 1;

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);
	}

	private OnRefreshListener listener;
	private TextView head;
	private float downY;
	private boolean refreshing;
	// 触发刷新的下拉距离
	private final float refreshDist;

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshDist = 60 * getResources().getDisplayMetrics().density;
		head = new TextView(context);
		head.setText(R.string.refreshing);
		head.setGravity(Gravity.CENTER);
		head.setBackgroundColor(Color.WHITE);
		head.setVisibility(GONE);
		addView(head, new LayoutParams(LayoutParams.MATCH_PARENT, (int) refreshDist));
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			if (!refreshing && !AboutActivity.isrefresh && ev.getY() - downY > refreshDist && canPullDown()) {
				refreshing = true;
				head.setVisibility(VISIBLE);
				head.bringToFront();
				if (listener != null) {
					listener.onRefresh(this);
				}
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean canPullDown() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof PullableWebView) {
				return ((PullableWebView) getChildAt(i)).canPullDown();
			}
		}
		return false;
	}

	// 刷新结束，收起刷新头
	public void refreshFinish(int refreshResult) {
		refreshing = false;
		head.setVisibility(GONE);
	}
}
