package onur.android.lotomoto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the notificationalarms table in the shared lotomotodb file. Call open before any query and
 * close after.
 */
public class NotificationAlarmDBAdapter 
{
	public static final String KEY_ROWID = "_id";	
	public static final String KEY_TICKET_TYPE = "tickettype";	
	public static final String KEY_TICKET_ID = "ticketid";
	public static final String KEY_YEAR = "year";
	public static final String KEY_MONTH = "month";
	public static final String KEY_DAY = "day";
	public static final String KEY_HOUR = "hour";
	public static final String KEY_MINUTE = "minute";
	public static final String KEY_IS_COMPLETED = "iscompleted";
	public static final String TAG = "NotificationAlarmDBAdapter";

	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	public static final String DATABASE_TABLE = "notificationalarms";

	private final Context mCtx;

	/**
	 * Neither callback creates the notificationalarms table, so every query here depends on it
	 * already existing in lotomotodb. Version 9 is requested for the shared file. Opening it with
	 * a lower version fails by default in SQLiteOpenHelper.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DBAdapter.DATABASE_NAME, null, DBAdapter.DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) 
		{			
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{			
		}
	}


	public NotificationAlarmDBAdapter(Context ctx) 
	{
		this.mCtx = ctx;
	}

	/**
	 * Open the database for writing.
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialization call)
	 * @throws SQLException
	 *             if the database could not be opened
	 */
	public NotificationAlarmDBAdapter open() throws SQLException 
	{
		// A new helper is made on each open, so each open must be paired with its own close.
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() 
	{
		mDbHelper.close();
	}

	/**
	 * Insert a new notification alarm
	 * 
	 * @return the row id of the new alarm, or -1 on error
	 */
	public long insertNotificationAlarm(String ticketType, int ticketId, int year, int month, int day, int hour, int minute, String isCompleted) 
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_TICKET_TYPE, ticketType);
		initialValues.put(KEY_TICKET_ID, ticketId);
		initialValues.put(KEY_YEAR, year);
		initialValues.put(KEY_MONTH, month);
		initialValues.put(KEY_DAY, day);
		initialValues.put(KEY_HOUR, hour);
		initialValues.put(KEY_MINUTE, minute);	
		initialValues.put(KEY_IS_COMPLETED, isCompleted);	
		return mDb.insert(DATABASE_TABLE, null, initialValues);
	}

	/**
	 * Delete the notification alarm with the given rowId
	 * 
	 * @param rowId
	 *            id of alarm to delete
	 * @return true if deleted, false otherwise
	 */
	public boolean deleteNotificationAlarm(long rowId) {

		// The id is numeric, so it is concatenated into the where clause without quoting.
		return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	/**
	 * Delete the notification alarms of the given ticketId
	 * 
	 * @param ticketId
	 *            id of the ticket whose alarms are deleted
	 * @return true if deleted, false otherwise
	 */
	public boolean deleteNotificationAlarmByTicketId(int ticketId) {

		return mDb.delete(DATABASE_TABLE, KEY_TICKET_ID + "=" + ticketId, null) > 0;
	}
	
	/**
	 * Delete all notification alarms
	 * 
	 * @return true if any were deleted, false otherwise
	 */
	public boolean deleteAllNotificationAlarms() {

		return mDb.delete(DATABASE_TABLE, null, null) > 0;
	}

	/**
	 * Return all notification alarms
	 * 
	 * @return list of all notification alarms
	 */
	public  List<NotificationAlarm> getAllNotificationAlarms() throws SQLException
	{
		List<NotificationAlarm> notificationAlarms = new ArrayList<NotificationAlarm>();

		// No order is given, so rows come back in whatever order SQLite returns.
		Cursor cursor = mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_TICKET_TYPE, KEY_TICKET_ID, KEY_YEAR,
				KEY_MONTH, KEY_DAY, KEY_HOUR, KEY_MINUTE, KEY_IS_COMPLETED }, null, null, null, null, null);

		// On an empty table isAfterLast is true at once, so an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) 
		{
			NotificationAlarm notificationAlarm = cursorToNotificationAlarm(cursor);
			notificationAlarms.add(notificationAlarm);
			cursor.moveToNext();
		}

		cursor.close();
		return notificationAlarms;
	}

	private NotificationAlarm cursorToNotificationAlarm(Cursor cursor) 
	{		
		// Indexes follow the projection order used in the queries. Change both together.
		NotificationAlarm notificationAlarm = new NotificationAlarm(
				cursor.getInt(0), cursor.getString(1),
				cursor.getInt(2), cursor.getInt(3),
				cursor.getInt(4), cursor.getInt(5),
				cursor.getInt(6), cursor.getInt(7),
				cursor.getString(8));
		return notificationAlarm;
	}

	/**
	 * Return the notification alarm that matches the given ID
	 * 
	 * @param rowId
	 *            id of alarm to retrieve
	 * @return the matching alarm, or null if none matches
	 */
	public NotificationAlarm getNotificationAlarm(long rowId) throws SQLException 
	{
		NotificationAlarm notificationAlarm = null;
		Cursor mCursor =

		mDb.query(true, DATABASE_TABLE, new String[] { KEY_ROWID, KEY_TICKET_TYPE, KEY_TICKET_ID, KEY_YEAR,
				KEY_MONTH, KEY_DAY, KEY_HOUR, KEY_MINUTE, KEY_IS_COMPLETED }, KEY_ROWID + "=" + rowId, null,
				null, null, null, null);
		if (mCursor != null) 
		{
			mCursor.moveToFirst();
		}	
		// The row id is unique, so at most one row matches. With none, null is returned.
		while (!mCursor.isAfterLast()) 
		{
			notificationAlarm = cursorToNotificationAlarm(mCursor);					
			mCursor.moveToNext();
		}		
		mCursor.close();
		return notificationAlarm; 
	}

	/**
	 * Return the first notification alarm of the given ticketID
	 * 
	 * @param ticketId
	 *            id of the ticket whose alarm is retrieved
	 * @return the first matching alarm
	 */
	public NotificationAlarm getNotificationAlarmsByTicketId(int ticketId) throws SQLException 
	{
		List<NotificationAlarm> notificationAlarms = new ArrayList<NotificationAlarm>();
		Cursor cursor =
				mDb.query(true, DATABASE_TABLE, new String[] { KEY_ROWID, KEY_TICKET_TYPE, KEY_TICKET_ID, KEY_YEAR,
						KEY_MONTH, KEY_DAY, KEY_HOUR, KEY_MINUTE, KEY_IS_COMPLETED }, KEY_TICKET_ID + "=" + ticketId, null,
						null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) 
		{
			NotificationAlarm notificationAlarm = cursorToNotificationAlarm(cursor);
			notificationAlarms.add(notificationAlarm);
			cursor.moveToNext();
		}

		cursor.close();
		// Callers must make sure the ticket has an alarm. With none, get(0) throws
		// IndexOutOfBoundsException.
		return notificationAlarms.get(0);
	}


	/**
	 * Update the notification alarm using the details provided. The alarm to be
	 * updated is specified using the rowId, and it is altered to use the values
	 * passed in
	 * 
	 * @param rowId
	 *            id of alarm to update
	 * @return true if the alarm was successfully updated, false otherwise
	 */
	public boolean updateNotificationAlarm(long rowId, String ticketType, int ticketId, int year, int month, 
			int day, int hour, int minute, String isComplete) {
		ContentValues args = new ContentValues();
		args.put(KEY_TICKET_TYPE, ticketType);
		args.put(KEY_TICKET_ID, ticketId);
		args.put(KEY_YEAR, year);
		args.put(KEY_MONTH, month);
		args.put(KEY_DAY, day);
		args.put(KEY_HOUR, hour);
		args.put(KEY_MINUTE, minute);
		args.put(KEY_IS_COMPLETED, isComplete);
		// Every column is overwritten, so callers pass the full set of values.
		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
}
