/*
 * Wraps the tickets table in SQLiteDatabase calls. open() builds a helper on DBAdapter's file and
 * keeps a writable handle, each read, insert, update or delete then runs on that handle, and
 * close() releases it. Reads select the five columns in one fixed order and turn each row into a
 * Ticket through cursorToTicket. The helper's onCreate and onUpgrade do nothing, so this class
 * never creates or alters the table.
 */
package onur.android.lotomoto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class TicketDBAdapter {
	// Table name.
	public static final String DATABASE_TABLE = "tickets";

	// Variables.
	public static final String KEY_ROWID = "_id";
	public static final String KEY_TICKETTYPE = "tickettype";
	public static final String KEY_TICKETDATE = "ticketdate";
	public static final String KEY_AMOUNTEARNED = "amountearned";
	public static final String KEY_ISCHECKED = "ischecked";

	// Loging string.
	public static final String TAG = "DBAdapterTicket";

	/**
	 * Both stay null until open() runs; every data method uses mDb and close() uses mDbHelper, so
	 * calling any of them first throws NullPointerException.
	 */
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private final Context mCtx;

	// Control class for getting data from DB.
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// DBAdapter's file name and version, shared with the other helpers of that file,
			// because a helper with a lower version than the file fails on open when the default
			// downgrade throws.
			super(context, DBAdapter.DATABASE_NAME, null, DBAdapter.DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public TicketDBAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	// Prepairing database.
	public TicketDBAdapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	// Close database.
	public void close() {
		// Closing the helper closes the handle it returned, so mDb must not be used again until
		// open() is called.
		mDbHelper.close();
	}

	// Insert ticket into database.
	public long insertTicket(String ticketType, String ticketDate,
			String amountEarned, String isChecked) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_TICKETTYPE, ticketType);
		initialValues.put(KEY_TICKETDATE, ticketDate);
		initialValues.put(KEY_AMOUNTEARNED, amountEarned);
		initialValues.put(KEY_ISCHECKED, isChecked);

		// SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so callers
		// must check for it.
		return mDb.insert(DATABASE_TABLE, null, initialValues);
	}

	// Delete ticket according to given id.
	public boolean deleteTicket(long rowId) {
		// The long ID is spliced in directly, so rowId 5 gives _id=5; the result is true only if
		// at least one row was removed.
		return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}

	// Delete all tickets.
	public boolean deleteAllTickets() {
		// A null WHERE clause deletes every row, so this returns false when the table was already
		// empty.
		return mDb.delete(DATABASE_TABLE, null, null) > 0;
	}

	// Get all tickets.
	public List<Ticket> getAllTickets() throws SQLException {
		List<Ticket> tickets = new ArrayList<Ticket>();
		String[] columns = new String[] { KEY_ROWID, KEY_TICKETTYPE,
				KEY_TICKETDATE, KEY_AMOUNTEARNED, KEY_ISCHECKED };

		Cursor cursor = mDb.query(DATABASE_TABLE, columns, null, null, null,
				null, null);

		// On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list comes back.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Ticket ticket = cursorToTicket(cursor);
			tickets.add(ticket);
			cursor.moveToNext();
		}
		// Close cursor.
		cursor.close();
		return tickets;
	}

	/**
	 * Reads fields by position, so it relies on each caller's column array being ordered _id,
	 * tickettype, ticketdate, amountearned, ischecked.
	 */
	private Ticket cursorToTicket(Cursor cursor) {
		Ticket ticket = new Ticket(cursor.getInt(0), cursor.getString(1),
				cursor.getString(2), cursor.getString(3), cursor.getString(4));
		return ticket;
	}

	// Get ticket from database.
	public Ticket getTicket(long rowId) throws SQLException {
		// Stays null when no row has the given ID, so callers receive null rather than an
		// exception.
		Ticket tick = null;
		String[] columns = new String[] { KEY_ROWID, KEY_TICKETTYPE,
				KEY_TICKETDATE, KEY_AMOUNTEARNED, KEY_ISCHECKED };

		Cursor mCursor = mDb.query(true, DATABASE_TABLE, columns, KEY_ROWID
				+ "=" + rowId, null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}

		// Keep the last matching row.
		while (!mCursor.isAfterLast()) {
			tick = cursorToTicket(mCursor);
			mCursor.moveToNext();
		}

		// Close cursor.
		mCursor.close();
		return tick;
	}

	// Get tickets according to ticket type.
	public List<Ticket> getTicketsByType(String type) throws SQLException {
		List<Ticket> tickets = new ArrayList<Ticket>();
		String[] columns = new String[] { KEY_ROWID, KEY_TICKETTYPE,
				KEY_TICKETDATE, KEY_AMOUNTEARNED, KEY_ISCHECKED };

		// The value is placed in the clause unquoted, so type "2" produces the selection
		// tickettype=2.
		Cursor cursor = mDb.query(true, DATABASE_TABLE, columns, KEY_TICKETTYPE
				+ "=" + type, null, null, null, null, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			Ticket ticket = cursorToTicket(cursor);
			tickets.add(ticket);
			cursor.moveToNext();
		}
		// Close cursor.
		cursor.close();
		return tickets;
	}

	// Get tickets according to chekced status.
	public List<Ticket> getTicketsByCheckedStatus(String checked)
			throws SQLException {
		List<Ticket> tickets = new ArrayList<Ticket>();
		String[] columns = new String[] { KEY_ROWID, KEY_TICKETTYPE,
				KEY_TICKETDATE, KEY_AMOUNTEARNED, KEY_ISCHECKED };

		Cursor cursor = mDb.query(true, DATABASE_TABLE, columns, KEY_ISCHECKED
				+ "=" + checked, null, null, null, null, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			Ticket ticket = cursorToTicket(cursor);
			tickets.add(ticket);
			cursor.moveToNext();
		}
		// Close cursor.
		cursor.close();
		return tickets;
	}

	// Get tickets according to date.
	public List<Ticket> getTicketsByTicketDate(String date) throws SQLException {
		List<Ticket> tickets = new ArrayList<Ticket>();
		String[] columns = new String[] { KEY_ROWID, KEY_TICKETTYPE,
				KEY_TICKETDATE, KEY_AMOUNTEARNED, KEY_ISCHECKED };

		// The date goes in as a bound ? argument, so it is matched as one string value whatever
		// characters it holds.
		Cursor cursor = mDb.query(true, DATABASE_TABLE, columns, KEY_TICKETDATE
				+ "=?", new String[] { date }, null, null, null, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			Ticket ticket = cursorToTicket(cursor);
			tickets.add(ticket);
			cursor.moveToNext();
		}
		// Close cursor.
		cursor.close();
		return tickets;
	}

	public boolean updateTicket(long rowId, String ticketType,
			String ticketDate, String amountEarned, String isChecked) {
		ContentValues args = new ContentValues();
		args.put(KEY_TICKETTYPE, ticketType);
		args.put(KEY_TICKETDATE, ticketDate);
		args.put(KEY_AMOUNTEARNED, amountEarned);
		args.put(KEY_ISCHECKED, isChecked);
		// Overwrites all four data columns, so changing one field needs the current values of the
		// others; the result is true only if a row with rowId was updated.
		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
}
