package com.oblarel.NewCloudApp.ansyimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.oblarel.NewCloudApp.ansyimageutil.FileManager;

import java.io.File;
import java.io.FileOutputStream;

// 把选中的图片缩放后另存一份，供上传或交给页面
public class GetImage {
	// 不指定尺寸时的最长边
	private static final int MAX_SIDE = 800;
	private final Context context;

	public GetImage(Context context) {
		this.context = context;
	}

	// 按最长边缩放后的副本
	public File DisplayImage(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int side = Math.max(options.outWidth, options.outHeight);
		if (side <= 0) {
			return null;
		}
		float scale = Math.min(1f, (float) MAX_SIDE / side);
		return save(path, Math.max(1, (int) (options.outWidth * scale)), Math.max(1, (int) (options.outHeight * scale)));
	}

	// 缩放到指定宽高的副本，返回其路径
	public String displayImage(String path, int width, int height, String type) {
		File file = save(path, width, height);
		return file == null ? null : file.getAbsolutePath();
	}

	private File save(String path, int width, int height) {
		Bitmap source = BitmapFactory.decodeFile(path);
		if (source == null) {
			return null;
		}
		Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
		File file = new File(FileManager.getSaveFilePath(), System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return file;
		} catch (Exception e) {
			return null;
		}
	}
}
