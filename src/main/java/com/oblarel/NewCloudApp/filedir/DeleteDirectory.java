package com.oblarel.NewCloudApp.filedir;

import java.io.File;

public class DeleteDirectory {

	// 递归删除目录及其下所有文件
	public static boolean deleteDir(File dir) {
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (!deleteDir(child)) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	// 删除一个文件或空目录
	public static boolean doDeleteEmptyDir(String path) {
		return new File(path).delete();
	}
}
