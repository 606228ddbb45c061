package com.oblarel.NewCloudApp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StorageBridgeTest extends AppTest {

	private String call(String name, String json) throws Exception {
		bridge().Call(name, 7, json);
		return web().getLastLoadedUrl();
	}

	private String answer(boolean status) {
		return "javascript:YdbOpen.resultForCallback(7,[{status:" + status + ",msg:\"" + (status ? "成功" : "失败") + "\"}]);";
	}

	private File sd(String path) {
		return new File(bridge().sdpath + path);
	}

	private String read(String path) throws Exception {
		return new String(Files.readAllBytes(sd(path).toPath()), StandardCharsets.UTF_8);
	}

	// 回调里 [ ] 之间的数据
	private JSONObject result(String url) throws Exception {
		return new JSONArray(url.substring(url.indexOf('[', url.indexOf('(')), url.lastIndexOf(']') + 1)).getJSONObject(0);
	}

	@Test
	public void databaseCallsCreateQueryAndRefuseBadStatements() throws Exception {
		assertEquals(answer(true), call("execsql", "\"create table note(id integer, title text)\""));
		assertEquals(answer(true), call("execsql", "insert into note values(1, '早')"));
		assertEquals(answer(true), call("execsql", "insert into note values(2, '晚')"));
		assertEquals(answer(false), call("execsql", "insert into nowhere values(1)"));
		assertEquals(answer(true), call("tabexist", "\"note\""));
		assertEquals(answer(false), call("tabexist", "other"));
		JSONArray rows = result(call("query", "select * from note order by id")).getJSONArray("data");
		assertEquals(2, rows.length());
		assertEquals("晚", rows.getJSONObject(1).getString("title"));
		assertEquals("1", rows.getJSONObject(0).getString("id"));
		assertEquals(answer(true), call("dbopen", "main"));
		assertEquals(answer(true), call("dbclose", "main"));
	}

	@Test
	public void fileCallsWorkOnRealFiles() throws Exception {
		assertEquals(answer(true), call("mkdir", "\"docs\""));
		assertTrue(sd("docs").isDirectory());
		assertEquals(answer(false), call("mkdir", "docs"));
		assertEquals(answer(true), call("direxist", "docs"));
		assertEquals(answer(false), call("direxist", "none"));

		assertEquals(answer(true), call("createfile", "{\"path\":\"docs/a.txt\",\"default\":\"你好\"}"));
		assertEquals("你好", read("docs/a.txt"));
		assertEquals(answer(true), call("fileexist", "docs/a.txt"));
		assertEquals(answer(false), call("fileexist", "docs/none.txt"));
		assertEquals(answer(true), call("writealltext", "{\"filepath\":\"docs/a.txt\",\"filecontent\":\"，世界\"}"));
		assertEquals(answer(true), call("appendtext", "{\"filepath\":\"docs/a.txt\",\"appendtext\":\"！\"}"));
		assertEquals("你好，世界！", read("docs/a.txt"));
		assertEquals(answer(false), call("appendtext", "{\"filepath\":\"none/a.txt\",\"appendtext\":\"x\"}"));
		assertEquals("你好，世界！", result(call("readalltext", "{\"filepath\":\"docs/a.txt\"}")).getString("content"));

		String abs = sd("docs/a.txt").getPath();
		assertEquals("javascript:YdbOpen.resultForCallback(7,[" + abs + "]);", call("fileopen", "{\"filepath\":\"docs/a.txt\"}"));
		assertEquals(abs, result(call("relpath2abspath", "docs/a.txt")).getString("path"));

		assertEquals(answer(true), call("mkdir", "docs/sub"));
		JSONArray list = result(call("readdir", "{\"path\":\"docs\"}")).getJSONArray("data");
		assertEquals(2, list.length());
		for (int i = 0; i < list.length(); i++) {
			JSONObject entry = list.getJSONObject(i);
			if (entry.getString("Name").equals("a.txt")) {
				assertEquals("no", entry.getString("IsDir"));
				assertEquals("18B", entry.getString("FileSize"));
				assertTrue(entry.getString("ModifyDate").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
			} else {
				assertEquals("yes", entry.getString("IsDir"));
			}
		}

		assertEquals(answer(true).replace("7,", "7, "), call("copyto", "{\"src\":\"docs/a.txt\",\"trg\":\"copy/b.txt\"}"));
		assertEquals("你好，世界！", read("copy/b.txt"));
		assertEquals(answer(false).replace("7,", "7, "), call("copyto", "{\"src\":\"docs/none.txt\",\"trg\":\"copy/c.txt\"}"));
		assertEquals(answer(true).replace("7,", "7, "), call("moveto", "{\"src\":\"copy/b.txt\",\"trg\":\"moved/c.txt\"}"));
		assertFalse(sd("copy/b.txt").exists());
		assertEquals(answer(true).replace("7,", "7, "), call("renfile", "{\"src\":\"moved/c.txt\",\"trg\":\"moved/d.txt\"}"));
		assertEquals(answer(false).replace("7,", "7, "), call("renfile", "{\"src\":\"moved/c.txt\",\"trg\":\"moved/e.txt\"}"));
		assertEquals(answer(true).replace("7,", "7, "), call("rendir", "{\"src\":\"moved\",\"trg\":\"moved2\"}"));
		assertEquals(answer(false).replace("7,", "7, "), call("rendir", "{\"src\":\"moved\",\"trg\":\"moved3\"}"));
		assertEquals("你好，世界！", read("moved2/d.txt"));

		assertEquals(answer(true), call("delfile", "moved2/d.txt"));
		assertEquals(answer(false), call("delfile", "moved2/d.txt"));
		assertEquals(answer(true).replace("7,", "7, "), call("deldir", "docs"));
		assertFalse(sd("docs").exists());
		assertEquals(answer(false).replace("7,", "7, "), call("deldir", "docs"));
		assertEquals(answer(true), call("fileclose", "{}"));
	}

	@Test
	public void pathsOutsideTheAppFolderAreRefused() throws Exception {
		sd("").mkdirs();
		File keep = sd("../keep.txt");
		Files.write(keep.toPath(), "留着".getBytes(StandardCharsets.UTF_8));
		assertEquals(answer(false), call("createfile", "{\"path\":\"../keep.txt\",\"default\":\"改了\"}"));
		try {
			call("delfile", "docs/../../keep.txt");
			fail();
		} catch (SecurityException e) {
		}
		assertEquals("留着", read("../keep.txt"));
	}

	@Test
	public void zipPacksNamedAndTypedFilesAndUnzipExtractsWithPassword() throws Exception {
		call("createfile", "{\"path\":\"docs/a.txt\",\"default\":\"甲\"}");
		call("createfile", "{\"path\":\"docs/b.txt\",\"default\":\"乙\"}");
		call("createfile", "{\"path\":\"docs/c.log\",\"default\":\"丙\"}");
		assertEquals(answer(true).replace("7,", "7, "),
				call("zip", "{\"dirname\":\"docs\",\"files\":[\"a.txt\"],\"filetype\":\".log\",\"targetname\":\"out.zip\"}"));
		List<String> names = new ArrayList<String>();
		for (Object header : new ZipFile(sd("docs/out.zip")).getFileHeaders()) {
			names.add(((net.lingala.zip4j.model.FileHeader) header).getFileName());
		}
		Collections.sort(names);
		assertEquals(Arrays.asList("a.txt", "c.log"), names);

		JSONObject unzip = result(call("unzip", "{\"filename\":\"docs/out.zip\",\"trgdir\":\"unz\"}"));
		assertTrue(unzip.getBoolean("status"));
		assertEquals(sd("unz").getPath(), unzip.getString("abspath"));
		assertEquals("丙", read("unz/c.log"));

		ZipParameters secret = new ZipParameters();
		secret.setEncryptFiles(true);
		secret.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
		secret.setPassword("pw");
		new ZipFile(sd("docs/secret.zip")).addFile(sd("docs/b.txt"), secret);
		assertTrue(result(call("unzip", "{\"filename\":\"docs/secret.zip\",\"trgdir\":\"sec\",\"password\":\"pw\"}")).getBoolean("status"));
		assertEquals("乙", read("sec/b.txt"));

		assertFalse(result(call("unzip", "{\"filename\":\"docs/none.zip\",\"trgdir\":\"x\"}")).getBoolean("status"));
	}
}
