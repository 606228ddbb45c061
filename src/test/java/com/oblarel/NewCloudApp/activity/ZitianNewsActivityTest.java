package com.oblarel.NewCloudApp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblarel.NewCloudApp.appbywta.R;

import org.junit.Test;

public class ZitianNewsActivityTest extends AppTest {

	@Test
	public void startsOnFirstMenuPageAndSwitchesPages() {
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_top).getVisibility());
		web().getWebChromeClient().onReceivedTitle(AboutActivity.webView, "首页");
		assertEquals("首页", ((TextView) main.findViewById(R.id.maintitle)).getText().toString());
		LinearLayout bottom = (LinearLayout) main.findViewById(R.id.layout_bottom);
		assertEquals(3, bottom.getChildCount());
		assertEquals("资讯", ((TextView) bottom.getChildAt(1).findViewById(R.id.menuname)).getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.releativeviewpager).getVisibility());
		assertEquals("http://www.demo-site.example/index.html", PageHostShadow.loaded.get("page0"));
		// LoaderImageType 为 2：数字进度条
		assertEquals(View.VISIBLE, page().findViewById(R.id.back_layout).getVisibility());
		assertEquals(View.VISIBLE, page().findViewById(R.id.releativelayoutprogress).getVisibility());
		assertEquals(View.GONE, page().findViewById(R.id.releativecloud).getVisibility());

		web().getWebChromeClient().onProgressChanged(AboutActivity.webView, 50);
		assertEquals(View.VISIBLE, main.findViewById(R.id.releativeviewpager).getVisibility());
		web().getWebChromeClient().onProgressChanged(AboutActivity.webView, 61);
		assertEquals(View.GONE, main.findViewById(R.id.releativeviewpager).getVisibility());

		bottom.getChildAt(1).performClick();
		assertEquals("page1", PageHostShadow.current);
		assertEquals("http://www.demo-site.example/news.html", PageHostShadow.loaded.get("page1"));
		assertEquals(page().getWindow().getDecorView(), ((android.view.ViewGroup) main.findViewById(R.id.layout_page)).getChildAt(0));
	}

	@Test
	public void backKeyGoesBackInHistoryThenLeaves() {
		web().pushEntryToHistory("http://www.demo-site.example/index.html");
		web().pushEntryToHistory("http://www.demo-site.example/a.html");
		pressBack();
		assertEquals(1, web().getGoBackInvocations());
		assertFalse(main.isFinishing());
		pressBack();
		assertTrue(main.isFinishing());
		assertTrue(page().isFinishing());
	}

	// 设备上返回键先到子页面，子页面不处理时再到启动页
	private void pressBack() {
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		if (!page().onKeyDown(KeyEvent.KEYCODE_BACK, event)) {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, event);
		}
	}
}
