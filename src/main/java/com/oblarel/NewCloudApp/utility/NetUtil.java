package com.oblarel.NewCloudApp.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// 从连接服务读取网络状态
public class NetUtil {

	private static ConnectivityManager manager(Context context) {
		return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	private static boolean isConnected(NetworkInfo info) {
		return info != null && info.isConnected();
	}

	// 有连接着的网络
	public static boolean isNetworkConnected(Context context) {
		return isConnected(manager(context).getActiveNetworkInfo());
	}

	// Wi-Fi 已连接
	public static boolean isWifiContected(Context context) {
		return isConnected(manager(context).getNetworkInfo(ConnectivityManager.TYPE_WIFI));
	}

	// 移动网络已连接
	public static boolean isNetContected(Context context) {
		return isConnected(manager(context).getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
	}

	// 当前网络可用
	public static boolean detect(Context context) {
		NetworkInfo info = manager(context).getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}
}
