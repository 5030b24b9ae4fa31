/*
 * Stores lottery result rows, each a ticket type, a date and the drawn numbers as text, in a
 * SQLite file of their own. Callers go through open(), then the insert, query, update and delete
 * methods that share db, then close().
 */
package onur.android.lotomoto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Reads and writes the lotteryresults table in its own lotteryresultsdb. Every method except open
 * and close uses db, which stays null until open() is called.
 */
public class DBAdapterLotteryResult {
	public static final String KEY_ROWID= "_id";
	public static final String KEY_TICKET_TYPE= "tickettype";
	public static final String KEY_TICKET_DATE= "ticketdate";
	public static final String KEY_NUMBERS= "numbers";
	
	private static final String TAG = "DBAdapterLotteryResult";
	
	private static final String DATABASE_NAME = "lotteryresultsdb";	
	private static final String DATABASE_TABLE = "lotteryresults";
	/**
	 * Raising this makes onUpgrade drop lotteryresults and recreate it empty.
	 */
	private static final int DATABASE_VERSION = 1;
	
	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;
	private final Context context;

	/**
	 * All three data columns are not null, so inserting a null argument fails.
	 */
	private static final String DATABASE_CREATE =
		"create table lotteryresults (_id integer primary key autoincrement, "
		+ "tickettype text not null, ticketdate text not null, numbers text not null);";
	
	public DBAdapterLotteryResult (Context ctx){
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
	
	private static class DatabaseHelper extends SQLiteOpenHelper{
		
		DatabaseHelper (Context context){
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);			
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);	
		}
	}
	
	
	public DBAdapterLotteryResult open() throws SQLException{
		db = DBHelper.getWritableDatabase();
		return this;
	}
	
	public void close(){
		DBHelper.close();
	}
	
	/**
	 * Returns the new row's _id, for example 1 for the first row in an empty table, or -1 if
	 * SQLite rejects the row.
	 */
	public long insertLotteryResult(String ticketType, String ticketDate, String numbers){
		ContentValues initialValues = new ContentValues();
		
		initialValues.put(KEY_TICKET_TYPE, ticketType);
		initialValues.put(KEY_TICKET_DATE, ticketDate);
		initialValues.put(KEY_NUMBERS, numbers);
		
		return db.insert(DATABASE_TABLE, null, initialValues);
	}
	
	public boolean deleteLotteryResult (long rowId){
		// Since _id is the primary key, at most one row matches, so true means that row was
		// removed and false means no such _id.
		return db.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	public Cursor getAllLotteryResults(){
		// Null selection and ordering return every row in no set order; the caller owns the cursor
		// and must close it.
		return db.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_TICKET_TYPE, KEY_TICKET_DATE, KEY_NUMBERS}, null, null, null, null, null);
	}
	
	/**
	 * moveToFirst places the cursor on the matching row; when no row has that _id the cursor is
	 * empty and reading a column throws, so check getCount first.
	 */
	public Cursor getLotteryResult(long rowId) throws SQLException{
		Cursor mCursor = 
			db.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_TICKET_TYPE, KEY_TICKET_DATE, KEY_NUMBERS}, 
					KEY_ROWID + "=" + rowId, null, null, null, null, null);
			if(mCursor != null){
				mCursor.moveToFirst();
			}
			
			return mCursor;
	}
	
	/**
	 * Overwrites type, date and numbers of the row and returns true only if a row with rowId
	 * existed.
	 */
	public boolean updateLotteryResult (long rowId, String ticketType, String ticketDate, String columnNumber, String numbers){
		ContentValues args = new ContentValues();
		args.put(KEY_TICKET_TYPE, ticketType);
		args.put(KEY_TICKET_DATE, ticketDate);
		args.put(KEY_NUMBERS, numbers);
		
		return db.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
}
