package com.oblarel.NewCloudApp.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.appbywta.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;

// 查看网页里点开的图片及其标题
public class ShowWebImageActivity extends Activity {
	ImageView imageView;
	TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_webimage);
		imageView = (ImageView) findViewById(R.id.webimage);
		titleView = (TextView) findViewById(R.id.webimagetitle);
		final String imgurl = getIntent().getStringExtra("imgurl");
		try {
			// 页面传来的列表：{root:[{title:'…',url:"…"},…]}
			JSONArray root = new JSONObject(getIntent().getStringExtra("image")).getJSONArray("root");
			for (int i = 0; i < root.length(); i++) {
				if (imgurl.equals(root.getJSONObject(i).optString("url"))) {
					titleView.setText(root.getJSONObject(i).optString("title"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(imgurl).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
