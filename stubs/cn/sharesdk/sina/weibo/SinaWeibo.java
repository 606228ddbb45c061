// 替身：代替 ShareSDK 的新浪微博平台，只有平台名。
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}
