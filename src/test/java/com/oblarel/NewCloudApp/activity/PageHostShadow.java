package com.oblarel.NewCloudApp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

// Robolectric 在 SDK 35 上启动不了 ActivityGroup 的子页面，这里按设备的做法建立、切换子页面
@Implements(LocalActivityManager.class)
public class PageHostShadow {
	static final Map<String, ActivityController<AboutActivity>> pages = new HashMap<>();
	// 每个子页面建立时 WebView 加载的地址
	static final Map<String, String> loaded = new HashMap<>();
	static String current;

	@Implementation
	protected Window startActivity(String id, Intent intent) {
		if (current != null && !current.equals(id)) {
			pages.get(current).pause();
		}
		ActivityController<AboutActivity> page = pages.get(id);
		if (page == null) {
			page = Robolectric.buildActivity(AboutActivity.class, intent).create();
			loaded.put(id, shadowOf(AboutActivity.webView).getLastLoadedUrl());
			page.start().postCreate(null).resume();
			pages.put(id, page);
		} else if (!id.equals(current)) {
			page.resume();
		}
		current = id;
		return page.get().getWindow();
	}

	static void reset() {
		pages.clear();
		loaded.clear();
		current = null;
	}
}
