package com.oblarel.NewCloudApp.filedir;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class CopyFileOperate {

	// 复制文件，目标目录不存在时建立
	public static boolean copyFile(String oldPath, String newPath) {
		File oldFile = new File(oldPath);
		if (!oldFile.isFile()) {
			return false;
		}
		File newFile = new File(newPath);
		if (newFile.getParentFile() != null) {
			newFile.getParentFile().mkdirs();
		}
		try {
			InputStream in = new FileInputStream(oldFile);
			try {
				OutputStream out = new FileOutputStream(newFile);
				try {
					copy(in, out);
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static void copy(InputStream in, OutputStream out) throws java.io.IOException {
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
	}

	// 文件大小转成 B、KB、MB、GB
	public static String FormetFileSize(long size) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1048576) {
			return df.format((double) size / 1024) + "KB";
		} else if (size < 1073741824) {
			return df.format((double) size / 1048576) + "MB";
		}
		return df.format((double) size / 1073741824) + "GB";
	}
}
