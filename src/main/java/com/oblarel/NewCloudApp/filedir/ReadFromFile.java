package com.oblarel.NewCloudApp.filedir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

public class ReadFromFile {

	// 按编码读出文件全部文本
	public static String read(String path, String encoding) throws IOException {
		InputStream in = new FileInputStream(path);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			CopyFileOperate.copy(in, out);
		} finally {
			in.close();
		}
		return out.toString(encoding);
	}

	// 把文本追加写入已存在的文件
	public static boolean write(String path, String text, String encoding) {
		File file = new File(path);
		if (!file.isFile()) {
			return false;
		}
		try {
			FileOutputStream out = new FileOutputStream(file, true);
			try {
				OutputStreamWriter writer = new OutputStreamWriter(out, encoding);
				writer.write(text);
				writer.close();
			} finally {
				out.close();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
