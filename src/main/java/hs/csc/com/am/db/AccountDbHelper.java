/*
 * Creates the SQLite database db_aolaigo_am at version 1 with two tables, t_account (name, time)
 * and t_native_goods (goodsId, amount), which AccountStore reads and writes.
 */
package hs.csc.com.am.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AccountDbHelper extends SQLiteOpenHelper {   
	  
    public AccountDbHelper(Context context) { 
        super(context, "db_aolaigo_am", null, 1);   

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
        // Both statements in onCreate use IF NOT EXISTS, so an upgrade only adds a missing table
        // and keeps existing rows.
        onCreate(db);  
    }  

  
}
