package com.oblarel.NewCloudApp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.oblarel.NewCloudApp.appbywta.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

public class NetworkBridgeTest extends AppTest {

	private static final String CALLBACK = "javascript:YdbOpen.resultForCallback(";

	@Test
	public void ajaxGetAndPostReachTheServer() throws Exception {
		serve(0);
		answer("/page", 200, "application/json", "{\"ok\":1}");
		bridge().Call("ajax", 3, "{\"url\":\"" + base() + "/page\",\"method\":\"get\"}");
		String url = waitForUrl(CALLBACK + "3,");
		assertTrue(url, url.startsWith(CALLBACK + "3,[{\"ok\":1},{"));
		assertTrue(url, url.contains("\"code\":\"200\""));

		bridge().Ajax("{\"url\":\"" + base() + "/page\",\"method\":\"post\",\"data\":{\"name\":\"张三\",\"age\":\"3\"}}", "4");
		url = waitForUrl(CALLBACK + "4,");
		assertTrue(url, url.startsWith(CALLBACK + "4,[{\"ok\":1},{"));
		received.take();
		String form = received.take();
		assertTrue(form, form.startsWith("application/x-www-form-urlencoded"));
		assertTrue(form, URLDecoder.decode(form, "UTF-8").contains("name=张三"));
		assertTrue(form, form.contains("age=3"));
	}

	@Test
	public void ajaxPostAfterPickedPicturesUploadsThemWithUnquotedFields() throws Exception {
		serve(0);
		answer("/upload", 200, "text/plain", "收到");
		File picture = new File(page().getFilesDir(), "pic.jpg");
		Files.write(picture.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
		page().picPathList.add(picture.getPath());
		bridge().Call("ajax", 5, "{\"url\":\"" + base() + "/upload\",\"method\":\"post\",\"data\":{\"name\":\"张三\"},"
				+ "\"file\":{\"pic\":\"" + picture.getPath() + "\"}}");
		String url = waitForUrl(CALLBACK + "5,");
		assertTrue(url, url.startsWith(CALLBACK + "5,[收到,{"));
		String body = received.poll(5, TimeUnit.SECONDS);
		assertTrue(body, body.startsWith("multipart/form-data"));
		assertTrue(body, body.contains("name=\"name\"\r\n\r\n张三\r\n"));
		assertTrue(body, body.contains("filename=\"pic.jpg\""));
		assertTrue(body, body.contains("JPEGDATA"));
	}

	@Test
	public void ajaxToUnreachableAddressAnswersNetworkError() throws Exception {
		serve(0);
		String dead = base();
		server.stop(0);
		server = null;
		bridge().Call("ajax", 6, "{\"url\":\"" + dead + "/x\",\"method\":\"get\"}");
		assertTrue(waitForUrl(CALLBACK + "6,").contains("\"msg\":\"网络信息异常\""));
	}

	@Test
	public void downloadWritesFileOrAnswersFailure() throws Exception {
		serve(0);
		answer("/file.bin", 200, "application/octet-stream", "文件内容");
		bridge().Call("download", 8, "{\"url\":\"" + base() + "/file.bin\",\"trgname\":\"dl/file.bin\"}");
		String path = bridge().sdpath + "dl/file.bin";
		String url = waitForUrl(CALLBACK + "8,");
		assertTrue(url, url.startsWith(CALLBACK + "8,[{status:true,fileName:\"" + path + "\"}"));
		assertEquals("文件内容", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));

		answer("/none.bin", 404, "text/plain", "none");
		bridge().Call("download", 9, "{\"url\":\"" + base() + "/none.bin\",\"trgname\":\"dl/none.bin\"}");
		assertTrue(waitForUrl(CALLBACK + "9,").startsWith(CALLBACK + "9,[{status:false"));
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
	}

	private void network(boolean wifi, boolean mobile) {
		ConnectivityManager cm = (ConnectivityManager) page().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = info(ConnectivityManager.TYPE_WIFI, wifi);
		NetworkInfo mobileInfo = info(ConnectivityManager.TYPE_MOBILE, mobile);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiInfo);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileInfo);
		shadowOf(cm).setActiveNetworkInfo(wifi ? wifiInfo : mobile ? mobileInfo : null);
	}

	private NetworkInfo info(int type, boolean connected) {
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, connected, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}

	@Test
	public void netstateAnswersWhatConnectivityReports() throws Exception {
		network(true, false);
		bridge().Call("netstate", 1, "");
		assertEquals(CALLBACK + "1,[{status:true,state:1,msg:\"成功\"}]);", web().getLastLoadedUrl());
		network(false, true);
		bridge().Call("netstate", 1, "");
		assertEquals(CALLBACK + "1,[{status:true,state:3,msg:\"成功\"}]);", web().getLastLoadedUrl());
		network(false, false);
		bridge().Call("netstate", 1, "");
		assertEquals(CALLBACK + "1,[{status:true,state:2,msg:\"成功\"}]);", web().getLastLoadedUrl());
	}

	@Test
	public void pushMsgConfigRegistersTheUserName() throws Exception {
		Uri push = Uri.parse(page().getString(R.string.PushMsgUrl));
		serve(push.getPort());
		answer(push.getPath(), 200, "text/plain", "ok");
		bridge().PushMsgConfig("张三");
		String body = received.poll(5, TimeUnit.SECONDS);
		assertEquals("application/x-www-form-urlencoded\nappid=10001&username=" + java.net.URLEncoder.encode("张三", "UTF-8"), body);
	}
}
