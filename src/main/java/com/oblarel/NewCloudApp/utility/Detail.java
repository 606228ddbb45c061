package com.oblarel.NewCloudApp.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 应用设置缓存
public class Detail {
	private static List<Map<String, String>> cache = new ArrayList<Map<String, String>>();

	public static void setCache(HashMap<String, String> map) {
		cache.add(map);
	}

	public static List<Map<String, String>> getCache(String key) {
		return cache;
	}
}
