package com.oblarel.NewCloudApp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.telephony.TelephonyManager;

import com.oblarel.NewCloudApp.appbywta.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DeviceTest extends AppTest {

	@Before
	public void grant() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.READ_PHONE_STATE);
	}

	private void moveTo(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).simulateLocation(location);
		idle();
	}

	// 页面调用后系统收到的启动服务请求，交给服务本身处理
	private ServiceController<MyService> deliver(ServiceController<MyService> service) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(MyService.class.getName(), intent.getComponent().getClassName());
		if (service == null) {
			service = Robolectric.buildService(MyService.class, intent).create();
		}
		return service.startCommand(0, 1);
	}

	@Test
	public void gpsServicePostsPositionsUntilClosed() throws Exception {
		Uri gps = Uri.parse(page().getString(R.string.GpsPostUrl));
		serve(gps.getPort());
		answer(gps.getPath(), 200, "text/plain", "ok");
		bridge().OpenGPS("u1");
		ServiceController<MyService> service = deliver(null);
		moveTo(30.5, 114.25);
		assertEquals("application/x-www-form-urlencoded\nuserid=u1&latitude=30.5&longitude=114.25",
				received.poll(5, TimeUnit.SECONDS));

		bridge().CloseGPS();
		deliver(service);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		service.destroy();
		moveTo(31, 115);
		assertNull(received.poll(500, TimeUnit.MILLISECONDS));
	}

	@Test
	public void currentPositionGoesToPageOnce() {
		bridge().GetGPS("DoWithGPS");
		moveTo(30.5, 114.25);
		assertEquals("javascript:DoWithGPS( '30.5,114.25 ');", web().getLastLoadedUrl());
		AboutActivity.webView.loadUrl("about:blank");
		moveTo(31, 115);
		assertEquals("about:blank", web().getLastLoadedUrl());
	}

	@Test
	public void pageGetsLocationOnlyWhenTheUserAllows() {
		final ArrayList<Boolean> allowed = new ArrayList<Boolean>();
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			web().getWebChromeClient().onGeolocationPermissionsShowPrompt("http://www.demo-site.example/",
					(origin, allow, retain) -> allowed.add(allow));
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("http://www.demo-site.example/ 要获取你的位置，是否允许？", shadowOf(ask).getMessage().toString());
			assertEquals(button == AlertDialog.BUTTON_NEGATIVE ? 0 : 1, allowed.size());
			ask.getButton(button).performClick();
			idle();
		}
		assertEquals(java.util.Arrays.asList(false, true), allowed);
	}

	@Test
	public void deviceIdWifiNameAndBluetooth() {
		TelephonyManager tm = (TelephonyManager) page().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("860000000000001");
		bridge().GetDeviceInformation("DoWithDevice");
		assertEquals("javascript:DoWithDevice( '860000000000001 ');", web().getLastLoadedUrl());

		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("HomeNet");
		WifiManager wm = (WifiManager) page().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		shadowOf(wm).setConnectionInfo(info);
		bridge().GetWifiSsid("DoWithWifi");
		assertEquals("javascript:DoWithWifi( 'HomeNet ');", web().getLastLoadedUrl());

		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		bridge().OpenBluetooth();
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
	}

	@Test
	public void recognisedSpeechReachesThePage() {
		bridge().SpeechRecognition("DoWithSpeech");
		idle();
		SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
		Bundle results = new Bundle();
		ArrayList<String> texts = new ArrayList<String>();
		texts.add("你好");
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, texts);
		shadowOf(recognizer).triggerOnResults(results);
		assertEquals("javascript:DoWithSpeech( '你好 ');", web().getLastLoadedUrl());
	}
}
