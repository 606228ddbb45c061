package com.oblarel.NewCloudApp.dbhelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

// 把表格数据转成 JSON 数组
public class HashmapToJson {

	public static String toJson(List<HashMap<String, Object>> list) {
		JSONArray array = new JSONArray();
		for (HashMap<String, Object> map : list) {
			array.put(new JSONObject(map));
		}
		return array.toString();
	}
}
