package com.oblarel.NewCloudApp.filedir;

import java.io.File;

public class RenameFileOperate {

	// 重命名目录
	public static boolean renameDirectory(String oldPath, String newPath) {
		File dir = new File(oldPath);
		return dir.isDirectory() && dir.renameTo(new File(newPath));
	}

	// 重命名文件
	public static boolean renameFile(String oldPath, String newPath) {
		File file = new File(oldPath);
		return file.isFile() && file.renameTo(new File(newPath));
	}
}
