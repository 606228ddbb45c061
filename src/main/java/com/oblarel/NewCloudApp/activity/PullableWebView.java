package com.oblarel.NewCloudApp.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

// 可下拉刷新的 WebView
public class PullableWebView extends WebView {

	public PullableWebView(Context context) {
		super(context);
	}

	public PullableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 页面在顶部时可以下拉
	public boolean canPullDown() {
		return getScrollY() == 0;
	}

	// 页面在底部时可以上拉
	public boolean canPullUp() {
		return getScrollY() >= getContentHeight() * getScale() - getMeasuredHeight();
	}
}
