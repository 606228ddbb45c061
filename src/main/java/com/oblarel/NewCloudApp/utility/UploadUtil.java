package com.oblarel.NewCloudApp.utility;

import com.oblarel.NewCloudApp.filebrowse.FormFile;
import com.oblarel.NewCloudApp.filebrowse.SocketHttpRequester;

import java.io.File;
import java.util.Map;

// 在后台线程里以 multipart 方式上传图片
public class UploadUtil {
	private static UploadUtil uploadUtil;
	private static int requestTime = 0;
	private OnUploadProcessListener onUploadProcessListener;

	public interface OnUploadProcessListener {
		void onUploadDone(int responseCode, String message);

		void onUploadProcess(int uploadSize);

		void initUpload(int fileSize);
	}

	public static synchronized UploadUtil getInstance() {
		if (uploadUtil == null) {
			uploadUtil = new UploadUtil();
		}
		return uploadUtil;
	}

	public void setOnUploadProcessListener(OnUploadProcessListener listener) {
		this.onUploadProcessListener = listener;
	}

	// 上次上传用的秒数
	public static int getRequestTime() {
		return requestTime;
	}

	public void uploadFile(String filePath, final String fileKey, final String requestURL,
			final Map<String, String> params) {
		final File file = filePath == null ? null : new File(filePath);
		final OnUploadProcessListener listener = onUploadProcessListener;
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (file == null || !file.isFile()) {
					listener.onUploadDone(0, "文件不存在，上传失败");
					return;
				}
				listener.initUpload((int) file.length());
				long start = System.currentTimeMillis();
				try {
					Map<String, String> result = SocketHttpRequester.post(requestURL, params,
							new FormFile[] { new FormFile(file.getName(), file, fileKey, "image/*") });
					requestTime = (int) ((System.currentTimeMillis() - start) / 1000);
					listener.onUploadProcess((int) file.length());
					int code = Integer.parseInt(result.get("code"));
					listener.onUploadDone(code, code == 200 ? result.get("msg") : "上传失败：" + code);
				} catch (Exception e) {
					listener.onUploadDone(0, "上传失败：" + e.getMessage());
				}
			}
		}).start();
	}
}
