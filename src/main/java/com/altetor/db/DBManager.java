/*
 * Gives read access to a prebuilt city database shipped as a raw resource. On the first
 * getInstance call the file is copied from that resource into the app data folder if it is not
 * there yet, then opened. getCity runs prefix lookups on that shared connection. Copy and open
 * errors are only logged, leaving the database field null.
 */
package com.altetor.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import cn.dratalix.android.R;

import com.altetor.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBManager {

	public static final String PACKAGE_NAME = "cn.dratalix/"; // 包名
	public static String DB_NAME = "citys.db"; // 保存的数据库文件名

	/**
	 * Prefixes /data to the platform data directory path and appends the package folder; DB_NAME
	 * is appended to this when opening.
	 */
	public static final String DB_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath()
			+ "/cn.dratalix/";
	private final int BUFFER_SIZE = 400000;

	private SQLiteDatabase database;
	private static Context context;

	public static DBManager adapterInstance;

	private DBManager(Context ctx) {
		context = ctx;
	}

	/**
	 * 加载数据库实例对象(Singleton)
	 */
	public static synchronized DBManager getInstance(Context ctx) {
		if (adapterInstance == null) {
			adapterInstance = new DBManager(ctx);
			adapterInstance.openDatabase();
		}

		return adapterInstance;
	}

	public void openDatabase() {
		try {
			database = this.openDatabase(DB_PATH + DB_NAME);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private SQLiteDatabase openDatabase(String dbfile) {

		SQLiteDatabase database = null;

		try {
			// The copy runs only when the file is missing, so an existing file is reused as is,
			// even if the bundled resource has changed.
			if (!(new File(dbfile).exists())) {// 判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库
				InputStream is = context.getResources().openRawResource(
						R.raw.db_weather); // 欲导入的数据库
				FileOutputStream fos = new FileOutputStream(dbfile);
				byte[] buffer = new byte[BUFFER_SIZE];
				int count = 0;
				// read returns -1 at end of stream, which ends the loop; each pass writes only the
				// count bytes just read, at most BUFFER_SIZE.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
			}

			database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
		} catch (FileNotFoundException e) {
			Log.e("Database", "File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
		}
		return database;
	}

	public void closeDatabase() {
		this.database.close();
	}

	public CityWeather getCity(String name) {
		CityWeather city = null;
		Cursor cur = null;
		String sql_1 = "SELECT * FROM citys where name like ?";
		try {
			// 注意查询语句不应有分号（“;”）
			cur = database.rawQuery(sql_1, new String[] { name + "%" });
			if (cur != null && cur.moveToFirst()) {
				// city is replaced on each row, so the last matching row is returned, and null
				// when nothing matches or the query throws.
				do {
					city = new CityWeather();
					int numColumn = cur.getColumnIndex("name");
					city.setCity_numString(cur.getString(numColumn));
					city.setCity_numString(cur.getString(cur
							.getColumnIndex("city_num")));
				} while (cur.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return city;
	}
}
