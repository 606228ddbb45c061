package com.oblarel.NewCloudApp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.appbywta.R;
import com.oblarel.NewCloudApp.utility.Detail;
import com.oblarel.NewCloudApp.utility.PullToRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BrowsingTest extends AppTest {

	private Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private void touch(View view, int action, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	@Test
	public void blankTargetLinkOpensNewAboutActivityWhichGoesBackThenCloses() {
		// 页面上点一下再跳转：gettarget 把 target=_blank 的链接改成 newtab:
		page().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		page().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 110, 0));
		web().getWebViewClient().shouldOverrideUrlLoading(AboutActivity.webView, "newtab:http://www.demo-site.example/b.html");
		Intent intent = nextStarted();
		assertEquals(NewAboutActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.demo-site.example/b.html", intent.getStringExtra("weburl"));

		ActivityController<NewAboutActivity> controller = Robolectric.buildActivity(NewAboutActivity.class, intent).create();
		assertEquals("http://www.demo-site.example/b.html", web().getLastLoadedUrl());
		NewAboutActivity blank = controller.start().resume().visible().get();
		web().pushEntryToHistory("http://www.demo-site.example/b.html");
		web().pushEntryToHistory("http://www.demo-site.example/c.html");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(blank.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, web().getGoBackInvocations());
		assertFalse(blank.isFinishing());
		blank.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(blank.isFinishing());
	}

	@Test
	public void pageStartedWithoutCachedSettingsReadsThemFromResources() {
		Detail.getCache(null).clear();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAboutActivity.class)
				.putExtra("weburl", "http://www.demo-site.example/b.html");
		Robolectric.buildActivity(NewAboutActivity.class, intent).create();
		assertEquals("http://www.demo-site.example/b.html", web().getLastLoadedUrl());
	}

	@Test
	public void newWindowOpensNewAboutActivity() {
		WebView.WebViewTransport transport = AboutActivity.webView.new WebViewTransport();
		Message msg = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
		assertTrue(web().getWebChromeClient().onCreateWindow(AboutActivity.webView, false, true, msg));
		WebView window = transport.getWebView();
		shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, "http://www.demo-site.example/win.html");
		Intent intent = nextStarted();
		assertEquals(NewAboutActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.demo-site.example/win.html", intent.getStringExtra("weburl"));
	}

	@Test
	public void telAndMailtoGoToTheSystemAndHttpLoadsInPage() {
		assertTrue(web().getWebViewClient().shouldOverrideUrlLoading(AboutActivity.webView, "tel:10086"));
		Intent tel = nextStarted();
		assertEquals(Intent.ACTION_VIEW, tel.getAction());
		assertEquals("tel:10086", tel.getDataString());
		assertTrue(web().getWebViewClient().shouldOverrideUrlLoading(AboutActivity.webView, "mailto:a@demo-site.example"));
		assertEquals("mailto:a@demo-site.example", nextStarted().getDataString());
		assertFalse(web().getWebViewClient().shouldOverrideUrlLoading(AboutActivity.webView, "http://www.demo-site.example/x.html"));
		assertNull(nextStarted());
	}

	@Test
	public void loadErrorShowsCoverAndTapReloads() {
		web().getWebViewClient().onReceivedError(AboutActivity.webView, -2, "net error", "http://www.demo-site.example/index.html");
		View cover = page().findViewById(R.id.releativeview);
		View image = page().findViewById(R.id.imageView);
		assertEquals(View.VISIBLE, cover.getVisibility());
		assertEquals(View.VISIBLE, image.getVisibility());
		image.performClick();
		assertEquals(View.GONE, cover.getVisibility());
		assertEquals(1, web().getReloadInvocations());
	}

	@Test
	public void slowPageShowsReloadDialog() throws Exception {
		String remind = Detail.getCache(null).get(0).put("RemindTime", "1");
		try {
			web().getWebViewClient().onPageStarted(AboutActivity.webView, "http://www.demo-site.example/slow.html", null);
			Thread.sleep(1300);
			idle();
			android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			dialog.findViewById(R.id.releativereload).performClick();
			assertEquals(1, web().getReloadInvocations());
			assertFalse(dialog.isShowing());

			web().getWebViewClient().onPageStarted(AboutActivity.webView, "http://www.demo-site.example/slow.html", null);
			Thread.sleep(1300);
			idle();
			android.app.AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(again != dialog && again.isShowing());
			again.findViewById(R.id.releativego).performClick();
			assertFalse(again.isShowing());
			assertEquals(1, web().getReloadInvocations());
		} finally {
			Detail.getCache(null).get(0).put("RemindTime", remind);
		}
	}

	private View refreshHead(PullToRefreshLayout layout) {
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof TextView) {
				return layout.getChildAt(i);
			}
		}
		return null;
	}

	private void pull(PullToRefreshLayout layout) {
		touch(layout, MotionEvent.ACTION_DOWN, 10);
		touch(layout, MotionEvent.ACTION_MOVE, 200);
		touch(layout, MotionEvent.ACTION_UP, 300);
	}

	@Test
	public void pullDownReloadsUnlessRefreshIsOff() {
		web().getWebViewClient().onPageStarted(AboutActivity.webView, "http://www.demo-site.example/index.html", null);
		PullToRefreshLayout layout = (PullToRefreshLayout) page().findViewById(R.id.refresh_view);
		pull(layout);
		assertEquals(1, web().getReloadInvocations());
		assertEquals(View.VISIBLE, refreshHead(layout).getVisibility());
		web().getWebViewClient().onPageFinished(AboutActivity.webView, "http://www.demo-site.example/index.html");
		assertEquals(View.GONE, refreshHead(layout).getVisibility());

		bridge().SetDragRefresh("0");
		pull(layout);
		assertEquals(1, web().getReloadInvocations());
		assertEquals(View.GONE, refreshHead(layout).getVisibility());

		// 设置里关掉下拉刷新
		bridge().SetDragRefresh("1");
		String close = Detail.getCache(null).get(0).put("IsCloseRefresh", "0");
		try {
			web().getWebViewClient().onPageStarted(AboutActivity.webView, "http://www.demo-site.example/index.html", null);
			pull(layout);
			assertEquals(1, web().getReloadInvocations());
		} finally {
			Detail.getCache(null).get(0).put("IsCloseRefresh", close);
		}
	}

	@Test
	public void jsAlertShowsDialogWithMessage() {
		final boolean[] confirmed = { false };
		JsResult result = new JsResult(new JsResult.ResultReceiver() {
			@Override
			public void onJsResultComplete(JsResult r) {
				confirmed[0] = true;
			}
		});
		assertTrue(web().getWebChromeClient().onJsAlert(AboutActivity.webView, "http://www.demo-site.example/", "你好", result));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("你好", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(confirmed[0]);
	}

	@Test
	public void downloadGoesToBrowserOrToastsWithoutOne() {
		web().getDownloadListener().onDownloadStart("http://www.demo-site.example/f.apk", "ua", "", "application/octet-stream", 10);
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.demo-site.example/f.apk", view.getDataString());

		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		web().getDownloadListener().onDownloadStart("http://www.demo-site.example/f.apk", "ua", "", "application/octet-stream", 10);
		assertEquals("没有可用的浏览器", ShadowToast.getTextOfLatestToast());
	}
}
