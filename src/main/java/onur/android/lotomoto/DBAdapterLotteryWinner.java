/*
 * Keeps lottery winner rows, each a ticket type, a draw date, how many numbers were known and the
 * amount earned, all as text, in a separate SQLite file. open() must run first to set db, which
 * every insert, query, update and delete method then uses until close().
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
 * Reads and writes the lotterywinners table in its own lotterywinnersdb. Call open() before any
 * other method, because db stays null until then.
 */
public class DBAdapterLotteryWinner {
	public static final String KEY_ROWID= "_id";
	public static final String KEY_TICKET_TYPE= "tickettype";
	public static final String KEY_TICKET_DATE= "ticketdate";
	public static final String KEY_NUMBERS_KNOWN= "numbersknown";
	public static final String KEY_AMOUNT_EARNED= "amountearned";
	
	
	private static final String TAG = "DBAdapterLotteryWinner";
	
	private static final String DATABASE_NAME = "lotterywinnersdb";	
	private static final String DATABASE_TABLE = "lotterywinners";
	/**
	 * A higher value triggers onUpgrade, which drops lotterywinners and rebuilds it with no rows.
	 */
	private static final int DATABASE_VERSION = 1;
	
	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;
	private final Context context;

	/**
	 * Every data column is not null, so any of the four insert or update arguments being null
	 * makes the write fail.
	 */
	private static final String DATABASE_CREATE =
		"create table lotterywinners (_id integer primary key autoincrement, "
		+ "tickettype text not null, ticketdate text not null, "
		+ "numbersknown text not null, amountearned text not null);";
	
	public DBAdapterLotteryWinner (Context ctx){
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
	
	
	public DBAdapterLotteryWinner open() throws SQLException{
		db = DBHelper.getWritableDatabase();
		return this;
	}
	
	public void close(){
		DBHelper.close();
	}
	
	/**
	 * Yields the generated _id of the new row, or -1 when the insert is rejected.
	 */
	public long insertLotteryWinner(String ticketType, String ticketDate, String numbersKnown, String amountEarned){
		ContentValues initialValues = new ContentValues();
		
		initialValues.put(KEY_TICKET_TYPE, ticketType);
		initialValues.put(KEY_TICKET_DATE, ticketDate);
		initialValues.put(KEY_NUMBERS_KNOWN, numbersKnown);
		initialValues.put(KEY_AMOUNT_EARNED, amountEarned);
		
		return db.insert(DATABASE_TABLE, null, initialValues);
	}
	
	public boolean deleteLotteryWinner (long rowId){
		// The numeric rowId goes straight into the where clause; true only when a row with that
		// _id was deleted.
		return db.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	public Cursor getAllLotteryWinners(){
		// Returns all winners in no guaranteed order, with the five columns in the listed order;
		// closing the cursor is the caller's job.
		return db.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_TICKET_TYPE, KEY_TICKET_DATE, KEY_NUMBERS_KNOWN, KEY_AMOUNT_EARNED}, null, null, null, null, null);
	}
	
	/**
	 * The cursor is moved onto its single row before return; if rowId matches nothing the cursor
	 * has no rows and getCount is 0.
	 */
	public Cursor getLotteryWinner(long rowId) throws SQLException{
		Cursor mCursor = 
			db.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_TICKET_TYPE, KEY_TICKET_DATE, KEY_NUMBERS_KNOWN, KEY_AMOUNT_EARNED}, 
					KEY_ROWID + "=" + rowId, null, null, null, null, null);
			if(mCursor != null){
				mCursor.moveToFirst();
			}
			
			return mCursor;
	}
	
	/**
	 * Replaces all four data columns of the row; false means no row had that _id.
	 */
	public boolean updateLotteryWinner (long rowId, String ticketType, String ticketDate, String numbersKnown, String amountEarned){
		ContentValues args = new ContentValues();
		args.put(KEY_TICKET_TYPE, ticketType);
		args.put(KEY_TICKET_DATE, ticketDate);
		args.put(KEY_NUMBERS_KNOWN, numbersKnown);
		args.put(KEY_AMOUNT_EARNED, amountEarned);
		
		return db.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
}
