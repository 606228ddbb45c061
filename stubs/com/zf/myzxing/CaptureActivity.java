// 替身：代替相机扫码界面。没有相机，由输入框读入要"扫"的内容，确定后成为 results，flag 置为 true 并关闭。
package com.zf.myzxing;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
	public static boolean flag = false;
	public static String results = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText input = new EditText(this);
		Button confirm = new Button(this);
		confirm.setText(android.R.string.ok);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				results = input.getText().toString();
				flag = true;
				finish();
			}
		});
		layout.addView(input);
		layout.addView(confirm);
		setContentView(layout);
	}
}
