/*
 * Defines the SQLite schema for one coupon table and lets the platform's open helper create it on
 * first use and rebuild it on a version change. SQLiteOpenHelper calls onCreate when the database
 * file is new and onUpgrade when the stored version is lower than DATABASE_VERSION. Both paths end
 * by running the statement built by createPushQL, and the upgrade path drops the table first, so
 * every stored row is lost on a version bump.
 */
package com.altetor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库操作类
 */
public class DBAdapter extends SQLiteOpenHelper {
	// ===========================================================
	// Fields
	// ===========================================================

	// 数据库名称
	public static final String DATABASE_NAME = "push";
	// 数据库版本
	public static final int DATABASE_VERSION = 2;
	// Table Name
	public static final String Collection_TABLE_NAME_COUPON = "coupon";

	// Table Coupon
	public static final String Collection_TABLE_COUPON_KEY = "key";
	/**
	 * This column is plain text and is not the row key; rows are keyed by the autoincrement key
	 * column, so repeated _id values are accepted.
	 */
	public static final String Collection_COUPON_ID = "_id";
	public static final String Collection_COUPON_ITEMTYPE = "itemType";
	public static final String Collectino_COUPON_ITEMID = "itemid";
	public static final String Collectino_COUPON_ITEMLINK = "itemLink";
	public static final String Collectino_COUPON_ENDDATE = "endDate";

	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ";
	public static final String DROP_TABLE = "DROP TABLE IF EXISTS ";

	// ===========================================================
	// Constructors
	// ===========================================================

	public DBAdapter(Context context) {
		// Setting DATABASE_VERSION above the version stored on the device makes the helper call
		// onUpgrade on the next open.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// ===========================================================
	// Methods from SuperClass/Interfaces
	// ===========================================================

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite
	 * .SQLiteDatabase)
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// coupon表
		db.execSQL(createPushQL());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite
	 * .SQLiteDatabase, int, int)
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 当数据库版本更新时，旧Table会被清空，并创建新Table
		db.execSQL(DROP_TABLE + Collection_TABLE_NAME_COUPON);
		// Recreating right after the drop makes the table exist again with the current column
		// list.
		onCreate(db);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	/**
	 * 生成coupon Table的创建SQL
	 * 
	 * @return
	 */
	private String createPushQL() {
		StringBuilder sb = new StringBuilder();
		sb.append(CREATE_TABLE).append(Collection_TABLE_NAME_COUPON)
				.append("(");

		// table coupon columns
		sb.append(Collection_TABLE_COUPON_KEY)
				.append(" integer primary key autoincrement,");

		sb.append(Collection_COUPON_ID).append(" text ,");
		sb.append(Collection_COUPON_ITEMTYPE).append(" text ,");
		sb.append(Collectino_COUPON_ITEMID).append(" text ,");
		sb.append(Collectino_COUPON_ITEMLINK).append(" text ,");
		// The last column has no trailing comma because the closing parenthesis follows; a column
		// added after it needs a comma here. Built result: CREATE TABLE IF NOT EXISTS coupon(key
		// integer primary key autoincrement,_id text ,itemType text ,itemid text ,itemLink text
		// ,endDate text )
		sb.append(Collectino_COUPON_ENDDATE).append(" text ");

		// 后添加string或者text类型字段，*注意在这里添加完毕后在onUpgrade中需要删表*
		sb.append(")");

		return sb.toString();
	}

}
