package com.oblarel.NewCloudApp.activity;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblarel.NewCloudApp.appbywta.R;
import com.oblarel.NewCloudApp.filedir.DeleteDirectory;
import com.oblarel.NewCloudApp.utility.Detail;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 启动页：顶部栏、页面区、底部菜单和启动遮罩
public class ZitianNewsActivity extends ActivityGroup implements View.OnClickListener {
	public static String package_id = "", packageName = "";
	public static boolean isgetcache = false, isgoback = false, flag = false,
			isviewpager = false, isonkeydown = false, isonresume = false;
	// 当前显示的启动页，静态方法通过它改变界面
	static ZitianNewsActivity main;

	LinearLayout layout_bottom;
	FrameLayout layout_page;
	List<Map<String, String>> infosorts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zitiannews);
		main = this;
		SysApplication.getInstance().addActivity(this);
		packageName = getPackageName();
		package_id = getString(R.string.package_id);
		if (Detail.getCache(null).isEmpty()) {
			for (Map<String, String> map : BaseActivity.readXml(this, R.xml.setting, false, "setting.xml")) {
				Detail.setCache(new HashMap<String, String>(map));
			}
		}
		infosorts = BaseActivity.readXml(this, R.xml.myxml, true, "myxml.xml");
		if (infosorts.isEmpty()) {
			infosorts = BaseActivity.readXml(this, R.xml.myxml, false, "myxml.xml");
		}
		layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
		layout_page = (FrameLayout) findViewById(R.id.layout_page);
		findViewById(R.id.backimage).setOnClickListener(this);
		findViewById(R.id.closetext).setOnClickListener(this);
		findViewById(R.id.moreimage).setOnClickListener(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < infosorts.size(); i++) {
			View item = inflater.inflate(R.layout.menu_item, layout_bottom, false);
			((TextView) item.findViewById(R.id.menuname)).setText(infosorts.get(i).get("name"));
			item.setTag(i);
			item.setOnClickListener(this);
			layout_bottom.addView(item);
		}
		showPage(0);
	}

	// 在页面区显示第 index 个菜单项的页面
	void showPage(int index) {
		Intent intent = new Intent(this, AboutActivity.class);
		intent.putExtra("weburl", infosorts.get(index).get("url"));
		View page = getLocalActivityManager().startActivity("page" + index, intent).getDecorView();
		layout_page.removeAllViews();
		layout_page.addView(page);
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != null) {
			showPage((Integer) v.getTag());
		} else if (v.getId() == R.id.backimage) {
			if (AboutActivity.webView.canGoBack()) {
				AboutActivity.webView.goBack();
			}
		} else if (v.getId() == R.id.closetext) {
			AboutActivity.getpath();
		} else {
			gettopmenu();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (!isonkeydown) {
			WebView webView = AboutActivity.webView;
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				SysApplication.getInstance().exit();
			}
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		SysApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	// 改变当前启动页上的一个控件
	private static void show(int id, boolean visible) {
		if (main != null) {
			main.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	private static void text(int id, String text) {
		if (main != null) {
			((TextView) main.findViewById(id)).setText(text);
		}
	}

	public static void closetext(String text) {
		text(R.id.closetext, text);
	}

	public static void getTopvisible(boolean visible) {
		show(R.id.layout_top, visible);
	}

	public static void getTop() {
		getTopvisible(true);
	}

	public static void getBottomvisible(String visible) {
		show(R.id.layout_bottom, "1".equals(visible));
	}

	public static void getBottom() {
		getBottomvisible("1");
	}

	// 页面加载到一定程度后去掉启动遮罩
	public static void getreleativeviewpager(boolean visible) {
		show(R.id.releativeviewpager, visible);
	}

	public static void getclosetextview(boolean visible) {
		show(R.id.closetext, visible);
	}

	public static void getbackimage(boolean visible) {
		show(R.id.backimage, visible);
	}

	public static void getmaintitle(boolean visible) {
		show(R.id.maintitle, visible);
	}

	public static void setmaintitle(String title) {
		text(R.id.maintitle, title);
	}

	public static void getimageset(String visible) {
		show(R.id.moreimage, "1".equals(visible));
	}

	// 菜单项 index 上的气泡数字
	public static void getqipao(String index, String count) {
		if (main != null) {
			TextView qipao = (TextView) main.layout_bottom.getChildAt(Integer.parseInt(index)).findViewById(R.id.qipao);
			qipao.setText(count);
			qipao.setVisibility(View.VISIBLE);
		}
	}

	// 右上角更多菜单：返回首页、清除缓存、退出
	public static void gettopmenu() {
		if (main == null) {
			return;
		}
		final Context context = main;
		String[] items = { context.getString(R.string.gohome), context.getString(R.string.clearcache),
				context.getString(R.string.exit) };
		new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					AboutActivity.getpath();
				} else if (which == 1) {
					clearsize(context, packageName);
				} else {
					SysApplication.getInstance().exit();
				}
			}
		}).show();
	}

	// 清除应用缓存和 WebView 缓存
	public static void clearsize(Context context, String packageName) {
		File[] files = context.getCacheDir().listFiles();
		if (files != null) {
			for (File file : files) {
				DeleteDirectory.deleteDir(file);
			}
		}
		context.deleteDatabase("webview.db");
		context.deleteDatabase("webviewCache.db");
		if (AboutActivity.webView != null) {
			AboutActivity.webView.clearCache(true);
		}
	}
}
