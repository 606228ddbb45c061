package com.oblarel.NewCloudApp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;

import com.oblarel.NewCloudApp.ansyimage.GetImage;
import com.oblarel.NewCloudApp.ansyimageutil.FileManager;
import com.oblarel.NewCloudApp.ansyimageutil.GifView;
import com.oblarel.NewCloudApp.appbywta.R;
import com.oblarel.NewCloudApp.dbhelper.DataHelper;
import com.oblarel.NewCloudApp.dbhelper.HashmapToJson;
import com.oblarel.NewCloudApp.filebrowse.FormFile;
import com.oblarel.NewCloudApp.filebrowse.SocketHttpRequester;
import com.oblarel.NewCloudApp.filedir.CompressUtil;
import com.oblarel.NewCloudApp.filedir.CopyFileOperate;
import com.oblarel.NewCloudApp.filedir.DeleteDirectory;
import com.oblarel.NewCloudApp.filedir.ReadFromFile;
import com.oblarel.NewCloudApp.filedir.RenameFileOperate;
import com.oblarel.NewCloudApp.utility.CollectCach;
import com.oblarel.NewCloudApp.utility.Detail;
import com.oblarel.NewCloudApp.utility.GetPathFromUri;
import com.oblarel.NewCloudApp.utility.HorizontalProgressBarWithNumber;
import com.oblarel.NewCloudApp.utility.HttpDataUtils;
import com.oblarel.NewCloudApp.utility.MyListener;
import com.oblarel.NewCloudApp.utility.NetUtil;
import com.oblarel.NewCloudApp.utility.PullToRefreshLayout;
import com.oblarel.NewCloudApp.utility.TypegifView;
import com.oblarel.NewCloudApp.utility.UploadUtil;
import com.zf.myzxing.CaptureActivity;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.lingala.zip4j.exception.ZipException;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener {
	static String path;
	static String pathurl;
	static boolean flag = true;
	static String myPageTitle = "";
	private long timeout = 20000;
	private long newtimeout = 3000;
	private final int MSG_PAGE_TIMEOUT = 1;
	private final int MSG_CONNECT_TIMEOUT = 2;
	private final int MSG_CONNECT_SUCCESS = 3;
	public static boolean isrefresh = false, isOpenGps = false,
			isRefreshtype = false, isconfig = false, island = false;
	static PullableWebView webView;
	private Timer mTimer;
	boolean isshown = true;
	private FileOutputStream fos;
	GetImage newgetimage;
	String id;
	boolean ispause;
	private static final String FILENAME = "filename";
	String DoWithGPSes, DoWithScans, DoWithSpeechRecognitions;
	int poses;

	String titles = "", imagelurls = "", conabstracts = "", info = "", imagePath = "";
	View view1, view2;
	boolean isclear;
	HorizontalProgressBarWithNumber progressabout;
	PullToRefreshLayout linearlayout;
	RelativeLayout releativecloud, releativeprogress, back_layout,
			releativeselect, dialogLayout, releative,
			releativelayoutprogress, releativeview,
			progressimage, releativeerror, cancel, save;
	File file;
	TypegifView view;

	int kk;
	int pos;
	boolean loadflag;
	String imgurl = "";

	AlertDialog build = null, buildreload = null;
	RelativeLayout layout_middle;
	private SharedPreferences sharedPrefrences;
	private Intent lastIntent;
	String fileName;
	WebSettings settings;
	TextView tv_title;

	public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
	public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
	public static final int TO_SELECT_PHOTO = 3;
	public static final String KEY_PHOTO_PATH = "photo_path";
	private String mypicPath;
	private Uri photoUri;

	private Timer newmTimer;
	private RelativeLayout takePhotoBtn, pickPhotoBtn, btn_file, cancelBtn;
	private View myView = null;
	private Animation animShow, animHide;
	private FrameLayout frameLayout = null;
	private WebChromeClient.CustomViewCallback myCallBack = null;
	boolean isback = true;

	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	private String photoUrl; // 保存图片路径

	protected static final int TO_UPLOAD_FILE = 1;
	protected static final int UPLOAD_FILE_DONE = 2;
	private static final int UPLOAD_INIT_PROCESS = 4;
	private static final int UPLOAD_IN_PROCESS = 5;
	private String picPath;

	public static final int TO_SELECT_PIC = 6;

	String HeadBars = "1", DrageRefreshs = "1", HeadBarExceptionLists = "",
			DragRefreshExceptionLists = "";
	String menubar = "1", headbar = "1", morebutton = "1", jsmorebutton = "1";
	private static final String FILENAMES = "headbar";
	boolean isjsmorebutton = false, ismenuautos = false, ismenubar = true,
			isheadbar = true;
	boolean isbarcheck = false, isbarchecked = false;

	String[] temp = null;
	boolean isYDBSet = false;
	boolean isSetGlobal = false;
	boolean isbar = true, barcheck = false;
	String YDBtitle = "";
	List<Map<String, String>> receiveDates = new ArrayList<Map<String, String>>();
	String CashTimes = "15";
	String CashTimeUnits = "m";
	String times = "";
	boolean iserror = false;
	String BackKeyUseTypes = "0";
	boolean imageviewstate = false;
	String otherparameters = "";
	String[] otherparam = null;
	String ShowCloseButton = "0";
	boolean isclose = false;
	String newmypagetitle = "";
	boolean isreleativeerrror = false, isbackimage = false, isnewback = false,
			isclosetextview = false, ismaintitle = true;
	ImageView imageView;
	RelativeLayout layout_top;
	boolean isupload = false;
	String uploadurl = "", usernames = "", userkeys = "", usernamevalues = "",
			userkeyvalues = "", IsCutS = "0", CutWidthS = "", CutHeightS = "";
	String showFunS = "", sourceTypes = "0";
	File temps = null;
	String backgroundcolors = "#efefef";
	String backgroundcolor = "";
	ArrayList<String> picPathList = new ArrayList<String>();
	String istouploads = "1";
	HttpHandler handle;
	String mainurl;
	Uri resulturi;

	private static final int SHOW_DIALOG = 1;
	private static final int CLEAR_DIALOG = 2;
	private static final int RELOAD_DIALOG = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_topic);
		ShareSDK.initSDK(this);
		SysApplication.getInstance().addActivity(this);
		newgetimage = new GetImage(this);
		receiveDate = Detail.getCache(null);
		if (receiveDate == null || receiveDate.size() == 0) {
			receiveDate = getXmlInfo(R.xml.setting, false, "setting.xml");
		}
		infosorts = getXmlInfo(R.xml.myxml, true, "myxml.xml");
		if (infosorts == null || infosorts.size() == 0) {
			infosorts = getXmlInfo(R.xml.myxml, false, "myxml.xml");
		}
		getgifview();

		getview();
		initAnim();
		webView = (PullableWebView) findViewById(R.id.pull_refresh_webview);
		getwebsetting();
		init();

		sharedPrefrences = getSharedPreferences(FILENAMES, Context.MODE_WORLD_READABLE);
		ShowCloseButton = sharedPrefrences.getString("ShowCloseButton", "");
		otherparamesters = sharedPrefrences.getString("otherparam", "");

		if (ShowCloseButton.length() == 0) {
			isclosetextview = false;
			ShowCloseButton = "0";
		}
		if (ShowCloseButton.equalsIgnoreCase("0")) {
			isclose = false;
		} else {
			isclose = true;
		}
		if (otherparamesters.length() == 0) {
			otherparamesters = "关闭";
		} else {
			try {
				otherparamesters = getURLDecoder(otherparamesters);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		ZitianNewsActivity.closetext(otherparamesters);

		path = getIntent().getStringExtra("weburl");

		if (NetUtil.isNetworkConnected(AboutActivity.this)) {
			getcache();
		} else {
			webView.getSettings().setCacheMode(
					WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}

		if (path.contains("YDBSet")) {
			isYDBSet = true;
			Ydbset(path);
		}

		webView.loadUrl(path);
		webView.setWebViewClient(myclient);
		webView.setWebChromeClient(mychrome);
		webView.setDownloadListener(new MyWebViewDownLoadListener());
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				final WebView.HitTestResult result = webView.getHitTestResult();
				if (null != result) {
					final int type = result.getType();
					// 只有长按图片时才弹出保存菜单
					if (type != WebView.HitTestResult.IMAGE_TYPE
							&& type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
						return false;
					}
					imgurl = result.getExtra();
				}
				releative.setVisibility(View.VISIBLE);
				releative.clearAnimation();
				releative.startAnimation(animShow);
				return false;
			}
		});
		if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		}
	}

	private class MyWebViewDownLoadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {			
			try {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(AboutActivity.this, R.string.isBrowser,
						Toast.LENGTH_SHORT).show();
			}

		}

	}

	public void getgifview() {
		
		float scale = this.getResources().getDisplayMetrics().density;	
		int height=(int) (50 * scale + 0.5f);
		int leftmarge=(int) (10 * scale + 0.5f);
		GifView gifview=(GifView) findViewById(R.id.imageview);
		
        if(scale>2){
        	gifview.setPadding(0, 0, leftmarge, leftmarge);
    		gifview.setShowDimension(height, height);   	
        }	
		gifview.setGifImage(R.drawable.af);
		gifview.showAnimation();		
	}

	public static void getpath() {
		webView.loadUrl(path);
	}

	@SuppressLint("NewApi")
	public void getwebsetting() {
		webView.getSettings().setDatabaseEnabled(true);
		String dir = this.getApplicationContext()
				.getDir("database", Context.MODE_PRIVATE).getPath();
		settings = webView.getSettings();
		webView.getSettings().setRenderPriority(
				WebSettings.RenderPriority.HIGH);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setSavePassword(true);
		settings.setSaveFormData(true);

		settings.setSupportMultipleWindows(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDatabasePath(dir);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setGeolocationDatabasePath(dir);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setBlockNetworkImage(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
			webView.getSettings().setDisplayZoomControls(false);
		} else {

			getControlls();
		}
		this.settings.setAllowFileAccess(true);
		this.settings.setPluginState(WebSettings.PluginState.ON);
		if (!ZitianNewsActivity.package_id.equalsIgnoreCase("1")) {
			webView.addJavascriptInterface(new JavascriptInterface(this),
					"imagelistner");
			webView.addJavascriptInterface(new JavascriptInterface(this),
					"App9vCom");
			webView.addJavascriptInterface(new JavascriptInterface(this),
					"YdbOpenJs");
		}
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		String mUserAgent = webView.getSettings().getUserAgentString();
		String myuseragent = mUserAgent + " CK 2.0";
		webView.getSettings().setUserAgentString(myuseragent);
		webView.getSettings().setAppCacheEnabled(true);
	}

	private void getControlls() {
		Class webview;
		try {

			webview = Class.forName("android.webkit.WebView");
			Method method = webview.getMethod("getZoomButtonsController");
			method.invoke(this, true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void getcache() {
		try {
			if (ZitianNewsActivity.isgetcache) {
				webView.getSettings().setCacheMode(
						WebSettings.LOAD_NO_CACHE);
			}
		} catch (Exception e) {

			webView.getSettings()
					.setCacheMode(WebSettings.LOAD_NO_CACHE);
		}

	}

	@Override
	public void getview() {
		layout_middle = (RelativeLayout) findViewById(R.id.layout_middle);
		back_layout = (RelativeLayout) findViewById(R.id.back_layout);
		releativecloud = (RelativeLayout) findViewById(R.id.releativecloud);
		releativeprogress = (RelativeLayout) findViewById(R.id.releativeprogress);
		releativeselect = (RelativeLayout) findViewById(R.id.releativeselect);		
		dialogLayout = (RelativeLayout) findViewById(R.id.dialog_layout);

		takePhotoBtn = (RelativeLayout) findViewById(R.id.btn_take_photo);
		pickPhotoBtn = (RelativeLayout) findViewById(R.id.btn_pick_photo);
		progressabout = (HorizontalProgressBarWithNumber) findViewById(R.id.progressabout);
		releativelayoutprogress = (RelativeLayout) findViewById(R.id.releativelayoutprogress);
		view1 = findViewById(R.id.view);
		view2 = findViewById(R.id.view2);
		btn_file = (RelativeLayout) findViewById(R.id.btn_file);
		cancelBtn = (RelativeLayout) findViewById(R.id.btn_cancel);
		save = (RelativeLayout) findViewById(R.id.save);
		cancel = (RelativeLayout) findViewById(R.id.cancel);
		releative = (RelativeLayout) findViewById(R.id.releativesave);
		linearlayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		releativeview = (RelativeLayout) findViewById(R.id.releativeview);
		imageView = (ImageView) findViewById(R.id.imageView);
		frameLayout = (FrameLayout) findViewById(R.id.framelayout);
		releativeerror = (RelativeLayout) findViewById(R.id.releativeerror);
		imageView.setOnClickListener(this);
		if (receiveDate.get(0).get("IsCloseLoad").equalsIgnoreCase("1")) {
			back_layout.setVisibility(View.VISIBLE);
		}
		releativeview.setVisibility(View.GONE);
		imageView.setVisibility(View.GONE);
		releativeerror.setVisibility(View.GONE);
		cancel.setOnClickListener(this);
		save.setOnClickListener(this);
		releative.setOnClickListener(this);
		linearlayout.setOnRefreshListener(listener);
		cancelBtn.setOnClickListener(this);

		pickPhotoBtn.setOnClickListener(this);
		takePhotoBtn.setOnClickListener(this);
		releativeselect.setOnClickListener(this);
		btn_file.setOnClickListener(this);
		if (receiveDate.get(0).get("IsLandscape")
				.equalsIgnoreCase("1")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
		if (receiveDate.get(0).get("RefresImageType")
				.equalsIgnoreCase("0")) {
			isRefreshtype = false;
		} else {
			isRefreshtype = true;
		}
		if (receiveDate.get(0).get("LoaderImageType")
				.equalsIgnoreCase("0")) {
			Log.i("mNames", "0");
			mHandler.sendEmptyMessage(9);
		} else if (receiveDate.get(0).get("LoaderImageType")
				.equalsIgnoreCase("1")) {
			mHandler.sendEmptyMessage(10);
		} else {			
			mHandler.sendEmptyMessage(11);
		}
		if (receiveDate.get(0).get("RightMenuIsShow")
				.equalsIgnoreCase("0")) {
			morebutton = "0";
		} else {
			morebutton = "1";
		}
		if (receiveDate.get(0).get("TitleBarIsShow")
				.equalsIgnoreCase("0")) {
			isheadbar = false;
		}
		else
		{
			isheadbar=true;
		}
	}

	// 加载失败的加载页面
	private void Load404Page() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer.purge();
			mTimer = null;
		}
		releativeview = (RelativeLayout) findViewById(R.id.releativeview);
		imageView = (ImageView) findViewById(R.id.imageView);

		back_layout.setVisibility(View.GONE);
		releativeview.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		webView.saveState(outState);
	}	
    boolean issetheadbar=false;
	public void setheadbar(String IsVisiable) {
		if (IsVisiable.equalsIgnoreCase("0")) {
			issetheadbar = false;
			ZitianNewsActivity.getTopvisible(issetheadbar);
		} else {
			issetheadbar = true;
			ZitianNewsActivity.getTopvisible(issetheadbar);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (island) {
				isconfig = true;
				ZitianNewsActivity.getBottomvisible("0");
			} else {
				isconfig = true;
				ZitianNewsActivity.getBottomvisible(menubar);
			}
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			isconfig = false;
			ZitianNewsActivity.getBottomvisible(menubar);
		}
	}

	public void init() {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			webView.getSettings().setLoadsImagesAutomatically(false);
		}
	}

	public MyListener listener = new MyListener() {
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			super.onRefresh(pullToRefreshLayout);
			if (mTimer != null) {
				mTimer.cancel();
				mTimer.purge();
				mTimer = null;
			}
			if (releativeerror.isShown()) {
				isreleativeerrror = true;
				iserror = true;
			}
			if (!isrefresh) {
				webView = (PullableWebView) findViewById(R.id.pull_refresh_webview);
				isback = false;
				webView.reload();
				webView.getSettings().setCacheMode(
						WebSettings.LOAD_NO_CACHE);
			}
		}
	};
	float x, y;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			loadflag = false;
			x = ev.getX();
			y = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			float x1 = ev.getX();
			float y1 = ev.getY();
			float movex = Math.abs(x1 - x);
			float movey = Math.abs(y1 - y);
			if (ismenuautos) {
				if (!webView.canPullDown() && !webView.canPullUp()) {
					if ((y1 - y) < 0) {
						if (menubar.equalsIgnoreCase("1")) {
							ZitianNewsActivity.getBottom();

						}
					} else {
						if (receiveDate!=null&&receiveDate.get(0).get("TitleBarIsShow").equalsIgnoreCase("1")) {
							ZitianNewsActivity.getTop();
						}
						if (isbarchecked && isheadbar) {
							ZitianNewsActivity.getTop();
						}
						if (isSetGlobal && isbar) {
							ZitianNewsActivity.getTop();
						}
						if (isbarcheck && issetheadbar) {
							ZitianNewsActivity.getTop();
						}
						ZitianNewsActivity.getBottomvisible("0");
					}
				} else {
					ZitianNewsActivity.getTopvisible(isheadbar);
					if (isbarchecked) {
						ZitianNewsActivity.getTopvisible(isheadbar);
					}
					if (isSetGlobal) {
						ZitianNewsActivity.getTopvisible(isbar);
					}
					if (isbarcheck) {
						ZitianNewsActivity.getTopvisible(issetheadbar);
					}
					ZitianNewsActivity.getBottomvisible(menubar);

				}
			}
			if (movey < 50) {
				loadflag = true;
				break;
			} else {
				loadflag = false;
				break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public WebChromeClient mychrome = new WebChromeClient() {
		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin,
				final GeolocationPermissions.Callback callback) {
			// 网页要定位时先问用户
			AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this);
			builder.setMessage(getString(R.string.geolocation, origin)).setCancelable(false);
			builder.setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					callback.invoke(origin, true, false);
				}
			});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					callback.invoke(origin, false, false);
				}
			});
			builder.show();
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		@Override
		public boolean onCreateWindow(final WebView view, boolean dialog,
				boolean userGesture, Message resultMsg) {
			final WebView newWebView = new WebView(AboutActivity.this);
			newWebView.getSettings().setJavaScriptEnabled(true);
			view.addView(newWebView);
			WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
			transport.setWebView(newWebView);
			resultMsg.sendToTarget();
			newWebView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.setVisibility(View.GONE);
					if(receiveDate.get(0).get("IsCloseLoad").equalsIgnoreCase("1")){
						back_layout.setVisibility(View.VISIBLE);
					}
					String newurl = "";
					if (url.startsWith("newtab:")) {
						newurl = url.substring(7);
						Intent intent = new Intent();
						intent.putExtra("weburl", newurl);
						if (isSetGlobal) {
							intent.putExtra("HeadBars", HeadBars);
							intent.putExtra("DrageRefreshs", DrageRefreshs);
							intent.putExtra("DragRefreshExceptionLists", DragRefreshExceptionLists);
							intent.putExtra("HeadBarExceptionLists", HeadBarExceptionLists);
						}
						intent.setClass(AboutActivity.this,
								NewAboutActivity.class);
						startActivity(intent);
					} else {
						newurl = url;
						Intent intent = new Intent();
						intent.putExtra("weburl", newurl);
						if (isSetGlobal) {
							intent.putExtra("HeadBars", HeadBars);
							intent.putExtra("DrageRefreshs", DrageRefreshs);
							intent.putExtra("DragRefreshExceptionLists", DragRefreshExceptionLists);
							intent.putExtra("HeadBarExceptionLists", HeadBarExceptionLists);
						}
						intent.setClass(AboutActivity.this,
								NewAboutActivity.class);
						startActivity(intent);
					}
					return true;
				}

				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {
					view.getSettings().setJavaScriptEnabled(true);
					super.onPageStarted(view, url, favicon);
					view.setVisibility(View.GONE);
					if(receiveDate.get(0).get("IsCloseLoad").equalsIgnoreCase("1")){
						back_layout.setVisibility(View.VISIBLE);
					}
					String newurl = "";
					if (url.startsWith("newtab:")) {
						newurl = url.substring(7);
						Intent intent = new Intent();
						intent.putExtra("weburl", newurl);
						if (isSetGlobal) {
							intent.putExtra("HeadBars", HeadBars);
							intent.putExtra("DrageRefreshs", DrageRefreshs);
							intent.putExtra("DragRefreshExceptionLists", DragRefreshExceptionLists);
							intent.putExtra("HeadBarExceptionLists", HeadBarExceptionLists);
						}
						intent.setClass(AboutActivity.this,
								NewAboutActivity.class);
						startActivity(intent);
					} else {
						newurl = url;
						Intent intent = new Intent();
						intent.putExtra("weburl", newurl);
						if (isSetGlobal) {
							intent.putExtra("HeadBars", HeadBars);
							intent.putExtra("DrageRefreshs", DrageRefreshs);
							intent.putExtra("DragRefreshExceptionLists", DragRefreshExceptionLists);
							intent.putExtra("HeadBarExceptionLists", HeadBarExceptionLists);
						}
						intent.setClass(AboutActivity.this,
								NewAboutActivity.class);
						startActivity(intent);
					}
				}
			});
			return true;
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					view.getContext());
			builder.setTitle(R.string.jsremind).setMessage(message)
					.setPositiveButton(R.string.close, null);
			builder.setCancelable(false);
			AlertDialog dialog = builder.create();
			dialog.show();
			result.confirm();
			return true;
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 强制横屏
			island=true;
			ZitianNewsActivity.getTopvisible(false);
			ZitianNewsActivity.getBottomvisible("0");
			webView.setVisibility(View.GONE);
			if (myView != null) {
				callback.onCustomViewHidden();
				return;
			}
			frameLayout.addView(view);
			myView = view;
			myCallBack = callback;
			frameLayout.setVisibility(View.VISIBLE);
			setFullScreen();
		}

		@Override
		public void onHideCustomView() {
			if(receiveDate!=null&&receiveDate.get(0).get("IsLandscape")
					.equalsIgnoreCase("1")){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			}
			else
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}	
			island=false;
			if (myView != null) {
				myView.setVisibility(View.GONE);
				frameLayout.removeView(myView);
				myView = null;
				frameLayout.setVisibility(View.GONE);
				myCallBack.onCustomViewHidden();
				webView.setVisibility(View.VISIBLE);
				quitFullScreen();
				if (receiveDate!=null&&receiveDate.get(0).get("TitleBarIsShow").equalsIgnoreCase("1")) {
					ZitianNewsActivity.getTop();
				}
				if (isbarchecked && isheadbar) {
					ZitianNewsActivity.getTop();
				}
				if (isSetGlobal && isbar) {
					ZitianNewsActivity.getTop();
				}

				if (isbarcheck && issetheadbar) {
					ZitianNewsActivity.getTop();
					
				}
			}
		}

		private View xprogressvideo;

		@Override
		public View getVideoLoadingProgressView() {
			if (xprogressvideo == null) {
				LayoutInflater inflater = LayoutInflater
						.from(AboutActivity.this);
				xprogressvideo = inflater.inflate(
						R.layout.video_loading_progress, null);
			}
			return xprogressvideo;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			progressabout.setProgress(newProgress);
			if (releativeerror.isShown()) {
				if (newProgress == 100) {
					if (mTimer != null) {
						mTimer.cancel();
						mTimer.purge();
						mTimer = null;
					}
					ZitianNewsActivity.getreleativeviewpager(ZitianNewsActivity.isviewpager);
					back_layout.setVisibility(View.GONE);
					if (!isrefresh) {
						linearlayout.refreshFinish(PullToRefreshLayout.SUCCEED);
					}
					loadflag = false;
					isback = true;
				}
			} else {	

				if (newProgress > 80) {
					if (mTimer != null) {
						mTimer.cancel();
						mTimer.purge();
						mTimer = null;
					}
					back_layout.setVisibility(View.GONE);
					if (!isrefresh) {
						linearlayout.refreshFinish(PullToRefreshLayout.SUCCEED);
					}					
					loadflag = false;
					isback = true;
				}
				int progress=80;
				if (receiveDate.get(0).containsKey("PreloadPercent")) {
					progress = Integer.parseInt(receiveDate.get(0)
							.get("PreloadPercent"));
				}
				if(newProgress>progress)
				{
					ZitianNewsActivity.getreleativeviewpager(ZitianNewsActivity.isviewpager);
				}
				
			}
			
			if(newProgress>50){
			if(webView.canGoBack()){
				isbackimage = true;
				ismaintitle = false;
				isclosetextview = isclose;
				ZitianNewsActivity.getclosetextview(isclosetextview);
				ZitianNewsActivity.getbackimage(true);
				ZitianNewsActivity.getmaintitle(false);
				isbackimage = false;
				ismaintitle = true;
				isclosetextview = false;
				ZitianNewsActivity.getclosetextview(false);
				ZitianNewsActivity.getbackimage(false);
				ZitianNewsActivity.getmaintitle(true);
			}
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			myPageTitle = "";
			if (YDBtitle != null && YDBtitle.length() != 0) {
			} else {
				if (title != null) {
					myPageTitle = title;
					AboutActivity.this.setTitle(title);

				}
				newmypagetitle = myPageTitle;
				ZitianNewsActivity.setmaintitle(myPageTitle);
			}
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg,
				String acceptType) {
			mUploadMessage = uploadMsg;
			releativeselect.setVisibility(View.VISIBLE);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			openFileChooser(uploadMsg, "");
		}

		@Override
		public void openFileChooser(ValueCallback uploadMsg, String acceptType,
				String capture) {
			openFileChooser(uploadMsg, acceptType);
		}		
	};
	ValueCallback<Uri> mUploadMessage;

	public WebViewClient myclient = new WebViewClient() {
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			handler.cancel();
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			ZitianNewsActivity.isgoback = false;
			ZitianNewsActivity.flag = false;
			boolean isTelStr = false;
			try {

				if (iserror) {
					isreleativeerrror = true;
					releativeerror.setVisibility(View.VISIBLE);
				}
				if (!isback || (isback && releativeview.isShown())) {
					back_layout.setVisibility(View.GONE);
				} else {
					if(receiveDate.get(0).get("IsCloseLoad").equalsIgnoreCase("1")){
						back_layout.setVisibility(View.VISIBLE);
					}
				}
				if (receiveDate!=null&&receiveDate.get(0).get("TitleBarIsShow").equalsIgnoreCase("0")) {
					isheadbar = false;
					ZitianNewsActivity.getTopvisible(isheadbar);
				} else {
					isheadbar = true;
					ZitianNewsActivity.getTopvisible(isheadbar);
				}

				if (receiveDate.get(0).get("RightMenuIsShow")
						.equalsIgnoreCase("0")) {
					morebutton = "0";
					ZitianNewsActivity.getimageset(morebutton);
				} else {
					morebutton = "1";
					ZitianNewsActivity.getimageset(morebutton);
				}

				if (url.startsWith("newtab:")) {
					if (loadflag && pos == 0) {
						back_layout.setVisibility(View.GONE);
						pos++;
						view.stopLoading();
						loadflag = false;
						String newurl = url.substring(7);
						Intent intent = new Intent();
						intent.putExtra("weburl", newurl);
						if (isSetGlobal) {
							intent.putExtra("HeadBars", HeadBars);
							intent.putExtra("DrageRefreshs", DrageRefreshs);
							intent.putExtra("DragRefreshExceptionLists", DragRefreshExceptionLists);
							intent.putExtra("HeadBarExceptionLists", HeadBarExceptionLists);
						}
						intent.setClass(AboutActivity.this,
								NewAboutActivity.class);
						startActivity(intent);
					}
				} else if (url.startsWith("http") || url.startsWith("https")) {
					isTelStr = false;
				} else {
					try {
						back_layout.setVisibility(View.GONE);
						Intent in = new Intent(Intent.ACTION_VIEW,
								Uri.parse(url));
						startActivity(in);
					} catch (Exception e) {

					}
					isTelStr = true;
				}

			} catch (Exception e) {

			}

			return isTelStr;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			if (null != buildreload) {
				if (buildreload.isShowing()) {
					buildreload.dismiss();
				}
			}
			isreleativeerrror = true;
			iserror = true;
			releativeerror.setVisibility(View.VISIBLE);
			Load404Page();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			try {
				webView.getSettings().setBlockNetworkImage(false);
				if (!webView.getSettings().getLoadsImagesAutomatically()) {
					webView.getSettings().setLoadsImagesAutomatically(true);
				}
				getTitleListner();
				gettarget(view);
				if(receiveDate!=null&&receiveDate.get(0).get("IsUnicom").equalsIgnoreCase("1"))
				{
					getVisibleJS();					
				}	
				if (imageviewstate) {
					addImageClickListner();
				}
				if (isclear) {
					webView.clearHistory();
				}
				if (mTimer != null) {
					mTimer.cancel();
					mTimer.purge();
					mTimer = null;
				}

				isreleativeerrror = false;
				iserror = false;
				if (releativeerror.isShown()) {
					showController.sendEmptyMessageDelayed(0, 1000);
				}

				back_layout.setVisibility(View.GONE);
				if (!isrefresh) {
					linearlayout.refreshFinish(PullToRefreshLayout.SUCCEED);
				}
			} catch (Exception e) {
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			
			try {
				if (receiveDate.get(0).containsKey("PreloadTime")) {
					newtimeout = Integer.parseInt(receiveDate.get(0).get("PreloadTime")) * 1000;
				}
				if (newmTimer == null) {
					newmTimer = new Timer();
					final Timer newtimer = newmTimer;
					TimerTask newtt = new TimerTask() {
						@Override
						public void run() {
							Message m = new Message();
							m.what = 0;
							mHandler.sendMessage(m);
							newtimer.cancel();
						}
					};
					newmTimer.schedule(newtt, newtimeout);
				}
				if (receiveDate.get(0).containsKey("RemindTime")) {
					timeout = Integer.parseInt(receiveDate.get(0).get("RemindTime")) * 1000;

					if (mTimer == null) {
						mTimer = new Timer();
						final Timer timer = mTimer;
						TimerTask tt = new TimerTask() {
							@Override
							public void run() {
								Message m = new Message();
								m.what = MSG_PAGE_TIMEOUT;
								mHandler.sendMessage(m);
								timer.cancel();
							}
						};
						mTimer.schedule(tt, timeout);
					}
				}

			} catch (Exception e) {
			}

			try {
				if (!isback || (isback && releativeview.isShown())) {
					back_layout.setVisibility(View.GONE);
				} else {
					if(receiveDate.get(0).get("IsCloseLoad").equalsIgnoreCase("1")){
						back_layout.setVisibility(View.VISIBLE);
					}
				}
				if (iserror) {
					isreleativeerrror = true;
					releativeerror.setVisibility(View.VISIBLE);
				}

				imageviewstate = false;
				if (receiveDate.get(0).get("IsCloseRefresh")
						.equalsIgnoreCase("0")) {
					refresh = "0";
					isrefresh = true;
				} else {
					refresh = "1";
					isrefresh = false;
				}
				Ydbset(url);
				backgroundcolors = sharedPrefrences.getString("backgroundcolors", "");
				if (backgroundcolors.length() == 0) {
					backgroundcolors = "#efefef";
				}			
				mHandler.sendEmptyMessage(7);
				if (isSetGlobal) {
					setYDB(url);
				}
				view.getSettings().setJavaScriptEnabled(true);
				super.onPageStarted(view, url, favicon);	
			} catch (Exception e) {
			}
		}
	};
	String otherparamesters;

	Runnable stoprunnable = new Runnable() {
		@Override
		public void run() {
			webView.stopLoading();
		}
	};
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			URL url = null;
			HttpURLConnection conn = null;
			InputStream inputStream = null;

			try {
				url = new URL("http://www.baidu.com");
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setDoInput(true);
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Content-Type", "text/html");
				conn.setRequestProperty("Accept-Charset", "utf-8");
				conn.setRequestProperty("contentType", "utf-8");
				inputStream = conn.getInputStream();

				// 得到HttpURLConnection响应状态
				if (conn.getResponseCode() == HttpStatus.SC_OK) {

					byte[] buffer = new byte[1024];
					int len = -1;
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					while ((len = inputStream.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}

					out.toByteArray();

				}
				Message msg = new Message();
				msg.what = MSG_CONNECT_SUCCESS;
				mHandler.sendMessage(msg);

			} catch (MalformedURLException e) {
				Log.e("sjr", "MalformedURLException  网络超时");
				e.printStackTrace();
				Message msg = new Message();
				msg.what = MSG_CONNECT_TIMEOUT;
				mHandler.sendMessage(msg);

			} catch (IOException e) {
				Log.e("sjr", "IOException  网络超时");
				e.printStackTrace();

				Message msg = new Message();
				msg.what = MSG_CONNECT_TIMEOUT;
				mHandler.sendMessage(msg);

			} finally {
				try {
					if (inputStream != null)
						inputStream.close();
					if (conn != null)
						conn.disconnect();
				} catch (IOException IOex) {
					IOex.printStackTrace();
					Log.e("sjr", "InvokeWebServiceHelper类中释放资源出错");
				}
			}

		}
	};

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PAGE_TIMEOUT:
				try {
					int newprogress=80;
					if (receiveDate.get(0).containsKey("RemindPercent")) {
						newprogress = Integer.parseInt(receiveDate.get(0).get("RemindPercent"));
					}
					if (webView != null
							&& webView.getProgress() < newprogress) {
						showDialog(AboutActivity.this, RELOAD_DIALOG);
						if (!isrefresh) {
							linearlayout.refreshFinish(PullToRefreshLayout.SUCCEED);
						}
						isback = true;
						if (mTimer != null) {
							mTimer.cancel();
							mTimer.purge();
							mTimer = null;
						}
					}
				} catch (Exception e) {

				}

				break;
			case MSG_CONNECT_TIMEOUT:
				imageView.setVisibility(View.VISIBLE);
				releativeview.setVisibility(View.VISIBLE);
				if (mTimer != null) {
					mTimer.cancel();
					mTimer.purge();
					mTimer = null;
				}
				new Thread(stoprunnable).start();
				back_layout.setVisibility(View.GONE);
				break;
			case MSG_CONNECT_SUCCESS:
				Log.i("sjr", "成功");
				break;
			case 5:
				setheadbar(headbar);
				break;
			case 6:
				if (sourceTypes.equalsIgnoreCase("0")) {
					takePhotoBtn.setVisibility(View.VISIBLE);
					pickPhotoBtn.setVisibility(View.VISIBLE);
					btn_file.setVisibility(View.VISIBLE);
					view1.setVisibility(View.VISIBLE);
					view2.setVisibility(View.VISIBLE);
				} else if (sourceTypes.equalsIgnoreCase("1")) {
					takePhotoBtn.setVisibility(View.VISIBLE);
					pickPhotoBtn.setVisibility(View.GONE);
					btn_file.setVisibility(View.GONE);
					view1.setVisibility(View.GONE);
					view2.setVisibility(View.GONE);
				} else if (sourceTypes.equalsIgnoreCase("2")) {
					takePhotoBtn.setVisibility(View.GONE);
					pickPhotoBtn.setVisibility(View.VISIBLE);
					btn_file.setVisibility(View.GONE);
					view1.setVisibility(View.GONE);
					view2.setVisibility(View.GONE);
				}
				releativeselect.setVisibility(View.VISIBLE);
				break;
			case 0:
				try {
					if (!(webView == null)) {
						ZitianNewsActivity.getreleativeviewpager(ZitianNewsActivity.isviewpager);
						if (newmTimer!=null) {
							newmTimer.cancel();
							newmTimer.purge();
							newmTimer = null;
						}
					}
				} catch (Exception e) {

				}
				break;
			case 7:
				layout_middle.setBackgroundColor(Color
						.parseColor(backgroundcolors));
				releativeview.setBackgroundColor(Color
						.parseColor(backgroundcolors));
				releativeerror.setBackgroundColor(Color
						.parseColor(backgroundcolors));
				break;
			case 8:
				if (receiveDate.get(0).get("IsCloseLoad")
						.equalsIgnoreCase("1")) {
					back_layout.setVisibility(View.VISIBLE);
				}
				break;
			case 9:
				releativecloud.setVisibility(View.VISIBLE);
				releativeprogress.setVisibility(View.GONE);
				releativelayoutprogress.setVisibility(View.GONE);
				break;
			case 10:
				releativecloud.setVisibility(View.GONE);
				releativeprogress.setVisibility(View.VISIBLE);
				releativelayoutprogress.setVisibility(View.GONE);
				break;
			case 11:
				releativecloud.setVisibility(View.GONE);
				releativeprogress.setVisibility(View.GONE);
				releativelayoutprogress.setVisibility(View.VISIBLE);
				break;
			}
		}
	};	
	private Handler showController = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			releativeerror.setVisibility(View.GONE);
		};
	};

	private Handler mhandlers = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TO_UPLOAD_FILE:
				back_layout.setVisibility(View.GONE);
				Toast.makeText(AboutActivity.this, R.string.uploadpatherror,
						Toast.LENGTH_LONG).show();
				break;
			case UPLOAD_FILE_DONE:
				back_layout.setVisibility(View.GONE);
				String s = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj
						+ "\n耗时：" + UploadUtil.getRequestTime() + "秒";
				String myresult = String.valueOf(msg.obj);
				if (myresult.contains("上传失败")) {
					Toast.makeText(AboutActivity.this, R.string.uploadfailed,
							Toast.LENGTH_LONG).show();
					break;
				}
				if (myresult.contains("500")) {
					Toast.makeText(AboutActivity.this, R.string.uploadlimit,
							Toast.LENGTH_LONG).show();
					break;
				}
				Toast.makeText(AboutActivity.this, R.string.uploadsuccess,
						Toast.LENGTH_LONG).show();
				webView.loadUrl("javascript:" + showFunS + "( '" + msg.obj
						+ " ');");
				break;
			case UPLOAD_IN_PROCESS:
				if (receiveDate.get(0).get("IsCloseLoad")
						.equalsIgnoreCase("1")) {
					back_layout.setVisibility(View.VISIBLE);
				}
				break;
			default:
				back_layout.setVisibility(View.GONE);
				break;
			}
			super.handleMessage(msg);
		}
	};

	public void Ydbset(String url) {
		if ((url.contains("YDBSet"))) {
			int num = url.indexOf("YDBSet");
			String str = url.substring(num);
			String substr = url.substring(0, num);
			temp = str.split("&");
			for (int i = 0; i < temp.length; i++) {
				if (temp[i].contains("YDBPopUp=")) {
					int p = temp[i].indexOf("=");
					int end = temp[i].indexOf(",");
					String index = temp[i].substring(p + 1, end);
					String count = temp[i].substring(end + 1);
					getMap(index, count);
					int qipao = Integer.parseInt(index);
					if (qipao < infosorts.size()) {
						ZitianNewsActivity.getqipao(index, count);
					} else {
						Toast.makeText(AboutActivity.this, R.string.Indexnum,
								Toast.LENGTH_SHORT).show();
					}
				} else if (temp[i].contains("YDBSetTitle=")) {
					int titlenum = temp[i].indexOf("=");
					YDBtitle = temp[i].substring(titlenum + 1);
					if (YDBtitle != null && YDBtitle.length() != 0) {
						myPageTitle = getURLDecoder(YDBtitle);
						newmypagetitle = myPageTitle;
						ZitianNewsActivity.setmaintitle(myPageTitle);
					}
				}
			}
			if (str.contains("YDBSetHeadBar")) {
				isbarchecked = true;
				if (str.contains("YDBSetHeadBar=0")) {
					isheadbar = false;
					ZitianNewsActivity.getTopvisible(isheadbar);
				} else {
					isheadbar = true;
					ZitianNewsActivity.getTopvisible(isheadbar);
				}
			}
			if (str.contains("YDBSetDragRefresh")) {
				if (str.contains("YDBSetDragRefresh=0")) {
					refresh = "0";
					isrefresh = true;
				} else {
					refresh = "1";
					isrefresh = false;
				}
			}
			if (str.contains("YDBSetMoreButton")) {
				if (str.contains("YDBSetMoreButton=0")) {
					ZitianNewsActivity.getimageset("0");
				} else {
					ZitianNewsActivity.getimageset("1");
				}
			}
		}
	}

	public void getMap(String index, String count) {
		HashMap<String, String> cacheMap = new HashMap<String, String>();
		cacheMap.put("index", index);
		cacheMap.put("count", count);
		CollectCach.setCache(cacheMap);
		receiveDates = CollectCach.getCache(null);
		getList(receiveDates);
		String indexes = "";
		String countes = "";
		for (int i = 0; i < receiveDates.size(); i++) {
			indexes = indexes + receiveDates.get(i).get("index") + ",";
			countes = countes + receiveDates.get(i).get("count") + ",";
		}
		SharedPreferences ps = getSharedPreferences(FILENAMES,
				Context.MODE_WORLD_WRITEABLE);
		SharedPreferences.Editor editor = ps.edit();
		editor.putString("index", indexes);
		editor.putString("countes", countes);
		editor.commit();
	}

	// 去掉列表重复项，列表重复项只能去掉一项最后一项
	public void getList(List src) {
		List list1 = new ArrayList();
		List list2 = new ArrayList();
		// 记录index值相同的map对象，放在list2里面
		for (int i = 0; i < src.size(); i++) {
			Map map = (Map) src.get(i);
			String id = (String) map.get("index");
			if ((!list1.contains(id))) {
				list1.add(id);
			} else {
				src.remove(i);
				list2.add(map);
			}
		}
		// 用list2中相同index的count值覆盖剩下的项
		for (int i = 0; i < src.size(); i++) {
			Map map = (Map) src.get(i);
			String index = (String) map.get("index");
			String s = (String) map.get("count");
			for (int j = 0; j < list2.size(); j++) {
				String id = (String) ((Map) list2.get(j)).get("index");
				String num = (String) ((Map) list2.get(j)).get("count");
				if (index.equals(id)) {
					map.put("index", id);
					map.put("count", num);
				}
			}

		}
	}

	String refresh = "1";

	Intent myintent;
	String resolution;

	// 把 target=_blank 的链接改成 newtab: 前缀，由 shouldOverrideUrlLoading 打开新页面
	public void gettarget(WebView view) {
		view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.setAttribute('target','_self');link.href = 'newtab:'+link.href;}}}");
	}

	public void getVisibleJS() {
		String url = "javascript: var div=document.getElementById('ever_toolbar'); if(null!=div&&undefined!=div) div.parentNode.removeChild(div);";
		webView.loadUrl(url);	
	}

	// 获取页面的title，回调 getTitleContent
	private void getTitleListner() {
		try {
			String getTitleUrl = "javascript:(function(){pageTitle = document.title; if(pageTitle==\"\") {pageTitle=\"页面标题为空\"; } window.imagelistner.getTitleContent(pageTitle);    } )()";
			webView.loadUrl(getTitleUrl);
		} catch (Exception e) {
		}
	}

	public void setYDB(String url) {
		if (HeadBars.equalsIgnoreCase("0")) {
			if (HeadBarExceptionLists.length() != 0
					&& HeadBarExceptionLists.contains(url)) {
				isheadbar = true;
				ZitianNewsActivity.getTopvisible(isheadbar);
			} else {
				isheadbar = false;
				ZitianNewsActivity.getTopvisible(isheadbar);
			}
		} else if (HeadBarExceptionLists.length() != 0
				&& HeadBarExceptionLists.contains(url)) {
			isheadbar = false;
			ZitianNewsActivity.getTopvisible(isheadbar);
		} else {
			isheadbar = true;
			ZitianNewsActivity.getTopvisible(isheadbar);
		}
		if (DrageRefreshs.equalsIgnoreCase("0")) {
			if (DragRefreshExceptionLists.length() != 0
					&& DragRefreshExceptionLists.contains(url)) {
				refresh = "1";
				isrefresh = false;
			} else {
				refresh = "0";
				isrefresh = true;
			}
		} else if (DragRefreshExceptionLists.length() != 0
				&& DragRefreshExceptionLists.contains(url)) {
			refresh = "0";
			isrefresh = true;
		} else {
			refresh = "1";
			isrefresh = false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialogcancel:
			build.dismiss();
			break;
		case R.id.dialogconfirm:
			build.dismiss();
			new SaveImage().execute(new String[0]);
			break;
		case R.id.releativereload:
			releativeview.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			if (receiveDate.get(0).get("IsCloseLoad").equalsIgnoreCase("1")) {
				back_layout.setVisibility(View.VISIBLE);
			}
			loadflag = false;
			isback = true;
			webView.reload();
			buildreload.dismiss();
			break;
		case R.id.releativego:
			buildreload.dismiss();
			loadflag = false;
			isback = true;
			break;
		case R.id.cancel:
			animHide.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					releative.setVisibility(View.GONE);
				}
			});
			releative.clearAnimation();
			releative.startAnimation(animHide);
			break;
		case R.id.save:
			releative.setVisibility(View.GONE);
			showDialog(this, SHOW_DIALOG);
			break;
		case R.id.imageView:
			releativeview.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			if (receiveDate.get(0).get("IsCloseLoad").equalsIgnoreCase("1")) {
				back_layout.setVisibility(View.VISIBLE);
			}
			loadflag = false;
			isback = true;
			iserror = true;
			isreleativeerrror = true;
			releativeerror.setVisibility(View.VISIBLE);
			webView.reload();
			break;
		case R.id.releativeselect:
			releativeselect.setVisibility(View.GONE);
			if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(null);
			}
			break;
		case R.id.releativesave:
			animHide.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					releative.setVisibility(View.GONE);
				}
			});
			releative.clearAnimation();
			releative.startAnimation(animHide);
			break;
		case R.id.btn_take_photo:
			releativeselect.setVisibility(View.GONE);
			takePhoto();
			break;
		case R.id.btn_pick_photo:
			releativeselect.setVisibility(View.GONE);
			pickPhoto();
			break;
		case R.id.btn_file:
			releativeselect.setVisibility(View.GONE);
			pickFile();
			break;
		default:
			releativeselect.setVisibility(View.GONE);
			if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(null);
			}
			break;
		}
	}

	public class JavascriptInterface {
		DataHelper db = new DataHelper(AboutActivity.this);
		private Context context;
		
		public JavascriptInterface(Context context) {
			this.context = context;
		}		
		String trgFileabs;
		String sdpath = Environment.getExternalStorageDirectory().toString()
				+ File.separator + getPackageName() + File.separator + "zip/"
				+ getResources().getString(R.string.appsid) + "/";
		
		// 页面给的相对路径接在 sdpath 后，跳出 sdpath 的路径不给用
		String sdpathOf(String relPath) {
			String path = sdpath + relPath;
			try {
				String root = new File(sdpath).getCanonicalPath();
				String canonical = new File(path).getCanonicalPath();
				if (canonical.equals(root) || canonical.startsWith(root + File.separator)) {
					return path;
				}
			} catch (IOException e) {
			}
			throw new SecurityException(relPath + " 不在 " + sdpath + " 下");
		}

		public void Call(String name, final int callbackId, String callfunction)
				throws Exception {
			db = new DataHelper(context);
			String responseJson= String.valueOf(callbackId);
			if (name.equals("ajax")) {
				responseJson = callfunction;
				String[] str = { responseJson, "" + callbackId };
				MyAsyncTask myAsyncTask = new MyAsyncTask(AboutActivity.this);
				myAsyncTask.execute(str);

			}
			else if (name.equals("tabexist")) // 判断数据库里是否存在某张表
			{
				Boolean tabexist_flag = false;
				String msg;
				responseJson = callfunction;
				if (responseJson.startsWith("\"")) {
					responseJson = responseJson.substring(
							responseJson.indexOf("\"") + 1,
							responseJson.lastIndexOf("\""));
				}
				tabexist_flag = IsTableExist(responseJson);
				if (tabexist_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + tabexist_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("execsql")) { // 执行sql语句，增删改表
				Boolean execsql_flag = false;
				responseJson = callfunction;
				if (responseJson.startsWith("\"")) {
					responseJson = responseJson.substring(
							responseJson.indexOf("\"") + 1,
							responseJson.lastIndexOf("\""));
				}
				execsql_flag = Execute(responseJson);
				String msg;
				if (execsql_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + execsql_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("query")) { // 执行sql查询
				String query_str = null;
				responseJson = callfunction;
				if (responseJson.startsWith("\"")) {
					responseJson = responseJson.substring(
							responseJson.indexOf("\"") + 1,
							responseJson.lastIndexOf("\""));
				}
				query_str = Query(responseJson);
				String msg;
				if (query_str != null) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback(" + callbackId
						+ ",[" + "{status:" + true + ",data:" + query_str
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);

			} else if (name.equals("dbopen")) { // 打开一个数据库
				Boolean dbopen_flag = false;
				responseJson = callfunction;
				if (responseJson.startsWith("\"")) {
					responseJson = responseJson.substring(
							responseJson.indexOf("\"") + 1,
							responseJson.lastIndexOf("\""));
				}
				dbopen_flag = Open(responseJson);
				String msg;
				if (dbopen_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + dbopen_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("dbclose")) { // 关闭一个数据库
				Boolean dbclose_flag = false;
				responseJson = callfunction;
				if (responseJson.startsWith("\"")) {
					responseJson = responseJson.substring(
							responseJson.indexOf("\"") + 1,
							responseJson.lastIndexOf("\""));
				}
				dbclose_flag = Close(responseJson);
				String msg;
				if (dbclose_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + dbclose_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("direxist")) // 判断目录是否存在
			{
				Boolean direxist_flag = false;
				responseJson = callfunction;
				direxist_flag = DirectoryExists(responseJson);
				String msg;
				if (direxist_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + direxist_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("mkdir")) // 建立一个新目录，递归建立
			{
				Boolean mkdir_flag = false;
				responseJson = callfunction;
				mkdir_flag = CreateDir(responseJson);
				String msg;
				if (mkdir_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + mkdir_flag + ",msg:"
						+ "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("createfile")) {
				Boolean createfile_flag = false;
				responseJson = callfunction;
				createfile_flag = CreateFile(responseJson);
				String msg;
				if (createfile_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + createfile_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("fileexist")) {
				Boolean fileexist_flag = false;
				responseJson = callfunction;
				fileexist_flag = FileExists(responseJson);
				String msg;
				if (fileexist_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + fileexist_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("deldir")) // 删除目录（删除下面的所有东西）
			{
				Boolean deldir_flag = false;
				responseJson = callfunction;
				deldir_flag = DeleteDir(responseJson);
				String msg;
				if (deldir_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ", [" + "{status:" + deldir_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("delfile")) // 删除一个文件
			{
				Boolean delfile_flag = false;
				responseJson = callfunction;
				delfile_flag = DeleteFile(responseJson);
				String msg;
				if (delfile_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + delfile_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("copyto")) // 复制文件
			{
				Boolean copyto_flag = false;
				responseJson = callfunction;
				JSONObject jsonObject = new JSONObject(responseJson);
				String oldPath = "";
				String newPath = "";
				if (jsonObject.has("src")) {
					oldPath = jsonObject.getString("src");
				}
				if (jsonObject.has("trg")) {
					newPath = jsonObject.getString("trg");
				}
				copyto_flag = CopyTo(oldPath, newPath);
				String msg;
				if (copyto_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ", [" + "{status:" + copyto_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("moveto")) // 移动文件
			{
				Boolean moveto_flag = false;
				responseJson = callfunction;
				JSONObject jsonObject = new JSONObject(responseJson);
				String oldPath = "";
				String newPath = "";
				if (jsonObject.has("src")) {
					oldPath = jsonObject.getString("src");
				}
				if (jsonObject.has("trg")) {
					newPath = jsonObject.getString("trg");
				}
				moveto_flag = MoveTo(oldPath, newPath);
				String msg;
				if (moveto_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ", [" + "{status:" + moveto_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("rendir")) // 重命名文件目录
			{
				Boolean rendir_flag = false;
				responseJson = callfunction;
				JSONObject jsonObject = new JSONObject(responseJson);
				String oldPath = "";
				String newPath = "";
				if (jsonObject.has("src")) {
					oldPath = jsonObject.getString("src");
				}
				if (jsonObject.has("trg")) {
					newPath = jsonObject.getString("trg");
				}
				rendir_flag = RenameDir(oldPath, newPath);
				String msg;
				if (rendir_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ", [" + "{status:" + rendir_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("renfile")) // 重命名文件
			{
				Boolean renfile_flag = false;
				responseJson = callfunction;
				JSONObject jsonObject = new JSONObject(responseJson);
				String oldPath = "";
				String newPath = "";
				if (jsonObject.has("src")) {
					oldPath = jsonObject.getString("src");
				}
				if (jsonObject.has("trg")) {
					newPath = jsonObject.getString("trg");
				}
				renfile_flag = RenameFile(oldPath, newPath);
				String msg;
				if (renfile_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ", [" + "{status:" + renfile_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("readdir")) // 取文件和文件夹列表
			{
				String readdir_str = null;
				responseJson = callfunction;
				readdir_str = ReadDir(responseJson);
				String msg;
				if (readdir_str != null) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + true + ",data:"
						+ readdir_str + ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("readalltext")) // 从文件中获取文本内容
			{
				String readalltext_str = null;
				responseJson = callfunction;
				readalltext_str = ReadAllText(responseJson);
				readalltext_str = readalltext_str.replace("\n", "");
				String msg;
				if (readalltext_str != null) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + true
						+ ",content:\"" + readalltext_str + "\"," + "msg:"
						+ "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("fileopen")) // 取文件的绝对路径
			{
				String fileopen_str = null;
				responseJson = callfunction;
				fileopen_str = FileOpen(responseJson);
				String myUrl = "javascript:YdbOpen.resultForCallback(" + callbackId
						+ ",[" + fileopen_str + "]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("appendtext")) // 将文本数据追加写入文件
			{
				Boolean appendtext_flag = false;
				responseJson = callfunction;
				appendtext_flag = AppendText(responseJson);
				String msg;
				if (appendtext_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + appendtext_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("fileclose")) // 关闭文件
			{
				Boolean fileclose_flag = false;
				responseJson = callfunction;
				fileclose_flag = FileClose(responseJson);
				String msg;
				if (fileclose_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + fileclose_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("zip")) // 文件压缩
			{
				Boolean zip_flag = false;
				responseJson = callfunction;
				zip_flag = ArchiveZip(responseJson);
				String msg;
				if (zip_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ", [" + "{status:" + zip_flag + ",msg:"
						+ "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("unzip")) // 文件解压
			{
				Boolean unzip_flag = false;
				responseJson = callfunction;
				unzip_flag = UnArchiveZip(responseJson);
				String msg;
				if (unzip_flag == true) {
					msg = "成功";
					String myUrl = "javascript:YdbOpen.resultForCallback("
							+ callbackId + ",[" + "{status:" + unzip_flag
							+ ",msg:" + "\"" + msg + "\"," + "abspath:" + "\""
							+ trgFileabs + "\"}]);";
					webView.loadUrl(myUrl);
				} else {
					msg = "失败";
					String trgFile = null;
					String myUrl = "javascript:YdbOpen.resultForCallback("
							+ callbackId + ",[" + "{status:" + unzip_flag
							+ ",msg:" + "\"" + msg + "\"," + "abspath:" + "\""
							+ trgFile + "\"}]);";
					webView.loadUrl(myUrl);
				}
			} else if (name.equals("writealltext")) // 将内容写入文件
			{
				Boolean writealltext_flag = false;
				responseJson = callfunction;
				writealltext_flag = WriteAllText(responseJson);
				String msg;
				if (writealltext_flag == true) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + writealltext_flag
						+ ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("netstate")) // 取网络状态
			{
				int netstate_flag = 0;
				netstate_flag = NetState();
				String msg;
				if (netstate_flag < 4) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + "{status:" + true + ",state:"
						+ netstate_flag + ",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("relpath2abspath")) // 将相对路径转绝对路径
			{
				String relpath2abspath_str = null;
				responseJson = callfunction;
				relpath2abspath_str = RelPath2AbsPath(responseJson);
				String msg;
				if (relpath2abspath_str != null) {
					msg = "成功";
				} else {
					msg = "失败";
				}
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + "," + "[{status:" + true + ","
						+ "path:\"" + relpath2abspath_str + "\",msg:" + "\"" + msg + "\"}]);";
				webView.loadUrl(myUrl);
			} else if (name.equals("download")) // 文件下载
			{
				responseJson = callfunction;
				Download(responseJson, "" + callbackId);
			}
		}

		public void Ajax(String options, String callbackId) {
			MyAsyncTask myAsyncTask = new MyAsyncTask(AboutActivity.this);
			String[] str = { options, callbackId };
			myAsyncTask.execute(str);
		}

		public boolean IsTableExist(String tabname) // 判断数据库里是否存在某张表
		{
			return db.tabIsExist(tabname);
		}
		public boolean Execute(String sql) // 执行sql语句，增删改表
		{
			return db.executeSQL(sql);
		}
		public String Query(String sql) // 执行sql查询
		{
			return db.readSqlInfo(sql, null);
		}
		public boolean IsOpen(String dbname) // 判断数据库是否已经被打开
		{
			return true;
		}
		public boolean Open(String dbpath) // 打开一个数据库
		{
			return true;
		}
		public boolean Close(String dbpath) // 关闭一个数据库
		{
			return true;
		}
		public boolean DirectoryExists(String folderpath) // 判断目录是否存在
		{
			Boolean direxist_flag = false;
			File file = new File(sdpathOf(folderpath.replace("\"", "").trim()));
			if (file.exists()) {
				direxist_flag = true;
			}
			return direxist_flag;
		}
		public boolean CreateDir(String folderpath) // 建立一个新目录，递归建立
		{
			Boolean mkdir_flag = false;
			File file = new File(sdpathOf(folderpath.replace("\"", "").trim()));
			if (file.exists()) {
				mkdir_flag = false;
			} else {
				file.mkdirs(); // 创建文件夹
				mkdir_flag = true;
			}
			return mkdir_flag;
		}
		public boolean CreateFile(String jsonnowstr) throws JSONException // 建立一个新文件
		{
			Boolean createfile_flag = false;
			JSONObject jsonObject = new JSONObject(jsonnowstr);
			String Path = null;
			String Default = null;
			String Encoding = "utf-8";
			if (jsonObject.has("path")) {
				Path = jsonObject.getString("path");
			}
			if (jsonObject.has("default")) {
				Default = jsonObject.getString("default");
			}
			if (jsonObject.has("encoding")) {
				Encoding = jsonObject.getString("encoding");
			}
			try {
				String crestr = sdpathOf(Path.replace("\"", "").trim());
				String path = crestr.substring(0, crestr.lastIndexOf("/"));
				File crefile = new File(crestr.substring(0,
						crestr.lastIndexOf("/")));
				if (!crefile.exists()) {
					crefile.mkdirs(); // 创建文件夹
				}
				File file = new File(sdpath + Path);
				if (!file.exists())
					file.createNewFile();
				OutputStreamWriter write = new OutputStreamWriter(
						new FileOutputStream(file), Encoding);
				BufferedWriter writer = new BufferedWriter(write);
				writer.write(Default);
				writer.close();
				createfile_flag = true;
			} catch (Exception e) {
				createfile_flag = false;
			}
			return createfile_flag;
		}
		public boolean FileExists(String filepath) // 判断文件是否存在
		{
			Boolean fileexist_flag = false;
			File file = new File(sdpathOf(filepath.replace("\"", "").trim()));
			if (file.exists()) {
				fileexist_flag = true;
			}
			return fileexist_flag;
		}
		public boolean DeleteDir(String folderpath) // 删除目录（删除下面的所有东西）
		{
			Boolean deldir_flag = false;
			String delpath = sdpathOf(folderpath.replace("\"", " ").trim());
			File file = new File(delpath);
			deldir_flag = DeleteDirectory.deleteDir(file);
			return deldir_flag;
		}
		public boolean DeleteFile(String filepath) // 删除一个文件
		{
			Boolean delfile_flag = false;
			String delpath = sdpathOf(filepath.replace("\"", " ").trim());
			delfile_flag = DeleteDirectory.doDeleteEmptyDir(delpath);
			return delfile_flag;
		}
		public boolean CopyTo(String oldfilepath, String newfilepath) // 复制文件
		{
			Boolean copyto_flag = false;
			String oldf = sdpathOf(oldfilepath.replace("\"", "").trim());
			String newf = sdpathOf(newfilepath.replace("\"", "").trim());
			copyto_flag = CopyFileOperate.copyFile(oldf, newf);
			return copyto_flag;
		}
		public boolean MoveTo(String oldfilepath, String newfilepath) // 移动文件
		{
			String oldf = sdpathOf(oldfilepath.replace("\"", "").trim());
			String newf = sdpathOf(newfilepath.replace("\"", "").trim());
			String oldstr = oldf.substring(0, oldf.lastIndexOf("/"));
			String trgstr = newf.substring(0, newf.lastIndexOf("/"));
			File trgfile = new File(trgstr);
			if (!trgfile.exists()) {
				trgfile.mkdirs(); // 创建文件夹
			}
			File oldfile = new File(oldstr);
			if (!oldfile.exists()) {
				oldfile.mkdirs(); // 创建文件夹
			}
			File olddir = new File(oldf);
			File newfile = new File(newf);
			boolean success = olddir.renameTo(newfile);
			return success;
		}
		public boolean RenameDir(String oldfolderpath, String newfolderpath) // 重命名文件目录
		{
			Boolean rendir_flag = false;
			String oldf = sdpathOf(oldfolderpath.replace("\"", "").trim());
			String newf = sdpathOf(newfolderpath.replace("\"", "").trim());
			rendir_flag = RenameFileOperate.renameDirectory(oldf, newf);
			return rendir_flag;
		}
		public boolean RenameFile(String oldfolderpath, String newfolderpath) // 重命名文件
		{
			Boolean renfile_flag = false;
			String oldf = sdpathOf(oldfolderpath.replace("\"", "").trim());
			String newf = sdpathOf(newfolderpath.replace("\"", "").trim());
			renfile_flag = RenameFileOperate.renameFile(oldf, newf);
			return renfile_flag;
		}
		public String ReadDir(String jsonnowstr) throws JSONException // 取文件和文件夹列表
		{
			String readdir_str = null;
			JSONObject jsonObject = new JSONObject(jsonnowstr);
			String Path = null;
			String FileType = null;
			if (jsonObject.has("path")) {
				Path = jsonObject.getString("path");
			}
			if (jsonObject.has("filetype")) {
				FileType = jsonObject.getString("filetype");
			}
			String filepath = sdpathOf(Path.replace("\"", "").trim());
			String[] files = new File(filepath).list();
			HashMap<String, Object> map_files = new HashMap<String, Object>();
			ArrayList<HashMap<String, Object>> filesList = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < files.length; i++) {
				map_files = new HashMap<String, Object>();
				File temp = new File(filepath + File.separator + files[i]);
				if (temp.isDirectory()) {
					String Name = temp.getName();
					Calendar cal = Calendar.getInstance();
					long time = temp.lastModified();
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					cal.setTimeInMillis(time);
					String ModifyDate = formatter.format(cal.getTime());
					String IsDir = "yes";
					String FileSize = null;
					map_files.put("Name", Name);
					map_files.put("ModifyDate", ModifyDate);
					map_files.put("IsDir", IsDir);
					map_files.put("FileSize", FileSize);
					filesList.add(map_files);
				} else {
					String Name = temp.getName();
					Calendar cal = Calendar.getInstance();
					long time = temp.lastModified();
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					cal.setTimeInMillis(time);
					String ModifyDate = formatter.format(cal.getTime());
					String IsDir = "no";
					String FileSize = CopyFileOperate
							.FormetFileSize(temp.length());
					map_files.put("Name", Name);
					map_files.put("ModifyDate", ModifyDate);
					map_files.put("IsDir", IsDir);
					map_files.put("FileSize", FileSize);
					filesList.add(map_files);
				}
			}
			if (filesList != null && filesList.size() > 0) {
				readdir_str = HashmapToJson.toJson(filesList);
			}
			return readdir_str;
		}
		public String ReadAllText(String jsonnowstr) throws JSONException,
				IOException // 从文件中获取文本内容
		{
			String readalltext_str = null;
			JSONObject jsonObject = new JSONObject(jsonnowstr);
			String FilePath = null;
			String Encoding = "utf-8";
			if (jsonObject.has("filepath")) {
				FilePath = jsonObject.getString("filepath");
			}
			if (jsonObject.has("encoding")) {
				Encoding = jsonObject.getString("encoding");
			}
			String filestr = sdpathOf(FilePath.replace("\"", "").trim());
			readalltext_str = ReadFromFile.read(filestr, Encoding);
			return readalltext_str;
		}
		public String FileOpen(String jsonnowstr) throws JSONException,
				IOException // 返回文件的绝对路径
		{
			JSONObject jsonObject = new JSONObject(jsonnowstr);
			String FilePath = null;
			String Encoding = "utf-8";
			if (jsonObject.has("filepath")) {
				FilePath = jsonObject.getString("filepath");
			}
			if (jsonObject.has("encoding")) {
				Encoding = jsonObject.getString("encoding");
			}
			return sdpath + FilePath.replace("\"", "").trim();
		}
		public boolean AppendText(String jsonnowstr) throws JSONException,
				IOException // 将文本数据追加写入文件
		{
			Boolean appendtext_flag = false;
			JSONObject jsonObject = new JSONObject(jsonnowstr);
			String FileHand = null;
			String AppendText = null;
			String Encoding = "UTF-8";
			if (jsonObject.has("filepath")) {
				FileHand = jsonObject.getString("filepath");
			}
			if (jsonObject.has("appendtext")) {
				AppendText = jsonObject.getString("appendtext");
			}
			if (jsonObject.has("encoding")) {
				Encoding = jsonObject.getString("encoding");
			}
			String file_path = sdpathOf(FileHand.replace("\"", "").trim());
			appendtext_flag = ReadFromFile.write(file_path, AppendText,
					Encoding);
			return appendtext_flag;
		}
		public boolean FileClose(String jsonnowstr) // 关闭文件
		{
			return true;
		}
		public boolean ArchiveZip(String jsonnowstr) throws JSONException,
				ZipException // 文件压缩
		{
			Boolean zip_flag = false;
			JSONObject jsonObject = new JSONObject(jsonnowstr);
			String[] FileType = null;
			String TargetName = null;
			String PassWord = null;
			String DirName = null;
			String[] arrFiles = null;
			if (jsonObject.has("dirname")) {
				DirName = jsonObject.getString("dirname").replace("\"", "");
			}
			if (jsonObject.has("files")) {
				String Files = jsonObject.getString("files");
				String fcss = Files.substring(Files.indexOf("[") + 1,
						Files.lastIndexOf("]"));
				arrFiles = fcss.split(",");
			}
			if (jsonObject.has("filetype")) {
				String filetypes = jsonObject.getString("filetype");
				FileType = filetypes.split(";");
			}
			if (jsonObject.has("password")) {
				PassWord = jsonObject.getString("password");
			}
			if (jsonObject.has("targetname")) {
				TargetName = jsonObject.getString("targetname").replace("\"",
						"").trim();
			}
			String dirPath = sdpathOf(DirName);
			File file = new File(dirPath);
			File[] fList = file.listFiles();
			ArrayList<String> arrChoose = new ArrayList<String>();
			if (arrFiles.length > 0) {
				for (int i = 0; i < arrFiles.length; i++) {
					arrChoose.add(sdpathOf(DirName + File.separator
							+ arrFiles[i].replace("\"", "")));
				}
			}
			if (FileType != null) {
				for (int j = 0; j < FileType.length; j++) {
					for (int i = 0; i < fList.length; i++) {
						if (fList[i].isFile()) {
							if (fList[i].getName().endsWith(FileType[j])) {
								arrChoose.add(fList[i].getAbsolutePath());
							}
						}
					}
				}
			}
			String tarPath = sdpathOf(DirName + File.separator + TargetName);
			zip_flag = CompressUtil.AddFilesDeflateComp(arrChoose, tarPath);
			return zip_flag;
		}
		public boolean UnArchiveZip(String jsonnowstr) throws JSONException,
				ZipException // 文件解压
		{
			Boolean unzip_flag = false;
			JSONObject jsonObject = new JSONObject(jsonnowstr);
			String FileName = null;
			String PassWord = null;
			String TrgDir = null;
			if (jsonObject.has("filename")) {
				FileName = jsonObject.getString("filename");
			}
			if (jsonObject.has("password")) {
				PassWord = jsonObject.getString("password");
			}
			if (jsonObject.has("trgdir")) {
				TrgDir = jsonObject.getString("trgdir");
			}
			String orderZip = sdpathOf(FileName.replace("\"", "").trim());
			String trgFile = sdpathOf(TrgDir.replace("\"", "").trim());
			trgFileabs = trgFile;
			File[] files = CompressUtil.unzip(orderZip, trgFile, PassWord);
			if (files.length > 0) {
				unzip_flag = true;
				return unzip_flag;
			} else {
				return unzip_flag;
			}
		}

		public boolean WriteAllText(String jsonnowstr) throws JSONException // 将内容写入文件
		{
			Boolean writealltext_flag = false;
			JSONObject jsonObject = new JSONObject(jsonnowstr);
			String FilePath = null;
			String FileContent = null;
			String Encoding = "utf-8";
			if (jsonObject.has("filepath")) {
				FilePath = jsonObject.getString("filepath");
			}
			if (jsonObject.has("filecontent")) {
				FileContent = jsonObject.getString("filecontent");
			}
			if (jsonObject.has("encoding")) {
				Encoding = jsonObject.getString("encoding");
			}
			String filestr = sdpathOf(FilePath.replace("\"", "").trim());
			writealltext_flag = ReadFromFile.write(filestr, FileContent,
					Encoding);
			return writealltext_flag;
		}
		public int NetState() // 取网络状态
		{
			int netstate_flag = 0;
			if (NetUtil.isWifiContected(context)) {
				if (NetUtil.detect(context)) {
					netstate_flag = 1;
				} else {
					if (NetUtil.isNetContected(context)) {
						if (NetUtil.detect(context)) {
							netstate_flag = 3;
						} else {
							netstate_flag = 2;
						}
					} else {
						netstate_flag = 0;
					}
				}
			} else {
				if (NetUtil.isNetContected(context)) {
					if (NetUtil.detect(context)) {
						netstate_flag = 3;
					} else {
						netstate_flag = 2;
					}
				} else {
					netstate_flag = 2;
				}
			}
			return netstate_flag;
		}
		public String RelPath2AbsPath(String relPath) // 将相对路径转绝对路径
		{
			return sdpath + relPath.replace("\"", "").trim();
		}
		public String Download(String urlcontent, final String number)
				throws JSONException { // 文件下载
			JSONObject jsonObject = new JSONObject(urlcontent);
			String Url = null;
			String TrgName = null;
			if (jsonObject.has("url")) {
				Url = jsonObject.getString("url").replace("\"", "")
						.trim();
			}
			if (jsonObject.has("trgname")) {
				TrgName = jsonObject.getString("trgname").replace("\"", "")
						.trim();
			}
			String trgPath = sdpathOf(TrgName);
			trgPath = trgPath.substring(0, trgPath.lastIndexOf("/") + 1);
			final File file = new File(trgPath);
			if (!file.exists()) {
				file.mkdirs(); // 创建文件夹
			}
			trgPath = trgPath
					+ TrgName.substring(TrgName.lastIndexOf("/") + 1,
							TrgName.length());
			File oldFile = new File(trgPath);
			if (oldFile.exists()) {
				oldFile.delete();
			}
			final String lastpath=trgPath;
			FinalHttp fh = new FinalHttp();
			handle = fh.download(Url, trgPath, true,
					new AjaxCallBack<File>() {
						@Override
						public void onStart() {
							super.onStart();
							Toast.makeText(getApplicationContext(), R.string.downloadstart,
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onLoading(long count, long current) {
							super.onLoading(count, current);
							int progress;
							if(current==count||current==0)
							{
								 progress=100;
							}
							else
							{
								 progress=(int)(((float)current/count)*100);
							}	
							Toast.makeText(
									getApplicationContext(),getResources().getString(R.string.progress)+progress+"%",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onSuccess(File t) {
							super.onSuccess(t);
							Toast.makeText(getApplicationContext(), R.string.downloadsuccess,
									Toast.LENGTH_SHORT).show();
							HashMap map = new HashMap();
							map.put("code", "200");
							map.put("msg", "下载成功");
							map.put("statuscode", "200");
							String hashjson = hashMapToJson(map);
							String respstr2 = "{status:true,fileName:\""+lastpath+"\"}, " + hashjson;
							webView.loadUrl("javascript:YdbOpen.resultForCallback(" + number + ",["+respstr2+"]);");

						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							handle.stop();
							Toast.makeText(getApplicationContext(), R.string.downloadfail,
									Toast.LENGTH_SHORT).show();
							if (!NetUtil.detect(AboutActivity.this)) {
								if (!NetUtil.isNetworkConnected(AboutActivity.this)) {
									Toast.makeText(AboutActivity.this,
											R.string.networkavailable,
											Toast.LENGTH_SHORT).show();
								}

							}
							HashMap map = new HashMap();
							map.put("code", "0");
							map.put("msg", "下载失败");
							map.put("statuscode", "0");
							String hashjson = hashMapToJson(map);
							String respstr2 = "{status:false,fileName:\""+null+"\"}, " + hashjson;
							webView.loadUrl("javascript:YdbOpen.resultForCallback(" + number + ",["+respstr2+"]);");

						}
					});
			return number;
		}

		public String hashMapToJson(HashMap map) {// map为定义的HashMap对象
			String string = "{";
			for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				string += "\"" + e.getKey() + "\":";
				string += "\"" + e.getValue() + "\",";
			}
			string = string.substring(0, string.lastIndexOf(","));
			string += "}";
			return string;
		}

		// 获取页面的title
		public void getTitleContent(String title) {
			myPageTitle = "";
			if (YDBtitle != null && YDBtitle.length() != 0) {
			} else {
				if (title != null
						&& !title.equalsIgnoreCase("页面标题为空")) {
					myPageTitle = title;
					if (myPageTitle.equalsIgnoreCase("找不到网页")) {
						myPageTitle = "出错啦";
					}

				}
				newmypagetitle = myPageTitle;
				ZitianNewsActivity.setmaintitle(myPageTitle);
			}
		}

		public void openImage(String img, String imgurl) {
			Intent intent = new Intent();
			intent.putExtra("image", img);
			intent.putExtra("imgurl", imgurl);
			intent.setClass(context, ShowWebImageActivity.class);
			context.startActivity(intent);
		}

		public void PushMsgConfig(String username) {
			HttpDataUtils.PushMsgConnection(username, AboutActivity.this);
		}

		public void SetAlipayInfo(String ProductName, String Desicript,
				String Price, String Outtradeno) {
		}

		public void SetWxpayInfo(String ProductName, String Desicript,
				String Price, String Outtradeno, String attach) {
		}

		public void WXLogin(String returnDataType, String accessUrl) {
			SetWxlogin(returnDataType, accessUrl);
		}

		public void GetWifiSsid(String DoWithWifiSsid) {
			WifiManager wm = (WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			String ssid = wm.getConnectionInfo().getSSID().replace("\"", "");
			webView.loadUrl("javascript:" + DoWithWifiSsid + "( '" + jsText(ssid)
					+ " ');");
		}

		public void OpenBluetooth() {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter != null && !adapter.isEnabled()) {
				adapter.enable();
			}
		}

		public void QQLogin(String pathUrl) {
		}

		public void SetReturnButtonMode(String image) {
			if (image.equalsIgnoreCase("0")) {
				isnewback = false;
			} else {
				isnewback = true;
			}
			if ((isnewback) && (isbackimage)) {
				ZitianNewsActivity.getbackimage(true);
			} else {
				ZitianNewsActivity.getbackimage(false);
			}
		}

		public void GetDeviceInformation(String DoWithDeviceInformation) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String DeviceID = tm.getDeviceId();
			webView.loadUrl("javascript:" + DoWithDeviceInformation + "( '"
					+ DeviceID + " ');");
		}

		public void Share(String title, String conabstract,
				String imageurl, String url) {			
			try {

				if (url == null || url.equalsIgnoreCase("")) {
					url = webView.getUrl();
				}
				String urlDecoder="";
				if (title != null && !title.equalsIgnoreCase("")) {
					urlDecoder = getURLDecoder(title);	
				}
				else
				{
					urlDecoder = myPageTitle;
				}
				if (conabstract.length() != 0) {
					conabstract = getURLDecoder(conabstract);
				}
				String wechats=getResources().getString(R.string.wechats);
				if (wechats.equalsIgnoreCase("YOUR_WECHAT_APP_ID")) {
					showshare(urlDecoder, url);	
				}
				else
				{
					showShare(urlDecoder, imageurl, conabstract, url, false, null);	
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			

		}

		public void ClearCache() {
			showDialog(AboutActivity.this, CLEAR_DIALOG);
		}

		public void Scan() {
			Intent intent = new Intent(AboutActivity.this, CaptureActivity.class);
			startActivity(intent);
		}

		public void GetScan(String DoWithScan) {
			DoWithScans = DoWithScan;
			Intent intent = new Intent(AboutActivity.this, CaptureActivity.class);
			intent.putExtra("DoWithScan", DoWithScan);
			startActivity(intent);
		}

		public void SetHeadBar(String IsVisiable) {
			headbar = IsVisiable;
			isbarcheck = true;
			if (isSetGlobal) {
				mHandler.sendEmptyMessageDelayed(5, 500);
			} else {
				mHandler.sendEmptyMessage(5);
			}
		}

		public void ImageViewState(String state) {
			if (state.equalsIgnoreCase("0")) {
				imageviewstate = false;
			} else {
				imageviewstate = true;
			}
		}

		public void SetMenuBar(String IsBottomVisiable) {
			menubar = IsBottomVisiable;
			ZitianNewsActivity.getBottomvisible(menubar);
		}

		public void SetMoreButton(String IsMoreVisiable) {
			isjsmorebutton = true;
			jsmorebutton = IsMoreVisiable;
			ZitianNewsActivity.getimageset(IsMoreVisiable);
		}

		public void MenuBarAutoHide(String ismenuauto) {
			if (ismenuauto.equalsIgnoreCase("0")) {
				ismenuautos = false;
				ZitianNewsActivity.getTopvisible(isheadbar);
				if (isbarchecked) {
					ZitianNewsActivity.getTopvisible(isheadbar);
				}
				if (isSetGlobal) {
					ZitianNewsActivity.getTopvisible(isbar);
				}
				if (isbarcheck) {
					ZitianNewsActivity.getTopvisible(issetheadbar);
				}
				ZitianNewsActivity.getBottomvisible(menubar);
			} else {
				ismenuautos = true;
			}
		}

		public void SetDragRefresh(String IsRefresh) {
			if (IsRefresh.equalsIgnoreCase("0")) {
				refresh = "0";
				isrefresh = true;
			} else {
				refresh = "1";
				isrefresh = false;
			}
		}	
		
		public void SetGlobal(String HeadBar, String DrageRefresh,String HeadBarExceptionList, String DragRefreshExceptionList,
				String CashTime, String CashTimeUnit, String BackKeyUseType,
				String ShowCloseButton, String otherparameter) {
			BackKeyUseTypes = BackKeyUseType;
			isSetGlobal = true;
			HeadBars = HeadBar;
			DrageRefreshs = DrageRefresh;
			HeadBarExceptionLists = HeadBarExceptionList;
			DragRefreshExceptionLists = DragRefreshExceptionList;
			if (HeadBars.equalsIgnoreCase("0")) {
				isbar = false;
				ZitianNewsActivity.getTopvisible(isbar);
			} else {
				isbar = true;
				ZitianNewsActivity.getTopvisible(isbar);
			}
			otherparam = otherparameter.split(",");
			if (otherparam.length > 2) {
				backgroundcolors = otherparam[2];
				mHandler.sendEmptyMessage(7);
			}
			SharedPreferences ps = context.getSharedPreferences(FILENAMES,
					Context.MODE_WORLD_WRITEABLE);
			SharedPreferences.Editor editor = ps.edit();
			editor.putString("HeadBars", HeadBars);
			editor.putString("CashTimes", CashTime);
			editor.putString("CashTimeUnits", CashTimeUnit);
			editor.putString("BackKeyUseTypes", BackKeyUseTypes);
			editor.putString("ShowCloseButton", ShowCloseButton);
			editor.putString("otherparam", otherparam[0]);
			editor.putString("backgroundcolors", backgroundcolors);
			if (otherparam.length > 1) {
				editor.putString("cookie", otherparam[1]);
			} else {
				editor.putString("cookie", "0");
			}
			editor.commit();
			if (DrageRefreshs.equalsIgnoreCase("0")) {
				refresh = "0";
				isrefresh = true;
			} else {
				refresh = "1";
				isrefresh = false;
			}
		}

		public void SetBgColor(String BgColor) {
			backgroundcolors = BgColor;
			mHandler.sendEmptyMessage(7);
		}

		public void SpeechRecognition(String DoWithSpeechRecognition) {
			DoWithSpeechRecognitions = DoWithSpeechRecognition;
			getSpeech();
		}

		public void GetGPS(String DoWithGPS) {
			poses = 0;
			DoWithGPSes = DoWithGPS;
			InitLocation();
		}

		public void ShowTopRightMenu() {
			ZitianNewsActivity.gettopmenu();
		}

		public void PopUp(String index, String count) {
			String[] indexes = index.split(",");
			String[] countes = count.split(",");
			int pos = 0;
			for (int i = 0; i < indexes.length; i++) {
				getMap(indexes[i], countes[i]);
				int qipao = Integer.parseInt(indexes[i]);
				if (qipao < infosorts.size()) {
					ZitianNewsActivity.getqipao(indexes[i], countes[i]);
				} else {
					pos++;
					if (pos == 1) {
						Toast.makeText(AboutActivity.this, R.string.Indexnum,
								Toast.LENGTH_SHORT).show();
					}
				}

			}

		}

		public void OpenGPS(String userid) {
			if (getResources().getString(R.string.GpsPostUrl).length() != 0) {
				isOpenGps = true;
				getGps(userid);
			}
			else
			{
				Toast.makeText(AboutActivity.this, R.string.severpath,
						Toast.LENGTH_SHORT).show();
			}
		}

		public void CloseGPS() {
			if (getResources().getString(R.string.GpsPostUrl).length() != 0) {
				String userid = "";
				isOpenGps = false;
				getGps(userid);
			}
		}

		public void GoBack() {
			if (webView.canGoBack()) {
				if(!ZitianNewsActivity.isgoback){
					if (receiveDate!=null&&receiveDate.get(0).get("TitleBarIsShow").equalsIgnoreCase("0")) {
						ZitianNewsActivity.getTopvisible(false);
				} else {
						
						ZitianNewsActivity.getTopvisible(true);
					}
					if (receiveDate.get(0).get("RightMenuIsShow")
							.equalsIgnoreCase("0")) {
						ZitianNewsActivity.getimageset("0");
					} else {
						ZitianNewsActivity.getimageset("1");
					}
				webView.goBack();	
				}				
			}
		}

		public void GoTop() {
			if(receiveDate!=null&&receiveDate.get(0).get("TitleBarIsShow").equalsIgnoreCase("0"))
			{
				ZitianNewsActivity.getTopvisible(false);
			}
			else
			{
				ZitianNewsActivity.getTopvisible(true);
			}
			if (receiveDate.get(0).get("RightMenuIsShow")
					.equalsIgnoreCase("0")) {
				ZitianNewsActivity.getimageset("0");
			} else {
				ZitianNewsActivity.getimageset("1");
			}
			path = getIntent().getStringExtra("weburl");
			if (path.contains("YDBSet")) {
				isYDBSet = true;
				Ydbset(path);
			}
			if(Math.abs(webView.getUrl().length()-path.length())<=2)
			{
				if(webView.canGoBack())
				{
					if(!ZitianNewsActivity.isgoback){
						ZitianNewsActivity.isgoback = true;	
						webView.loadUrl(path);			
					}
					else
					{
						ZitianNewsActivity.isgoback = false;
					}				
				}
				else
				{
					ZitianNewsActivity.isgoback = false;
				}				
			}
			else
			{
				ZitianNewsActivity.isgoback = true;	
				webView.loadUrl(path);			
			}	
			
		}

		public void UploadImage(String receiveUrl, String showFun,
				String UserName, String UserKey, String IsCut,
				String CutWidth, String CutHeight,String sourceType,String istoupload) {
			String[] nametemp = UserName.split(":");
			String[] keytemp = UserKey.split(":");
			istouploads=istoupload;
			if (nametemp.length == 2 && keytemp.length == 2) {
				usernames = nametemp[0];
				usernamevalues = nametemp[1];
				userkeys = keytemp[0];
				userkeyvalues = keytemp[1];
			}
			showFunS = showFun;
			uploadurl = receiveUrl;
			IsCutS = IsCut;
			CutWidthS = CutWidth;
			CutHeightS = CutHeight;
			isupload = true;
			sourceTypes = sourceType;
			mHandler.sendEmptyMessage(6);

		}
		public void UploadImage(String receiveUrl, String showFun,
				String UserName, String UserKey, String IsCut,
				String CutWidth, String CutHeight) {
			istouploads="1";
			String[] nametemp = UserName.split(":");
			String[] keytemp = UserKey.split(":");
			if (nametemp.length == 2 && keytemp.length == 2) {
				usernames = nametemp[0];
				usernamevalues = nametemp[1];
				userkeys = keytemp[0];
				userkeyvalues = keytemp[1];
			}
			showFunS = showFun;
			uploadurl = receiveUrl;
			IsCutS = IsCut;
			CutWidthS = CutWidth;
			CutHeightS = CutHeight;
			isupload = true;
			sourceTypes="0";
			mHandler.sendEmptyMessage(6);

		}
		
		
		public void ExitApp() {
			SharedPreferences ps = getSharedPreferences(FILENAME,
					Context.MODE_PRIVATE);
			String isOpenGps = ps.getString("isOpenGps", "");
			String cookie = sharedPrefrences.getString("cookie", "");
			if (!isOpenGps.equalsIgnoreCase("true")) {
				Intent intent = new Intent(AboutActivity.this, MyService.class);
				stopService(intent);
			}
			if (cookie.equalsIgnoreCase("1")) {
				CookieSyncManager.createInstance(AboutActivity.this);
				CookieSyncManager.getInstance().startSync();
				CookieManager.getInstance().removeSessionCookie(); // 移除
			}
			SharedPreferences mPreferencesPush = AboutActivity.this.getSharedPreferences(
					FILENAMES, Context.MODE_WORLD_WRITEABLE);
			SharedPreferences.Editor editor = mPreferencesPush.edit();
			editor.putString("HeadBars", "");
			editor.putString("BackKeyUseTypes", "");
			editor.putString("ShowCloseButton", "");
			editor.putString("otherparam", "");
			editor.putString("cookie", "");
			editor.putString("backgroundcolors", "");
       
			editor.commit();
			SysApplication.getInstance().exit();
			android.os.Process.killProcess(android.os.Process.myPid());
			finish();
		}
	}

	// 取一次当前位置交给页面的 DoWithGPS
	private void InitLocation() {
		final LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
					new LocationListener() {
						@Override
						public void onLocationChanged(Location location) {
							lm.removeUpdates(this);
							if (poses++ == 0) {
								webView.loadUrl("javascript:" + DoWithGPSes + "( '"
										+ location.getLatitude() + ","
										+ location.getLongitude() + " ');");
							}
						}

						@Override
						public void onStatusChanged(String provider, int status, Bundle extras) {
						}

						@Override
						public void onProviderEnabled(String provider) {
						}

						@Override
						public void onProviderDisabled(String provider) {
						}
					}, Looper.getMainLooper());
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	public void showDialog(Context context, int id) {
		switch (id) {
		case SHOW_DIALOG:
			RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this)
					.inflate(R.layout.layout_dialog, null);
			build = new AlertDialog.Builder(context).create();
			build.setCancelable(false);
			build.show();
			build.getWindow().setContentView(layout);
			RelativeLayout dialogcancel = (RelativeLayout) build
					.findViewById(R.id.dialogcancel);
			RelativeLayout dialogconfirm = (RelativeLayout) build
					.findViewById(R.id.dialogconfirm);
			dialogcancel.setOnClickListener(this);
			dialogconfirm.setOnClickListener(this);
			break;
		case CLEAR_DIALOG:
			AlertDialog.Builder builds = new AlertDialog.Builder(context);
			builds.setMessage(getResources().getString(R.string.isclear)
					+ getResources().getString(R.string.cache));
			builds.setCancelable(false);
			builds.setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					ZitianNewsActivity.clearsize(AboutActivity.this,
							ZitianNewsActivity.packageName);
					dialog.dismiss();
				}
			});

			builds.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			builds.show();
			break;
		case RELOAD_DIALOG:
			RelativeLayout layoutreload = (RelativeLayout) LayoutInflater
					.from(this).inflate(R.layout.layout_reloaddialog, null);
			buildreload = new AlertDialog.Builder(context).create();
			buildreload.setCancelable(false);
			buildreload.show();
			buildreload.getWindow().setContentView(layoutreload);
			RelativeLayout releativereload = (RelativeLayout) buildreload
					.findViewById(R.id.releativereload);
			RelativeLayout releativego = (RelativeLayout) buildreload
					.findViewById(R.id.releativego);
			releativereload.setOnClickListener(this);
			releativego.setOnClickListener(this);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (inCustomView()) {
				ZitianNewsActivity.isonkeydown = true;
				if (mTimer!=null) {
					mTimer.cancel();
					mTimer.purge();
					mTimer = null;
				}
				hideCustomView();
				quitFullScreen();
				ZitianNewsActivity.getBottomvisible(menubar);
			} else if (releativeselect.isShown()) {
				ZitianNewsActivity.isonkeydown = true;
				releativeselect.setVisibility(View.GONE);
				if (mUploadMessage != null) {
					mUploadMessage.onReceiveValue(null);
					mUploadMessage = null;
				}
			} else {
				ZitianNewsActivity.isonkeydown = false;
			}
		}
		return false;
	}

	private void setFullScreen() {
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	private void quitFullScreen() {
		// 声明当前屏幕状态的参数并获取
		final WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(attrs);
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	public boolean inCustomView() {
		return (myView != null);
	}

	public void hideCustomView() {
		mychrome.onHideCustomView();
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (webView != null && releativeselect.isShown()) {
				releativeselect.setVisibility(View.GONE);
				if (mUploadMessage != null) {
					mUploadMessage.onReceiveValue(null);
					mUploadMessage = null;
				}
			}
		} catch (Exception e) {
		}
	}

	// 给带 Is9VImg="true" 属性的图片加上点击查看大图
	private void addImageClickListner() {
		String myUrl = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var mydata=\"{root:[\";for(var j=0;j<objs.length;j++){if(objs[j].parentElement.tagName=='A'||objs[j].attributes['Is9VImg']==undefined||objs[j].attributes['Is9VImg'].nodeValue.toLowerCase()!='true') continue; mydata+=\"{title:'\"+objs[j].title+\"',url:\\\"\"+objs[j].src+\"\\\"},\";}var lastIndDot = mydata.lastIndexOf(',');if((lastIndDot+1)== mydata.length) mydata = mydata.substring(0,lastIndDot);mydata+=\"]}\";for(var i=0;i<objs.length;i++)  {objs[i].onclick=function(){ if(this.parentElement.tagName!='A'&&(this.attributes['Is9VImg']!=undefined&&this.attributes['Is9VImg'].nodeValue.toLowerCase()=='true')) window.imagelistner.openImage(mydata,this.src);  } }})()";
		webView.loadUrl(myUrl);
	}

	// 放进 javascript: 地址单引号字符串里的文字：转义引号、反斜杠和换行，% 写成 \u0025，免得 loadUrl 把 %xx 解码
	static String jsText(String text) {
		String quoted = JSONObject.quote(text);
		return quoted.substring(1, quoted.length() - 1).replace("'", "\\'").replace("%", "\\u0025");
	}

	public String getURLDecoder(String url) {
		try {
			url = URLDecoder.decode(url, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			try {
				url = new String(url.getBytes(), "UTF-8");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return url;
	}

	@Override
	protected void onDestroy() {
		SysApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (mTimer != null) {
				mTimer.cancel();
				mTimer.purge();
				mTimer = null;
			}
			iserror = false;
			webView = (PullableWebView) findViewById(R.id.pull_refresh_webview);
			getTitleListner();
			path = Weburl;
			if(receiveDate!=null&&receiveDate.get(0).get("TitleBarIsShow").equalsIgnoreCase("0"))
			{
				ZitianNewsActivity.getTopvisible(false);
			}
			else
			{
				ZitianNewsActivity.getTopvisible(true);
			}

			if (receiveDate.get(0).get("RightMenuIsShow")
					.equalsIgnoreCase("0")) {
				ZitianNewsActivity.getimageset("0");
			} else {
				ZitianNewsActivity.getimageset("1");
			}
			if (path.contains("YDBSet")) {
				isYDBSet = true;
				Ydbset(path);
			}
			if (CaptureActivity.flag) {
				CaptureActivity.flag = false;
				webView.loadUrl("javascript:" + DoWithScans + "( '"
						+ jsText(CaptureActivity.results) + " ');");
			}
			getSpeechResult();
			if(ZitianNewsActivity.flag&&webView.canGoBack()&&!ZitianNewsActivity.isgoback)
			{				
				ZitianNewsActivity.isgoback = true;
				ZitianNewsActivity.flag = false;
				webView.loadUrl(path);
			}
			else
			{
				if (webView.canGoBack()) {
					isbackimage = true;
					ismaintitle = false;
					isclosetextview = isclose;
					ZitianNewsActivity.getclosetextview(isclosetextview);
					ZitianNewsActivity.getbackimage(true);
					ZitianNewsActivity.getmaintitle(false);
				} else {
					isbackimage = false;
					ismaintitle = true;
					isclosetextview = false;
					ZitianNewsActivity.getclosetextview(false);
					ZitianNewsActivity.getbackimage(false);
					ZitianNewsActivity.getmaintitle(true);
					ZitianNewsActivity.setmaintitle(newmypagetitle);
				}

				if (receiveDate.get(0).get("RightMenuIsShow").equalsIgnoreCase("0")) {
					morebutton = "0";
					ZitianNewsActivity.getimageset(morebutton);
				} else {
					morebutton = "1";
					ZitianNewsActivity.getimageset(morebutton);
				}
				if (isjsmorebutton) {
					ZitianNewsActivity.getimageset(jsmorebutton);
				}
			}			
				if (isconfig && island) {
					ZitianNewsActivity.getBottomvisible("0");
				} else {
					ZitianNewsActivity.getBottomvisible(menubar);
				}			
			sharedPrefrences = getSharedPreferences(FILENAMES,
					Context.MODE_WORLD_READABLE);
			HeadBars = sharedPrefrences.getString("HeadBars", "");
			if (HeadBars.length() != 0) {
				isSetGlobal = true;
				if (HeadBars.equalsIgnoreCase("0")) {
					isbar = false;
					ZitianNewsActivity.getTopvisible(isbar);
				} else {
					isbar = true;
					ZitianNewsActivity.getTopvisible(isbar);
				}
			}
			if (isbarcheck) {
				ZitianNewsActivity.getTopvisible(issetheadbar);
			}

			if (isreleativeerrror) {
				releativeerror.setVisibility(View.VISIBLE);
			} else {
				releativeerror.setVisibility(View.GONE);
			}
			if (refresh.equalsIgnoreCase("0")) {
				isrefresh = true;
			} else {
				isrefresh = false;
			}

			pos = 0;
			loadflag = false;
			releativeselect.setVisibility(View.GONE);	

			if (webView.getProgress() < 100) {
				if (receiveDate.get(0).get("IsCloseLoad")
						.equalsIgnoreCase("1")) {
					back_layout.setVisibility(View.VISIBLE);
				}
			} else {
				back_layout.setVisibility(View.GONE);
			}
			if (ZitianNewsActivity.isonresume) {
				isclear = true;
				ZitianNewsActivity.isgoback = false;
				ZitianNewsActivity.isonresume = false;
				receiveDate = Detail.getCache(null);
				getview();					
				webView.loadUrl(path);
			}

		} catch (Exception e) {

		}

	}

	private void initAnim() {
		animShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animShow.setDuration(300);
		animHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		animHide.setDuration(300);
	}

	String speechResult;

	// 语音识别，识别出的文字交给页面的 DoWithSpeechRecognition
	public void getSpeech() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final SpeechRecognizer recognizer = SpeechRecognizer
						.createSpeechRecognizer(AboutActivity.this);
				recognizer.setRecognitionListener(new RecognitionListener() {
					@Override
					public void onResults(Bundle results) {
						ArrayList<String> texts = results
								.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
						if (texts != null && texts.size() > 0) {
							speechResult = texts.get(0);
							getSpeechResult();
						}
						recognizer.destroy();
					}

					@Override
					public void onReadyForSpeech(Bundle params) {
					}

					@Override
					public void onBeginningOfSpeech() {
					}

					@Override
					public void onRmsChanged(float rmsdB) {
					}

					@Override
					public void onBufferReceived(byte[] buffer) {
					}

					@Override
					public void onEndOfSpeech() {
					}

					@Override
					public void onError(int error) {
						recognizer.destroy();
					}

					@Override
					public void onPartialResults(Bundle partialResults) {
					}

					@Override
					public void onEvent(int eventType, Bundle params) {
					}
				});
				Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
						RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				recognizer.startListening(intent);
			}
		});
	}

	public void getSpeechResult() {	
		if (speechResult != null && DoWithSpeechRecognitions != null) {
			webView.loadUrl("javascript:" + DoWithSpeechRecognitions + "( '"
					+ jsText(speechResult) + " ');");
			speechResult = null;
		}
	}

	private boolean isAlive() {
		return barcheck;
	}

	private void loadWXUserInfo() {
	}

	// GPS定位
	public void getGps(String userid) {
		SharedPreferences mPreferences = this.getSharedPreferences(FILENAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putString("isOpenGps", "" + isOpenGps);
		editor.putString("main", "about");
		editor.putString("userid", userid);
		editor.commit();
		Intent intent = new Intent(AboutActivity.this, MyService.class);
		startService(intent);
	}

	public void showshare(String url, String info) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		String urlDecoder = url;
		if (urlDecoder == null || urlDecoder.equalsIgnoreCase("")) {
			urlDecoder = this.getResources().getString(R.string.appname);
		}
		intent.putExtra(Intent.EXTRA_TEXT, urlDecoder + "\r\n" + info);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent, this.getResources()
				.getString(R.string.appname)));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == SELECT_PIC_BY_PICK_PHOTO) {
				try {
					resulturi = data.getData();
					picPath = GetPathFromUri.getPath(this, resulturi);
				} catch (Exception e) {
					e.printStackTrace();
					picPath = null;
				}
			} else if (requestCode == 110) {
				picPath = filepath;
			} else {
				try {
					resulturi = (data == null || resultCode != RESULT_OK) ? null
							: data.getData();
					if (resulturi != null) {
						if (resulturi.toString().startsWith("file:")) {
							picPath = resulturi.toString().replace("file://",
									"");
						} else {
							picPath = GetPathFromUri.getPath(this, resulturi);
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
					picPath = null;
				}
			}
			if (picPath != null
					&& (picPath.endsWith(".jpg") || picPath.endsWith(".png")
							|| picPath.endsWith(".jpeg")
							|| picPath.endsWith(".gif") || picPath
								.endsWith(".bmp"))) {
				
				if (isupload) {
					if (IsCutS.equalsIgnoreCase("1")) {
						if (requestCode == TO_SELECT_PHOTO) {
							if (temps != null) {
								Uri uri = Uri.fromFile(temps);
								setPicToView(uri);
							}
						} else {
							temps = newgetimage.DisplayImage(picPath);
							startPhotoZoom(Uri.fromFile(temps));
						}
					} else {
						int width=Integer.parseInt(CutWidthS);
						int height=Integer.parseInt(CutHeightS);
						picPath = newgetimage.displayImage(picPath, width, height,"0");
						toUploadFile(picPath,uploadurl);
					}
				} else {
					File file = newgetimage.DisplayImage(picPath);
					if (file != null) {
						Uri result = Uri.fromFile(file);
						if(null == mUploadMessage)
                            return;
						releativeselect.setVisibility(View.GONE);
						mUploadMessage.onReceiveValue(result);
						mUploadMessage = null;
					} else {
						Toast.makeText(this, R.string.uploadfailed, Toast.LENGTH_SHORT)
								.show();
						mUploadMessage.onReceiveValue(null);
					}
				}

			} else {
				if (resulturi != null) {		
					if (isupload) {
							if(picPath!=null)
							{
								Log.i("picPath",picPath+uploadurl);
								// 上传文件
								toUploadFile(picPath,uploadurl);
							}
							else
							{
								Toast.makeText(this, R.string.unupload, Toast.LENGTH_SHORT)
								.show();
							}
					} else {
						if(null == mUploadMessage)
							return;
						releativeselect.setVisibility(View.GONE);
						mUploadMessage.onReceiveValue(resulturi);
						mUploadMessage = null;
					}

				} else {
					Toast.makeText(this, R.string.unupload, Toast.LENGTH_SHORT)
							.show();
					if (mUploadMessage != null) {
						mUploadMessage.onReceiveValue(null);
						mUploadMessage = null;
					}
				}
			}
		} else {
			if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(null);
				mUploadMessage = null;
			}
		}
		if (resultCode == Activity.RESULT_OK && picPath != null) {
			picPathList.add(picPath);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private String filepath;

	private void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File path = new File(FileManager.getSaveFilePath());
		if (!path.exists()) {
			path.mkdirs();
		}
		filepath = FileManager.getSaveFilePath() + "/"
				+ System.currentTimeMillis() + ".jpg";
		File files = new File(filepath);
		Uri uri = Uri.fromFile(files);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, 110);
	}

	private void pickPhoto() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setType("image/*");
		intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
	}

	private void pickFile() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		startActivityForResult(intent, 100);
	}

	/**
	 * 裁剪图片方法实现
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("scale", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); // 输出到原来的文件
		intent.putExtra("return-data", false);

		startActivityForResult(intent, TO_SELECT_PHOTO);
	}

	/**
	 * 保存裁剪之后的图片数据并上传
	 * 
	 * @param uri
	 */
	private void setPicToView(Uri uri) {
		try {
			ContentResolver mResolver = getContentResolver();// 获得ContentResolver对象实例
			Bitmap bitmap = BitmapFactory.decodeStream(mResolver
					.openInputStream(uri));
			picPath = FileManager.getSaveFilePath() + "/"
					+ System.currentTimeMillis() + ".jpg";
			FileOutputStream out = new FileOutputStream(picPath);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件
			toUploadFile(picPath,uploadurl);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onUploadDone(int responseCode, String message) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_FILE_DONE;
		msg.arg1 = responseCode;
		msg.obj = message;
		mhandlers.sendMessage(msg);
	}

	@Override
	public void onUploadProcess(int uploadSize) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_IN_PROCESS;
		msg.arg1 = uploadSize;
		mhandlers.sendMessage(msg);
	}

	@Override
	public void initUpload(int fileSize) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_INIT_PROCESS;
		msg.arg1 = fileSize;
		mhandlers.sendMessage(msg);
	}

	public void toUploadFile(String path, String url) {
		if (istouploads.equalsIgnoreCase("0")) {
			// 不上传，直接把本地路径交给页面
			webView.loadUrl("javascript:" + showFunS + "( '" + path + " ');");
		} else {
			String fileKey = "file";
			UploadUtil uploadUtil = UploadUtil.getInstance();
			uploadUtil.setOnUploadProcessListener(this);
			Map<String, String> params = new HashMap<String, String>();
			params.put(usernames, usernamevalues);
			params.put(userkeys, userkeyvalues);
			uploadUtil.uploadFile(path, fileKey, url, params);
		}
	}

	public class ShareContentCustomizeDemo implements
			ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if (SinaWeibo.NAME.equals(platform.getName())
					|| ShortMessage.NAME.equals(platform.getName())) {
				if (titles != null && !titles.equalsIgnoreCase("")) {
					paramsToShare.setText(titles + "\r\n" + conabstracts
							+ "---" + getString(R.string.appname) + info);

				} else {
					titles = getResources().getString(R.string.appname);
					paramsToShare.setText(titles + "\r\n" + conabstracts + info);
				}
			}
			if (ShortMessage.NAME.equals(platform.getName())) {
				paramsToShare.setImagePath("");
				paramsToShare.setImageUrl("");
			}
		}

	}

	private void showShare(String title, String imagelurl, String conabstract,
			String url, boolean silent, String platform) {
		final ShowShare shows = new ShowShare(this);
		titles = title;
		imagelurls = imagelurl;
		conabstracts = conabstract;
		info = url;
		imagePath = shows.initImagePath(this);

		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		if (titles != null && !titles.equalsIgnoreCase("")) {
			oks.setText(titles + "\r\n" + conabstracts + "---"
					+ getString(R.string.appname));
		} else {
			titles = getResources().getString(R.string.appname);
			oks.setText(titles + "\r\n" + conabstracts);
		}

		if (imagelurls != null && !imagelurls.equalsIgnoreCase("")) {
			oks.setImageUrl(imagelurls);
		} else {
			oks.setImagePath(imagePath);
		}
		oks.setTitle(titles);
		oks.setTitleUrl(info);
		oks.setUrl(info);
		oks.setComment(getResources().getString(R.string.share));
		oks.setSite(getResources().getString(R.string.appname));
		oks.setSiteUrl("http://www.demo-site.example");
		oks.setVenueName("demo-site.example");
		oks.setVenueDescription("www.demo-site.example");
		oks.setSilent(silent);
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

		oks.show(this);

	}

	// 页面 ajax 请求，结果通过 YdbOpen.resultForCallback 回传
	class MyAsyncTask extends AsyncTask<String, Integer, String> {

		private Activity activity;
		private Context context;
		private ProgressDialog pd;
		String strResult = null;
		String namew = null;
		FormFile formFile = null;

		public MyAsyncTask(Activity ac) {

			this.activity = ac;
			this.context = activity;
			pd = new ProgressDialog(context);
		}

		@Override
		protected String doInBackground(String... parames) {
			StringBuffer result = new StringBuffer();
			String[] filestrs = null;
			String headercontentType = null;
			int countfilestrs = 0;
			String options = parames[0];
			String callbackId = parames[1];
			if (url == null) {
				System.out.println("读取url地址失败");
			}
			try {
				String msgResult = null;
				int codeResult = 0;
				String contentType = null;
				String urlLink = null;
				String targetheader = null;
				String targetdata = null;
				String targetmethod = null;
				String targetcache = null;
				HttpPost httpurl = null;
				String targetfile;
				String filestr = null;
				String[] headerstrs = null;
				String headstr = null;
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				Map<String, String> map_params = new HashMap<String, String>();
				// 解析参数并赋值
				JSONObject jsonObject = new JSONObject(options);
				if (jsonObject.has("url")) {
					urlLink = jsonObject.getString("url");
				}
				httpurl = new HttpPost(urlLink);
				if (jsonObject.has("tag")) {
					jsonObject.getString("tag");
				}
				if (jsonObject.has("method")) {
					targetmethod = jsonObject.getString("method");
				}
				if (jsonObject.has("cache")) {
					targetcache = jsonObject.getString("cache");
				}
				if (jsonObject.has("timeout")) {
					jsonObject.getString("timeout");
				}
				if (jsonObject.has("dataType")) {
					jsonObject.getString("dataType");
				}
				if (jsonObject.has("charset")) {
					jsonObject.getString("charset");
				}
				if (jsonObject.has("headers")) {
					targetheader = jsonObject.getString("headers");
					headstr = targetheader.substring(
							targetheader.indexOf("{") + 1,
							targetheader.lastIndexOf("}"));
					headerstrs = headstr.split(",");
					for (int i = 0; i < headerstrs.length; i++) {
						String[] header = headerstrs[i].split(":");
						httpurl.addHeader(header[0].replaceAll("\"", ""),
								header[1].replaceAll("\"", ""));
					}
				}
				if (jsonObject.has("report")) {
					jsonObject.getString("report");
				}
				if (jsonObject.has("returnAll")) {
					jsonObject.getString("returnAll");
				}
				if (jsonObject.has("file")) {
					targetfile = jsonObject.getString("file");
					namew = targetfile;
					filestr = targetfile.substring(targetfile.indexOf("{") + 1,
							targetfile.lastIndexOf("}"));
					filestrs = filestr.split(",");
					for (int i = 0; i < filestrs.length; i++) {
						String[] header = filestrs[i].split(":");
						File headerfile = new File(header[1].replaceAll("\"",
								""));
						if (headerfile.exists()) {
							countfilestrs++;
							Uri uri = Uri.fromFile(headerfile);
							ContentResolver cR = getApplication()
									.getContentResolver();
							MimeTypeMap mime = MimeTypeMap.getSingleton();
							headercontentType = mime
									.getExtensionFromMimeType(cR.getType(uri));

							formFile = new FormFile(header[0].replaceAll("\"",
									""), new File(header[1].replaceAll("\"",
									"")), null, headercontentType);
						}
					}
				}
				if (jsonObject.has("data")) {
					targetdata = jsonObject.getString("data");
					String datastr = targetdata.substring(
							targetdata.indexOf("{") + 1,
							targetdata.lastIndexOf("}"));
					String[] datastrs = datastr.split(",");
					for (int i = 0; i < datastrs.length; i++) {
						String[] header = datastrs[i].split(":");
						params.add(new BasicNameValuePair(header[0].replaceAll(
								"\"", ""), header[1].replaceAll("\"", "")));
						map_params.put(header[0].replaceAll("\"", ""), header[1].replaceAll("\"", ""));
					}
				}
				if (targetmethod.equalsIgnoreCase("post")) {
					try {
						httpurl.setEntity(new UrlEncodedFormEntity(params,
								HTTP.UTF_8));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					Map map_strResult = null;
					if (picPathList.size() > 0) {
						FormFile[] formFiles = new FormFile[picPathList.size()];
						for (int i = 0; i < picPathList.size(); i++) {
							File picFile = new File(picPathList.get(i));
							Uri uri = Uri.fromFile(picFile);
							ContentResolver cR = getApplication()
									.getContentResolver();
							MimeTypeMap mime = MimeTypeMap.getSingleton();
							headercontentType = mime
									.getExtensionFromMimeType(cR.getType(uri));
							formFile = new FormFile(picFile.getName(), picFile,
									null, headercontentType);
							formFiles[i] = formFile;
						}
						// 上传文件
						map_strResult = SocketHttpRequester.post(urlLink,
								map_params, formFiles);
						strResult = map_strResult.get("msg").toString();
						contentType = map_strResult.get("Content-Type")
								.toString();
						codeResult = Integer.parseInt(map_strResult.get("code")
								.toString());

					} else {
						// 不上传文件
						try {
							HttpResponse httpResponse = new DefaultHttpClient()
									.execute(httpurl);
							codeResult = httpResponse.getStatusLine()
									.getStatusCode();
							if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
								strResult = EntityUtils.toString(httpResponse
										.getEntity());
							} else {
								strResult = EntityUtils.toString(httpResponse
										.getEntity());
							}
							contentType = httpResponse.getFirstHeader(
									"Content-Type").toString();
						} catch (ClientProtocolException e) {
							msgResult = "网络信息异常";
							e.printStackTrace();
						} catch (IOException e) {
							msgResult = "网络信息异常";
							e.printStackTrace();
						}
					}
				} else {
					HttpGet httpRequest = new HttpGet(urlLink);
					try {
						HttpResponse httpResponse = new DefaultHttpClient()
								.execute(httpRequest);
						codeResult = httpResponse.getStatusLine()
								.getStatusCode();
						if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							strResult = EntityUtils.toString(httpResponse
									.getEntity());
						} else {
							strResult = EntityUtils.toString(httpResponse
									.getEntity());
						}						
						contentType = httpResponse.getFirstHeader(
								"Content-Type").toString();
					} catch (ClientProtocolException e) {
						msgResult = "网络信息异常";
						e.printStackTrace();
					} catch (IOException e) {
						msgResult = "网络信息异常";
						e.printStackTrace();
					} catch (Exception e) {
						msgResult = "网络信息异常";
						e.printStackTrace();
					}
				}

				// 属性值处理
				String responseJson;
				if (contentType != null && contentType.length() > 0) {
					if (contentType.contains("json")) {
						responseJson = strResult;
					} else if (contentType.contains("xml")) {
						responseJson = strResult;
					} else if (contentType.contains("text")) {
						responseJson = strResult;
					} else {
						responseJson = null;
					}
				}
				else
				{
					responseJson = "";
				}
				HashMap map = new HashMap();
				map.put("code", codeResult);
				map.put("msg", msgResult);
				map.put("statusCode", codeResult);
				String hashjson = hashMapToJson(map);
				String respstr2 = responseJson + "," + hashjson;
				String myUrl = "javascript:YdbOpen.resultForCallback("
						+ callbackId + ",[" + respstr2 + "]);";
				webView.loadUrl(myUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result.toString();
		}

		private String hashMapToJson(HashMap map) {// map为定义的HashMap对象
			String string = "{";
			for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				string += "\"" + e.getKey() + "\":";
				string += "\"" + e.getValue() + "\",";
			}
			string = string.substring(0, string.lastIndexOf(","));
			string += "}";
			return string;
		}

		@Override
		protected void onPostExecute(String jsonData) {
		}
	}

	private class SaveImage extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {

			String result;
			try {
				result = "";
				String SDState = Environment.getExternalStorageState();
				String foldname = getResources().getString(R.string.appname)
						+ "Photo";
				if (SDState.equals(Environment.MEDIA_MOUNTED)) {
					String sdcard = Environment.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_DCIM).getAbsolutePath();
					file = new File(sdcard + "/" + foldname);
					if (!file.exists()) {
						file.mkdirs();// 创建文件夹
					}
					if (imgurl.endsWith(".png") || imgurl.endsWith(".jpg")
							|| imgurl.endsWith(".jpeg") || imgurl.endsWith(".gif")) {
						int idx = imgurl.lastIndexOf(".");
						String ext = imgurl.substring(idx);
						fileName = System.currentTimeMillis() + ext;
					} else {
						fileName = System.currentTimeMillis() + ".png";
					}
					file = new File(sdcard + "/" + foldname + "/" + fileName);
					InputStream inputStream = null;
					URL url = new URL(imgurl);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(20 * 1000);
					if (conn.getResponseCode() == HttpStatus.SC_OK) {
						inputStream = conn.getInputStream();
					}
					byte[] buffer = new byte[4096];
					int len = 0;
					FileOutputStream outStream = new FileOutputStream(file);
					try {
						while ((len = inputStream.read(buffer)) != -1) { // 写到本地
							outStream.write(buffer, 0, len);
						}
					} finally {
						outStream.close();
						if (inputStream != null) {
							inputStream.close();
						}
						conn.disconnect();
					}
					result = getResources().getString(R.string.picture)
							+ file.getAbsolutePath();

				}
			} catch (Exception e) {
				result = getResources().getString(R.string.savepictureerror);

			}
			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			try {
				MediaStore.Images.Media.insertImage(getContentResolver(),
						file.getAbsolutePath(), fileName, null);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
					.parse("file://" + file.getAbsolutePath())));
			Toast.makeText(AboutActivity.this, result, Toast.LENGTH_SHORT).show();
		}

	}

	public void SetWxlogin(String returnDataType, String accessUrl) {
	}

}
