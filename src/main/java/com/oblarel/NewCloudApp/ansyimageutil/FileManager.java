package com.oblarel.NewCloudApp.ansyimageutil;

import android.os.Environment;

import com.oblarel.NewCloudApp.activity.ZitianNewsActivity;

import java.io.File;

// 应用在外部存储上的图片目录
public class FileManager {

	public static String getSaveFilePath() {
		File dir = new File(Environment.getExternalStorageDirectory(),
				ZitianNewsActivity.packageName + File.separator + "images");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}
}
