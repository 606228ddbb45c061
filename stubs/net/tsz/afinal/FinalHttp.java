// 替身：代替 afinal 的 FinalHttp，只有 download：在后台线程把地址下载到目标文件，回调在主线程上调用。
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FinalHttp {
	private final Handler main = new Handler(Looper.getMainLooper());

	public HttpHandler download(final String url, final String target, final boolean isResume,
			final AjaxCallBack<File> callBack) {
		final HttpHandler handler = new HttpHandler();
		main.post(new Runnable() {
			@Override
			public void run() {
				callBack.onStart();
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				final File file = new File(target);
				try {
					long done = isResume && file.exists() ? file.length() : 0;
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(20000);
					if (done > 0) {
						conn.setRequestProperty("Range", "bytes=" + done + "-");
					}
					final int code = conn.getResponseCode();
					if (code >= 300) {
						fail(null, code, conn.getResponseMessage());
						return;
					}
					if (code != HttpURLConnection.HTTP_PARTIAL) {
						done = 0;
					}
					final long total = done + conn.getContentLength();
					InputStream in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(file, done > 0);
					byte[] buffer = new byte[4096];
					int len;
					while (!handler.isStopped() && (len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						done += len;
					}
					out.close();
					in.close();
					if (handler.isStopped()) {
						return;
					}
					final long current = done;
					main.post(new Runnable() {
						@Override
						public void run() {
							callBack.onLoading(Math.max(total, current), current);
							callBack.onSuccess(file);
						}
					});
				} catch (Exception e) {
					fail(e, 0, e.getMessage());
				}
			}

			private void fail(final Throwable t, final int errorNo, final String msg) {
				main.post(new Runnable() {
					@Override
					public void run() {
						callBack.onFailure(t, errorNo, msg);
					}
				});
			}
		}).start();
		return handler;
	}
}
