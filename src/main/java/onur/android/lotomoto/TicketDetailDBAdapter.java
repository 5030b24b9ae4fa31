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
 * Adapter over the ticketdetails table; open() must come before any other method, since mDb stays
 * null until then.
 */
public class TicketDetailDBAdapter {
	// Table name and variables.
	public static final String DATABASE_TABLE = "ticketdetails";

	public static final String KEY_ROWID = "_id";
	public static final String KEY_TICKET_ID = "ticketid";
	public static final String KEY_COLUMN_NUMBER = "columnnumber";
	public static final String KEY_NUMBERS = "numbers";
	public static final String KEY_NUMBERS_KNOWN = "numbersknown";
	public static final String KEY_AMOUNT_EARNED = "amountearned";

	// Loging constant.
	public static final String TAG = "DBAdapterTicketDetail";

	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private final Context mCtx;

	// Helper class for treating with ticket details of tickets.
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// DBAdapter's file name and version; a helper with a lower version than the file
			// fails on open when the default downgrade throws.
			super(context, DBAdapter.DATABASE_NAME, null, DBAdapter.DATABASE_VERSION);
		}

		/**
		 * This helper never creates or migrates tables.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public TicketDetailDBAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	// Open database for transactions.
	public TicketDetailDBAdapter open() throws SQLException {
		// Each open() builds a fresh helper and returns this for chaining.
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	// Close database after transactions.
	public void close() {
		// Closing the helper also closes mDb; open() is needed again before further use.
		mDbHelper.close();
	}

	// Insert new detail of a ticket into database.
	public long insertTicketDetail(long ticketID, String columnNumber,
			String numbers, String numbersKnown, String amountEarned) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_TICKET_ID, ticketID);
		initialValues.put(KEY_COLUMN_NUMBER, columnNumber);
		initialValues.put(KEY_NUMBERS, numbers);
		initialValues.put(KEY_NUMBERS_KNOWN, numbersKnown);
		initialValues.put(KEY_AMOUNT_EARNED, amountEarned);

		// Returns the new row id, or -1 if the insert fails.
		return mDb.insert(DATABASE_TABLE, null, initialValues);
	}

	// Delete TicketDetail according to given id.
	public boolean deleteTicketDetail(long rowId) {
		return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}

	// Delete TicketDetail according to associated ticket id.
	public boolean deleteTicketDetailByTicketID(long ticketID) {
		// Removes every detail of the ticket at once; false when it had none.
		return mDb.delete(DATABASE_TABLE, KEY_TICKET_ID + "=" + ticketID, null) > 0;
	}

	// Delete all TicketDetail lines from database.
	public boolean deleteAllTicketDetails() {
		// A null where clause removes every row.
		return mDb.delete(DATABASE_TABLE, null, null) > 0;
	}

	// Get all TicketDetail lines from database.
	public List<TicketDetail> getAllTicketDetails() throws SQLException {
		List<TicketDetail> ticketDetails = new ArrayList<TicketDetail>();
		String[] columns = new String[] { KEY_ROWID, KEY_TICKET_ID,
				KEY_COLUMN_NUMBER, KEY_NUMBERS, KEY_NUMBERS_KNOWN,
				KEY_AMOUNT_EARNED };
		Cursor cursor = mDb.query(DATABASE_TABLE, columns, null, null, null,
				null, null);

		// On an empty result the cursor is already after the last row, so an empty list is
		// returned.
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			TicketDetail ticketDetail = cursorToTicketDetail(cursor);
			ticketDetails.add(ticketDetail);
			cursor.moveToNext();
		}
		// Close cursor.
		cursor.close();
		return ticketDetails;
	}

	/**
	 * Column indexes follow the projection: _id, ticketid, column number, numbers, numbers known,
	 * amount.
	 */
	private TicketDetail cursorToTicketDetail(Cursor cursor) {
		TicketDetail ticketDetail = new TicketDetail(cursor.getInt(0),
				cursor.getInt(1), cursor.getString(2), cursor.getString(3),
				cursor.getString(4), cursor.getString(5));
		return ticketDetail;
	}

	// Get TicketDetail line from database according to given ID.
	public Cursor getTicketDetailByID(long rowId) throws SQLException {
		String[] columns = new String[] { KEY_ROWID, KEY_TICKET_ID,
				KEY_COLUMN_NUMBER, KEY_NUMBERS, KEY_NUMBERS_KNOWN,
				KEY_AMOUNT_EARNED };

		Cursor mCursor = mDb.query(true, DATABASE_TABLE, columns, KEY_ROWID
				+ "=" + rowId, null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}

		// The cursor is returned open at its first row; the caller must close it. With no match it
		// is already after the last row.
		return mCursor;
	}

	// Get all ticket details from database that associated to a given Ticket
	// ID.
	public List<TicketDetail> getAllTicketDetailsByTicketID(long ticketID)
			throws SQLException {
		List<TicketDetail> ticketDetails = new ArrayList<TicketDetail>();
		String[] columns = new String[] { KEY_ROWID, KEY_TICKET_ID,
				KEY_COLUMN_NUMBER, KEY_NUMBERS, KEY_NUMBERS_KNOWN,
				KEY_AMOUNT_EARNED };

		// Distinct never merges rows here because _id is part of the projection.
		Cursor mCursor = mDb.query(true, DATABASE_TABLE, columns, KEY_TICKET_ID
				+ "=" + ticketID, null, null, null, null, null);

		mCursor.moveToFirst();

		while (!mCursor.isAfterLast()) {
			TicketDetail ticketDetail = cursorToTicketDetail(mCursor);
			ticketDetails.add(ticketDetail);
			mCursor.moveToNext();
		}

		mCursor.close();
		return ticketDetails;
	}

	// Update ticket details according to given variables.
	public boolean updateTicket(long rowId, long ticketID, String columnNumber,
			String numbers, String numbersKnown, String amountEarned) {
		ContentValues args = new ContentValues();
		args.put(KEY_TICKET_ID, ticketID);
		args.put(KEY_COLUMN_NUMBER, columnNumber);
		args.put(KEY_NUMBERS, numbers);
		args.put(KEY_NUMBERS_KNOWN, numbersKnown);
		args.put(KEY_AMOUNT_EARNED, amountEarned);
		// Ticket ID is rewritten too, so this can move a detail to another ticket. True when at
		// least one row changed.
		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
}
