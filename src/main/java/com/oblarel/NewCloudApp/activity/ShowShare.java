package com.oblarel.NewCloudApp.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.oblarel.NewCloudApp.ansyimageutil.FileManager;
import com.oblarel.NewCloudApp.appbywta.R;

import java.io.File;
import java.io.FileOutputStream;

// 分享用的本地图片：把应用图标写到图片目录
public class ShowShare {

	public ShowShare(Context context) {
	}

	public String initImagePath(Context context) {
		File file = new File(FileManager.getSaveFilePath(), "share_icon.png");
		try {
			if (!file.exists()) {
				Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
				FileOutputStream out = new FileOutputStream(file);
				icon.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file.getAbsolutePath();
	}
}
