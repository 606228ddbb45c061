package com.oblarel.NewCloudApp.activity;

import android.view.KeyEvent;

// target=_blank 链接和新窗口打开的页面：与 AboutActivity 相同，独立显示
public class NewAboutActivity extends AboutActivity {

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		if (keyCode == KeyEvent.KEYCODE_BACK && !ZitianNewsActivity.isonkeydown) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
		}
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
