package com.oblarel.NewCloudApp.filebrowse;

import com.oblarel.NewCloudApp.filedir.CopyFileOperate;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

// multipart/form-data 方式提交表单字段和文件
public class SocketHttpRequester {
	private static final String BOUNDARY = "---------7d4a6d158c9";

	// 返回 code（状态码）、msg（响应内容）、Content-Type
	public static Map<String, String> post(String path, Map<String, String> params, FormFile[] files)
			throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		conn.setConnectTimeout(20000);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		DataOutputStream out = new DataOutputStream(conn.getOutputStream());
		for (Map.Entry<String, String> entry : params.entrySet()) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
					+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
		}
		for (FormFile formFile : files) {
			if (formFile == null) {
				continue;
			}
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\""
					+ formFile.getParameterName() + "\"; filename=\"" + formFile.getFileName()
					+ "\"\r\nContent-Type: " + formFile.getContentType() + "\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(formFile.getFile());
			try {
				CopyFileOperate.copy(in, out);
			} finally {
				in.close();
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		out.close();

		Map<String, String> result = new HashMap<String, String>();
		int code = conn.getResponseCode();
		InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (in != null) {
			CopyFileOperate.copy(in, body);
			in.close();
		}
		result.put("code", String.valueOf(code));
		result.put("msg", body.toString("UTF-8"));
		result.put("Content-Type", conn.getContentType() == null ? "" : conn.getContentType());
		conn.disconnect();
		return result;
	}
}
