package com.oblarel.NewCloudApp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zf.myzxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import cn.sharesdk.sina.weibo.SinaWeibo;

public class ShareScanTest extends AppTest {

	private Intent shared() {
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void shareWithPlaceholderWechatIdUsesSystemChooser() {
		web().pushEntryToHistory("http://www.demo-site.example/news.html");
		bridge().Share("%E6%96%B0%E9%97%BB", "", "", "");
		assertEquals("新闻\r\nhttp://www.demo-site.example/news.html", shared().getStringExtra(Intent.EXTRA_TEXT));
		web().getWebChromeClient().onReceivedTitle(AboutActivity.webView, "页面标题");
		bridge().Share("", "", "", "http://www.demo-site.example/x.html");
		assertEquals("页面标题\r\nhttp://www.demo-site.example/x.html", shared().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void onekeySharePathCustomizesTextForThePlatform() throws Exception {
		// 设置真实的微信 id 后 Share 走 showShare：这里直接调用它
		Method showShare = AboutActivity.class.getDeclaredMethod("showShare", String.class, String.class, String.class,
				String.class, boolean.class, String.class);
		showShare.setAccessible(true);
		showShare.invoke(page(), "标题", "", "摘要", "http://www.demo-site.example/a.html", false, SinaWeibo.NAME);
		Intent send = shared();
		assertEquals("标题\r\n摘要---云应用http://www.demo-site.example/a.html\r\nhttp://www.demo-site.example/a.html",
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("标题", send.getStringExtra(Intent.EXTRA_SUBJECT));
		showShare.invoke(page(), "标题", "", "摘要", "http://www.demo-site.example/a.html", false, null);
		assertEquals("标题\r\n摘要---云应用\r\nhttp://www.demo-site.example/a.html", shared().getStringExtra(Intent.EXTRA_TEXT));
	}

	// 页面调用 GetScan，在扫码界面输入 text 并确定，再回到页面
	private Intent scan(String text) {
		bridge().GetScan("DoWithScan");
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		PageHostShadow.pages.get("page0").pause();
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) layout.getChildAt(0)).setText(text);
		layout.getChildAt(1).performClick();
		assertTrue(capture.isFinishing());
		PageHostShadow.pages.get("page0").resume();
		return intent;
	}

	@Test
	public void scanResultReachesThePageOnceOnResume() {
		Intent intent = scan("6901234567892");
		assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("DoWithScan", intent.getStringExtra("DoWithScan"));
		assertEquals("javascript:DoWithScan( '6901234567892 ');", web().getLastLoadedUrl());
		PageHostShadow.pages.get("page0").pause().resume();
		assertNotEquals("javascript:DoWithScan( '6901234567892 ');", web().getLastLoadedUrl());
		assertFalse(CaptureActivity.flag);
		scan("it's \"a\"\n50%");
		assertEquals("javascript:DoWithScan( 'it\\'s \\\"a\\\"\\n50\\u0025 ');", web().getLastLoadedUrl());

		bridge().Scan();
		intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
		assertFalse(intent.hasExtra("DoWithScan"));
	}
}
