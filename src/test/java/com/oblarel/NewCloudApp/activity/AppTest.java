package com.oblarel.NewCloudApp.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetSocketAddress;

// 像用户一样启动应用：启动页 ZitianNewsActivity 嵌入 AboutActivity，再像页面一样调用回调和 JS 接口
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageHostShadow.class)
public abstract class AppTest {
	ActivityController<ZitianNewsActivity> launcher;
	ZitianNewsActivity main;
	HttpServer server;

	@Before
	public void startApp() {
		PageHostShadow.reset();
		launcher = Robolectric.buildActivity(ZitianNewsActivity.class).setup();
		main = launcher.get();
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	AboutActivity page() {
		return PageHostShadow.pages.get(PageHostShadow.current).get();
	}

	ShadowWebView web() {
		return shadowOf(AboutActivity.webView);
	}

	AboutActivity.JavascriptInterface bridge() {
		return (AboutActivity.JavascriptInterface) web().getJavascriptInterface("YdbOpenJs");
	}

	// 测试自己在 127.0.0.1 上起的服务器，port 为 0 时任选端口
	HttpServer serve(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.start();
		return server;
	}

	// 在 path 上回答 code、type 和 body，收到的请求体放进 received
	void answer(String path, int code, String type, String body) throws Exception {
		answer(path, code, type, body.getBytes("UTF-8"));
	}

	void answer(String path, final int code, final String type, final byte[] bytes) {
		server.createContext(path, exchange -> {
			java.io.ByteArrayOutputStream in = new java.io.ByteArrayOutputStream();
			com.oblarel.NewCloudApp.filedir.CopyFileOperate.copy(exchange.getRequestBody(), in);
			received.add(exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + in.toString("UTF-8"));
			exchange.getResponseHeaders().add("Content-Type", type);
			exchange.sendResponseHeaders(code, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
	}

	final java.util.concurrent.BlockingQueue<String> received = new java.util.concurrent.LinkedBlockingQueue<String>();

	String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// 等后台线程把以 prefix 开头的地址交给页面
	String waitForUrl(String prefix) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			idle();
			String url = web().getLastLoadedUrl();
			if (url != null && url.startsWith(prefix)) {
				return url;
			}
			Thread.sleep(20);
		}
		fail("页面没有收到 " + prefix + "，最后是 " + web().getLastLoadedUrl());
		return null;
	}
}
