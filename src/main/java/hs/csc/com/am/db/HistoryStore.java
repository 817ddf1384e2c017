package hs.csc.com.am.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Same queries as AccountStore, run against the separate history database. Each call opens the
 * database and closes it again; the calls on one store run one at a time, so one call's close
 * never lands while another call of the same store is still using the database.
 */
public class HistoryStore{   
	private static HistoryStore instance;
	private HistoryDbHelper historyHelper;  
	
	/**
	 * The lock lets concurrent first calls build a single instance. Only the first caller's
	 * context reaches HistoryDbHelper, and later contexts are ignored.
	 */
	public static HistoryStore getInstance(Context context) {
		if (instance == null) {
			synchronized (HistoryStore.class) {
				if (instance == null) {
					instance = new HistoryStore(context);
				}
			}
		}
		return instance;
	}

	
	
	/**
	 * Still public, so instances can also be made outside getInstance.
	 */
	public HistoryStore(Context context){  
	    historyHelper = new HistoryDbHelper(context);  
	}

	    /** 
	     * 执行查询 
	     */  
	    public final synchronized ArrayList<String> queryRecent(String limit){  
	        ArrayList<String> list = new ArrayList<String>();    
	        SQLiteDatabase db = historyHelper.getWritableDatabase();
	        //注意下面的sql语句含有参数   
		    System.out.println("查询");  
	        // limit is bound as text. Rows come newest first by the text order of time.
	        Cursor c = db.rawQuery("select * from t_account order by time desc limit ?", new String[]{limit});  
	        while(c.moveToNext()){      
	            list.add(c.getString(c.getColumnIndex("name")));  
	        }  
	        c.close();
	        db.close();
	        return list;  
	    }  
	          
	    /** 
	     * 增加一条记录 
	     */  
	    public final synchronized void insert(String name,String time){  
	        SQLiteDatabase db = historyHelper.getWritableDatabase();
	        System.out.println("插入");  
	        String sql = "insert into t_account (name,time) values (?,?)";  
               
	        db.execSQL(sql, new Object[]{name,time});  
		    System.out.println("插入");  
	         db.close();
	    }  
	      
	    /** 
	     * 查询一条记录 
	     */  
	    public final synchronized ArrayList<String> queryByName(String name){    
	        ArrayList<String> list = new ArrayList<String>();    
	        SQLiteDatabase db = historyHelper.getWritableDatabase();  
	        //注意下面的sql语句含有参数   
		    System.out.println("查询信息是否存在");  
	        // Returns one name per matching row, so an empty list means the name is absent.
	        Cursor c = db.rawQuery("select * from t_account where name =?", new String[]{name});  
	        while(c.moveToNext()){     
	            list.add(c.getString(c.getColumnIndex("name")));  
	        }  
	        c.close();
	        db.close();
	        return list;  
	    }  
	     
	    public final synchronized void deleteByName(String name){  
	        SQLiteDatabase db = historyHelper.getWritableDatabase();  
	        String whereclause="name=?"; 
	        String [] whereArgs={name};  
	        // Deletes every row with this name.
	        db.delete("t_account", whereclause, whereArgs);
	        db.close();
	    }  
}
