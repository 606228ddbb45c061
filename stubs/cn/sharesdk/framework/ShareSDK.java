// 替身：代替 ShareSDK 的初始化。系统分享不需要注册各社交平台，这里无事可做。
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
