package com.oblarel.NewCloudApp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblarel.NewCloudApp.appbywta.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class PageControlTest extends AppTest {

	private int visibility(int id) {
		return main.findViewById(id).getVisibility();
	}

	private TextView bubble(int index) {
		return (TextView) ((LinearLayout) main.findViewById(R.id.layout_bottom)).getChildAt(index).findViewById(R.id.qipao);
	}

	private int background() {
		return ((ColorDrawable) page().findViewById(R.id.layout_middle).getBackground()).getColor();
	}

	private void pageStarted(String url) {
		web().getWebViewClient().onPageStarted(AboutActivity.webView, url, null);
		idle();
	}

	@Test
	public void addressSettingsSteerTheBars() {
		pageStarted("http://www.demo-site.example/a.html?YDBSet&YDBSetTitle=%E6%A0%87%E9%A2%98&YDBPopUp=1,5"
				+ "&YDBSetHeadBar=0&YDBSetDragRefresh=0&YDBSetMoreButton=0");
		assertEquals("标题", ((TextView) main.findViewById(R.id.maintitle)).getText().toString());
		assertEquals("5", bubble(1).getText().toString());
		assertEquals(View.VISIBLE, bubble(1).getVisibility());
		assertEquals(View.GONE, visibility(R.id.layout_top));
		assertEquals(View.GONE, visibility(R.id.moreimage));
		assertTrue(AboutActivity.isrefresh);

		pageStarted("http://www.demo-site.example/b.html?YDBSet&YDBPopUp=9,1");
		assertEquals("菜单序号超出范围", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bridgeShowsAndHidesBars() {
		bridge().SetHeadBar("0");
		idle();
		assertEquals(View.GONE, visibility(R.id.layout_top));
		bridge().SetHeadBar("1");
		idle();
		assertEquals(View.VISIBLE, visibility(R.id.layout_top));
		bridge().SetMenuBar("0");
		assertEquals(View.GONE, visibility(R.id.layout_bottom));
		bridge().SetMenuBar("1");
		bridge().SetMoreButton("0");
		assertEquals(View.GONE, visibility(R.id.moreimage));

		// 自动隐藏打开时，手指滑动让底栏跟着出现
		ZitianNewsActivity.getBottomvisible("0");
		page().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		page().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
		assertEquals(View.GONE, visibility(R.id.layout_bottom));
		bridge().MenuBarAutoHide("1");
		page().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		page().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
		assertEquals(View.VISIBLE, visibility(R.id.layout_bottom));

		bridge().SetBgColor("#ff0000");
		idle();
		assertEquals(0xffff0000, background());

		web().pushEntryToHistory("http://www.demo-site.example/index.html");
		web().pushEntryToHistory("http://www.demo-site.example/a.html");
		PageHostShadow.pages.get("page0").pause().resume();
		bridge().SetReturnButtonMode("1");
		assertEquals(View.VISIBLE, visibility(R.id.backimage));
		bridge().SetReturnButtonMode("0");
		assertEquals(View.GONE, visibility(R.id.backimage));
	}

	@Test
	public void popUpBadgesAndTitles() {
		bridge().PopUp("0,1", "3,5");
		assertEquals("3", bubble(0).getText().toString());
		assertEquals("5", bubble(1).getText().toString());
		bridge().PopUp("7", "1");
		assertEquals("菜单序号超出范围", ShadowToast.getTextOfLatestToast());

		bridge().getTitleContent("文章");
		assertEquals("文章", ((TextView) main.findViewById(R.id.maintitle)).getText().toString());
		bridge().getTitleContent("找不到网页");
		assertEquals("出错啦", ((TextView) main.findViewById(R.id.maintitle)).getText().toString());
	}

	@Test
	public void goBackAndGoTopAndTopRightMenu() {
		web().pushEntryToHistory("http://www.demo-site.example/index.html");
		web().pushEntryToHistory("http://www.demo-site.example/a.html");
		bridge().GoTop();
		assertEquals("http://www.demo-site.example/index.html", web().getLastLoadedUrl());
		web().getWebViewClient().shouldOverrideUrlLoading(AboutActivity.webView, "http://www.demo-site.example/a.html");
		web().pushEntryToHistory("http://www.demo-site.example/a.html");
		bridge().GoBack();
		assertEquals(1, web().getGoBackInvocations());

		bridge().ShowTopRightMenu();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, menu.getListView().getAdapter().getCount());
		AboutActivity.webView.loadUrl("http://www.demo-site.example/other.html");
		shadowOf(menu).clickOnItem(0);
		assertEquals("http://www.demo-site.example/index.html", web().getLastLoadedUrl());
		bridge().ShowTopRightMenu();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertTrue(web().wasClearCacheCalled());
		bridge().ShowTopRightMenu();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertTrue(main.isFinishing());
	}

	@Test
	public void setGlobalAppliesAndIsReadBackOnNextStart() {
		bridge().SetGlobal("0", "1", "", "", "15", "m", "0", "1", "%E8%BF%94%E5%9B%9E,1,#123456");
		idle();
		assertEquals(View.GONE, visibility(R.id.layout_top));
		assertEquals(0xff123456, background());

		startApp();
		assertEquals("返回", ((TextView) main.findViewById(R.id.closetext)).getText().toString());
		pageStarted("http://www.demo-site.example/index.html");
		assertEquals(0xff123456, background());
	}

	@Test
	public void clearCacheAsksThenClears() throws Exception {
		File cached = new File(page().getCacheDir(), "page.tmp");
		assertTrue(cached.createNewFile());
		bridge().ClearCache();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(cached.exists());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(cached.exists());
		assertTrue(web().wasClearCacheCalled());
	}

	@Test
	public void exitAppStopsServiceClearsSettingsAndFinishes() {
		bridge().SetGlobal("1", "1", "", "", "15", "m", "0", "1", "关闭,1,#123456");
		android.webkit.CookieManager.getInstance().setCookie("http://www.demo-site.example", "sid=1");
		bridge().ExitApp();
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(MyService.class.getName(), stopped.getComponent().getClassName());
		assertEquals(null, android.webkit.CookieManager.getInstance().getCookie("http://www.demo-site.example"));
		assertEquals("", page().getSharedPreferences("headbar", Context.MODE_PRIVATE).getString("HeadBars", "x"));
		assertTrue(main.isFinishing());
		assertTrue(page().isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
