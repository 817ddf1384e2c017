/*
 * Opens a second database file, db_aolaigo_am_history, with the same two tables as
 * AccountDbHelper; HistoryStore works through it. onUpgrade reruns the IF NOT EXISTS statements,
 * which only add missing tables.
 */
package hs.csc.com.am.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class HistoryDbHelper extends SQLiteOpenHelper {

	public HistoryDbHelper(Context context) {
		// 如果需要数据库升级，那么升级数据库的版本
		super(context, "db_aolaigo_am_history", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE IF NOT EXISTS t_account (_id integer primary key autoincrement,name varchar(200),time varchar(200))";
		db.execSQL(sql);
		String sql2 = "CREATE TABLE IF NOT EXISTS t_native_goods (_id integer primary key autoincrement,goodsId varchar(20),amount integer)";
		db.execSQL(sql2);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

}
