package com.oblarel.NewCloudApp.utility;

import android.content.Context;
import android.util.Log;

import com.oblarel.NewCloudApp.appbywta.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpDataUtils {

	// 向推送服务器登记用户名
	public static void PushMsgConnection(final String username, Context context) {
		final String path = context.getString(R.string.PushMsgUrl);
		final String appid = context.getString(R.string.appsid);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] body = ("appid=" + URLEncoder.encode(appid, "UTF-8") + "&username="
							+ URLEncoder.encode(username, "UTF-8")).getBytes("UTF-8");
					postForm(path, body);
				} catch (Exception e) {
					Log.e("PushMsg", "推送登记失败", e);
				}
			}
		}).start();
	}

	// 以表单方式提交，返回状态码
	public static int postForm(String path, byte[] body) throws java.io.IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
		conn.setDoOutput(true);
		conn.setConnectTimeout(10000);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try {
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			return conn.getResponseCode();
		} finally {
			conn.disconnect();
		}
	}
}
