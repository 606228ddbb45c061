package com.oblarel.NewCloudApp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.appbywta.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

public class PicturesTest extends AppTest {

	private File picture(String name) throws Exception {
		File file = new File(page().getFilesDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	// 点选择框里的按钮，再把系统界面的结果交回页面
	private Intent choose(int button) {
		page().findViewById(button).performClick();
		return shadowOf(page()).getNextStartedActivityForResult().intent;
	}

	private void result(Intent started, Uri data) {
		shadowOf(page()).receiveResult(started, Activity.RESULT_OK, data == null ? null : new Intent().setData(data));
	}

	@Test
	public void uploadImageScalesAndPostsPickedPicture() throws Exception {
		serve(0);
		answer("/up", 200, "text/plain", "pic-ok");
		bridge().UploadImage(base() + "/up", "showFun", "name:张三", "key:k1", "0", "100", "50", "2", "1");
		idle();
		assertEquals(View.VISIBLE, page().findViewById(R.id.releativeselect).getVisibility());
		assertEquals(View.GONE, page().findViewById(R.id.btn_take_photo).getVisibility());
		assertEquals(View.VISIBLE, page().findViewById(R.id.btn_pick_photo).getVisibility());
		Intent pick = choose(R.id.btn_pick_photo);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		result(pick, Uri.fromFile(picture("a.png")));
		assertEquals("javascript:showFun( 'pic-ok ');", waitForUrl("javascript:showFun"));
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		String body = received.poll(5, TimeUnit.SECONDS);
		assertTrue(body, body.contains("name=\"name\"\r\n\r\n张三\r\n"));
		assertTrue(body, body.contains("name=\"key\"\r\n\r\nk1\r\n"));
		assertTrue(body, body.contains("name=\"file\"; filename=\""));
	}

	@Test
	public void ajaxPostAfterUploadAndCancelledPickSendsThePicture() throws Exception {
		serve(0);
		answer("/up", 200, "text/plain", "ok");
		bridge().UploadImage(base() + "/up", "showFun", "name:v", "key:v", "0", "100", "50", "2", "1");
		idle();
		result(choose(R.id.btn_pick_photo), Uri.fromFile(picture("a.png")));
		waitForUrl("javascript:showFun");
		shadowOf(page()).receiveResult(choose(R.id.btn_pick_photo), Activity.RESULT_CANCELED, null);
		bridge().Ajax("{\"url\":\"" + base() + "/up\",\"method\":\"post\",\"data\":{\"a\":\"1\"}}", "4");
		assertTrue(waitForUrl("javascript:YdbOpen.resultForCallback(4,").startsWith("javascript:YdbOpen.resultForCallback(4,[ok,{"));
		received.take();
		String body = received.take();
		assertTrue(body, body.startsWith("multipart/form-data") && body.contains("name=\"a\"\r\n\r\n1\r\n"));
		assertEquals(body, 1, body.split("filename=").length - 1);
	}

	@Test
	public void uploadImageCropsWhenAskedAndReportsFailure() throws Exception {
		serve(0);
		answer("/up", 500, "text/plain", "error");
		bridge().UploadImage(base() + "/up", "showFun", "name:v", "key:v", "1", "100", "100");
		idle();
		Intent file = choose(R.id.btn_file);
		assertEquals(Intent.ACTION_GET_CONTENT, file.getAction());
		result(file, Uri.fromFile(picture("b.jpg")));
		Intent crop = shadowOf(page()).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		result(crop, crop.getData());
		for (int i = 0; i < 250 && !"上传失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
		assertTrue(received.poll(5, TimeUnit.SECONDS).startsWith("multipart/form-data"));
	}

	// 设备的媒体库：相机意图里的 file: 地址由它换成 content: 地址，测试由此知道相机该把照片写到哪里
	public static class MediaStoreProvider extends ContentProvider {
		static File scanned;

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			scanned = new File(arg);
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void takenPhotoGoesToPageWithoutUpload() throws Exception {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		bridge().UploadImage("http://unused.example/", "showFun", "name:v", "key:v", "0", "40", "20", "0", "0");
		idle();
		Intent camera = choose(R.id.btn_take_photo);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File shot = picture("shot.png");
		assertTrue(shot.renameTo(MediaStoreProvider.scanned));
		result(camera, null);
		String url = web().getLastLoadedUrl();
		assertTrue(url, url.startsWith("javascript:showFun( '/") && url.endsWith(".jpg ');"));
		assertTrue(new File(url.substring(21, url.length() - 4)).isFile());
	}

	@Test
	public void fileInputGetsPickedFileOrNull() throws Exception {
		final Uri[] got = { Uri.EMPTY };
		ValueCallback<Uri> callback = new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri value) {
				got[0] = value;
			}
		};
		page().mychrome.openFileChooser(callback, "image/*", "");
		assertEquals(View.VISIBLE, page().findViewById(R.id.releativeselect).getVisibility());
		result(choose(R.id.btn_pick_photo), Uri.fromFile(picture("c.png")));
		assertEquals("file", got[0].getScheme());
		assertTrue(new File(got[0].getPath()).isFile());

		page().mychrome.openFileChooser(callback, "", "");
		page().findViewById(R.id.releativeselect).performClick();
		assertNull(got[0]);
		assertEquals(View.GONE, page().findViewById(R.id.releativeselect).getVisibility());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void longPressedImageIsSavedToDcim() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		serve(0);
		final byte[] png = java.nio.file.Files.readAllBytes(picture("img.png").toPath());
		answer("/img.png", 200, "image/png", png);
		ShadowWebView web = web();
		web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, base() + "/img.png"));
		shadowOf(AboutActivity.webView).getOnLongClickListener().onLongClick(AboutActivity.webView);
		assertEquals(View.VISIBLE, page().findViewById(R.id.releativesave).getVisibility());
		page().findViewById(R.id.save).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		ask.findViewById(R.id.dialogconfirm).performClick();
		for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			idle();
		}
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("图片已保存到：") && toast.contains("/云应用Photo/"));
		assertTrue(java.util.Arrays.equals(png, java.nio.file.Files.readAllBytes(new File(toast.substring(7)).toPath())));
	}

	@Test
	public void clickedImageOpensViewerWithTitle() throws Exception {
		serve(0);
		File png = picture("d.png");
		final byte[] bytes = java.nio.file.Files.readAllBytes(png.toPath());
		answer("/d.png", 200, "image/png", bytes);
		bridge().ImageViewState("1");
		web().getWebViewClient().onPageFinished(AboutActivity.webView, "http://www.demo-site.example/index.html");
		assertTrue(web().getLastLoadedUrl().contains("window.imagelistner.openImage(mydata,this.src)"));
		String src = base() + "/d.png";
		((AboutActivity.JavascriptInterface) web().getJavascriptInterface("imagelistner"))
				.openImage("{root:[{title:'风景',url:\"" + src + "\"},{title:'别的',url:\"" + base() + "/e.png\"}]}", src);
		Intent intent = shadowOf(page()).getNextStartedActivity();
		assertEquals(ShowWebImageActivity.class.getName(), intent.getComponent().getClassName());
		ShowWebImageActivity viewer = Robolectric.buildActivity(ShowWebImageActivity.class, intent).setup().get();
		assertEquals("风景", ((TextView) viewer.findViewById(R.id.webimagetitle)).getText().toString());
		ImageView image = (ImageView) viewer.findViewById(R.id.webimage);
		for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
			Thread.sleep(20);
			idle();
		}
		assertNotNull(image.getDrawable());
	}
}
