/*
 * Reads and writes rows of t_account in the database opened by AccountDbHelper. Each method gets a
 * writable database, runs one parameterised statement and closes the database before returning, so
 * no connection is held between calls. Queries return only the name column, with one list entry
 * per matching row.
 */
package hs.csc.com.am.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class AccountStore{   
	private AccountDbHelper dbHelper;  
	public AccountStore(Context context){  
	    dbHelper = new AccountDbHelper(context);  
	}

	    /** 
	     * 执行查询 
	     */  
	    public final ArrayList<String> queryRecent(String limit){  
	        ArrayList<String> list = new ArrayList<String>();    
	        // Any rows are copied into the list before the close below, so the returned list stays
	        // usable after the database is closed.
	        SQLiteDatabase db = dbHelper.getWritableDatabase();
	        //注意下面的sql语句含有参数   
		    System.out.println("查询");  
	        // The time column is text, so "desc" compares strings, not dates. Rows come out newest
	        // first only if the stored format sorts the same way as time, for example "2024-01-05
	        // 08:00" before "2024-01-04 23:59".
	        Cursor c = db.rawQuery("select * from t_account order by time desc limit ?", new String[]{limit});  
	        while(c.moveToNext()){      
	            list.add(c.getString(c.getColumnIndex("name")));  
	        }  
	        db.close();
	        return list;  
	    }  
	          
	    /** 
	     * 增加一条记录 
	     */  
	    public final void insert(String name,String time){  
	        SQLiteDatabase db = dbHelper.getWritableDatabase();
	        System.out.println("插入");  
	        String sql = "insert into t_account (name,time) values (?,?)";  
               
	        db.execSQL(sql, new Object[]{name,time});  
		    System.out.println("插入");  
	         db.close();
	    }  
	      
	    /** 
	     * 查询一条记录 
	     */  
	    public final ArrayList<String> queryByName(String name){    
	        ArrayList<String> list = new ArrayList<String>();    
	        SQLiteDatabase db = dbHelper.getWritableDatabase();  
	        //注意下面的sql语句含有参数   
		    System.out.println("查询信息是否存在");  
	        // The match is exact and case sensitive, and duplicate rows are all returned.
	        // Inserting "bob" twice gives ["bob", "bob"], while an unknown name gives an empty
	        // list, never null.
	        Cursor c = db.rawQuery("select * from t_account where name =?", new String[]{name});  
	        while(c.moveToNext()){     
	            list.add(c.getString(c.getColumnIndex("name")));  
	        }  
	        db.close();
	        return list;  
	    }  
	     
	    public final void deleteByName(String name){  
	        SQLiteDatabase db = dbHelper.getWritableDatabase();  
	        String whereclause="name=?"; 
	        String [] whereArgs={name};  
	        // This removes every row with this name, not just one.
	        db.delete("t_account", whereclause, whereArgs);
	        db.close();
	    }  
	      
}
