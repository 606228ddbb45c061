// 替身：代替 afinal 的请求句柄，stop 让下载停下。
package net.tsz.afinal.http;

public class HttpHandler {
	private volatile boolean stopped;

	public void stop() {
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}
}
