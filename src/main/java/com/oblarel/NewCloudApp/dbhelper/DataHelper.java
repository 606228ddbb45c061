package com.oblarel.NewCloudApp.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 应用的本地数据库，表由页面通过 execsql 建立
public class DataHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "ydbopen.db";
	private static final int DB_VERSION = 1;

	public DataHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// 判断表是否存在
	public boolean tabIsExist(String tabName) {
		Cursor cursor = getReadableDatabase().rawQuery(
				"select count(*) from sqlite_master where type='table' and name=?",
				new String[] { tabName.trim() });
		try {
			return cursor.moveToFirst() && cursor.getInt(0) > 0;
		} finally {
			cursor.close();
		}
	}

	// 执行增删改语句，语句有错时返回 false
	public boolean executeSQL(String sql) {
		try {
			getWritableDatabase().execSQL(sql);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	// 查询结果转成 JSON 数组
	public String readSqlInfo(String sql, String[] args) {
		List<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		Cursor cursor;
		try {
			cursor = getReadableDatabase().rawQuery(sql, args);
		} catch (Exception e) {
			return null;
		}
		try {
			while (cursor.moveToNext()) {
				HashMap<String, Object> row = new HashMap<String, Object>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					row.put(cursor.getColumnName(i), cursor.getString(i));
				}
				rows.add(row);
			}
		} finally {
			cursor.close();
		}
		return HashmapToJson.toJson(rows);
	}
}
