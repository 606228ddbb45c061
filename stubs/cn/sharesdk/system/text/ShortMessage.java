// 替身：代替 ShareSDK 的短信平台，只有平台名。
package cn.sharesdk.system.text;

public class ShortMessage {
	public static final String NAME = "ShortMessage";
}
