/*
 * Wraps DBAdapter in one process-wide instance that holds a single open SQLiteDatabase for the
 * coupon table. getInstance builds the instance and opens it for writing on the first call.
 * insertConnection and havePuId both use the shared db field, so they rely on that open database.
 * close shuts the adapter, which also closes the database it handed out.
 */
package com.altetor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.altetor.json.response.getPushForAndroidJson;
import com.altetor.util.Log;

/**
 * 数据库Helper
 */
public class DBHelper {
	// ===========================================================
	// Fields
	// ===========================================================

	private Context context;
	private SQLiteDatabase db;
	private DBAdapter dbAdapter;

	/**
	 * Created once, under the class lock in getInstance; the Context from that first call is kept
	 * for as long as the instance lives.
	 */
	private static DBHelper adapterInstance;

	// ===========================================================
	// Constructors
	// ===========================================================

	/**
	 * 构造函数
	 */
	private DBHelper(Context ctx) {
		context = ctx;
		dbAdapter = new DBAdapter(context);
	}

	/**
	 * 加载数据库实例对象(Singleton)
	 */
	public static synchronized DBHelper getInstance(Context ctx) {
		// Only the first call opens the database; later calls return the same instance and ignore
		// their ctx argument.
		if (adapterInstance == null) {
			adapterInstance = new DBHelper(ctx);
			adapterInstance.openWriteable();
		}

		return adapterInstance;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void openWriteable() throws SQLException {
		db = dbAdapter.getWritableDatabase();
	}

	public void openReadable() throws SQLException {
		db = dbAdapter.getReadableDatabase();
	}

	/**
	 * The null check makes a second close call do nothing.
	 */
	public void close() {
		if (dbAdapter != null) {
			dbAdapter.close();
			dbAdapter = null;
		}
	}

	// 数据库添加数据
	public long insertConnection(getPushForAndroidJson merchant) {

		// The key column is left out so SQLite assigns it; insert returns the new row id, or -1
		// when the insert fails.
		ContentValues initialValues = new ContentValues();
		initialValues.put(DBAdapter.Collection_COUPON_ID, merchant.getId());
		initialValues.put(DBAdapter.Collection_COUPON_ITEMTYPE,
				merchant.getItemType());
		initialValues
				.put(DBAdapter.Collectino_COUPON_ITEMID, merchant.getItemId());
		initialValues.put(DBAdapter.Collectino_COUPON_ITEMLINK,
				merchant.getItemLink());
		initialValues.put(DBAdapter.Collectino_COUPON_ENDDATE,
				merchant.getEndData());
		return db.insert(DBAdapter.Collection_TABLE_NAME_COUPON, null,
				initialValues);
	}

	public boolean havePuId(String pushId) {
		// Reads every row with all columns and compares _id in Java, so the cost grows with the
		// table size.
		Cursor cursor = db.query(DBAdapter.Collection_TABLE_NAME_COUPON, null,
				null, null, null, null, null);
		while (cursor.moveToNext()) {
			String ID = cursor.getString(cursor
					.getColumnIndex(DBAdapter.Collection_COUPON_ID));
			Log.i("ljw", "数据库的" + ID + " 推送的ID" + pushId);
			// Rows with a null _id are skipped. The cursor is closed before the early true return
			// and again after the loop, so it is released on both paths.
			if (ID != null) {
				if (ID.equals(pushId)) {
					cursor.close();
					return true;
				}
			}

		}
		cursor.close();
		return false;
	}

}
