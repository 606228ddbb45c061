package com.oblarel.NewCloudApp.filedir;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompressUtil {

	// 把文件压缩进 zip，有文件不存在时返回 false
	public static boolean AddFilesDeflateComp(ArrayList<String> files, String zipPath) throws ZipException {
		ArrayList<File> list = new ArrayList<File>();
		for (String path : files) {
			File file = new File(path);
			if (!file.isFile()) {
				return false;
			}
			list.add(file);
		}
		ZipParameters parameters = new ZipParameters();
		parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
		parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
		new ZipFile(zipPath).addFiles(list, parameters);
		return true;
	}

	// 解压到目录，加密的 zip 用密码解开，返回解出的文件
	public static File[] unzip(String zipPath, String destDir, String password) throws ZipException {
		ZipFile zipFile = new ZipFile(zipPath);
		if (!zipFile.isValidZipFile()) {
			return new File[0];
		}
		if (zipFile.isEncrypted() && password != null) {
			zipFile.setPassword(password.toCharArray());
		}
		new File(destDir).mkdirs();
		zipFile.extractAll(destDir);
		List<File> extracted = new ArrayList<File>();
		for (Object header : zipFile.getFileHeaders()) {
			FileHeader fileHeader = (FileHeader) header;
			if (!fileHeader.isDirectory()) {
				extracted.add(new File(destDir, fileHeader.getFileName()));
			}
		}
		return extracted.toArray(new File[extracted.size()]);
	}
}
