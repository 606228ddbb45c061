package com.oblarel.NewCloudApp.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.oblarel.NewCloudApp.appbywta.R;
import com.oblarel.NewCloudApp.utility.HttpDataUtils;

import java.net.URLEncoder;

// GPS 跟踪：isOpenGps 为 true 时把每个新位置连同用户 id 提交到 GpsPostUrl
public class MyService extends Service implements LocationListener {
	private static final String FILENAME = "filename";
	private LocationManager locationManager;
	private String userid;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences ps = getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
		if (!ps.getString("isOpenGps", "").equalsIgnoreCase("true")) {
			stopSelf();
			return START_NOT_STICKY;
		}
		userid = ps.getString("userid", "");
		if (locationManager == null) {
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			try {
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 0, this);
			} catch (SecurityException e) {
				Log.e("MyService", "没有定位权限", e);
			}
		}
		return START_STICKY;
	}

	@Override
	public void onLocationChanged(final Location location) {
		final String path = getString(R.string.GpsPostUrl);
		final String user = userid;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpDataUtils.postForm(path, ("userid=" + URLEncoder.encode(user, "UTF-8") + "&latitude="
							+ location.getLatitude() + "&longitude=" + location.getLongitude()).getBytes("UTF-8"));
				} catch (Exception e) {
					Log.e("MyService", "位置提交失败", e);
				}
			}
		}).start();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onDestroy() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
		super.onDestroy();
	}
}
