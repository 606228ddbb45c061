package com.oblarel.NewCloudApp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
	// 应用设置，receiveDate.get(0) 为设置项
	public List<Map<String, String>> receiveDate;
	// 底部菜单项
	public List<Map<String, String>> infosorts;
	// 启动时传入的页面地址
	public String Weburl, url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Weburl = getIntent().getStringExtra("weburl");
		url = Weburl;
	}

	public abstract void getview();

	// 读取 xml：fromFile 为 true 时读应用 files 目录下更新的副本，否则读资源
	public List<Map<String, String>> getXmlInfo(int xmlId, boolean fromFile, String fileName) {
		return readXml(this, xmlId, fromFile, fileName);
	}

	// 每个带属性的元素得到一个属性表
	public static List<Map<String, String>> readXml(Context context, int xmlId, boolean fromFile, String fileName) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		FileInputStream in = null;
		XmlPullParser parser = null;
		try {
			if (fromFile) {
				File file = new File(context.getFilesDir(), fileName);
				if (!file.exists()) {
					return list;
				}
				in = new FileInputStream(file);
				parser = Xml.newPullParser();
				parser.setInput(in, "utf-8");
			} else {
				parser = context.getResources().getXml(xmlId);
			}
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG && parser.getAttributeCount() > 0) {
					Map<String, String> map = new HashMap<String, String>();
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						map.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					list.add(map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			list.clear();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (parser instanceof XmlResourceParser) {
					((XmlResourceParser) parser).close();
				}
			} catch (Exception e) {
			}
		}
		return list;
	}
}
