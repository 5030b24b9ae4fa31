package onur.android.lotomoto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class TicketSaveLimitDBAdapter {
	
	// Database fields
	public static final String KEY_ROWID = "_id";
    public static final String KEY_TICKETTYPE = "tickettype";
    public static final String KEY_TICKETMONTH = "ticketmonth";  
    public static final String KEY_TICKETYEAR = "ticketyear";
    public static final String KEY_DATESAVED = "datesaved";
    
    public static final String TAG = "DBAdapterTicketSaveLimit";
    
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;
	
    public static final String DATABASE_TABLE = "ticketsavelimits";

    /**
     * Helper whose create and upgrade callbacks are both empty, so it never creates or changes the
     * ticketsavelimits table; every query here relies on the table already existing in
     * "lotomotodb".
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        
    	DatabaseHelper(Context context) {
            // Opening at version 9 with an empty onUpgrade means a lower stored version is only
            // stamped 9; no schema change is made here.
            super(context, "lotomotodb", null, 9);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
    
    private final Context mCtx;

    public TicketSaveLimitDBAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Open the database. If it cannot be opened, try to create a new
     * instance of the database. If it cannot be created, throw an exception to
     * signal the failure
     * 
     * @return this (self reference, allowing this to be chained in an
     *         initialisation call)
     * @throws SQLException if the database could be neither opened or created
     */
    public TicketSaveLimitDBAdapter open() throws SQLException {
    	
        mDbHelper = new DatabaseHelper(mCtx);
        // open() must run before any other method, or mDb is still null.
        mDb = mDbHelper.getWritableDatabase();
        
        return this;
    }

    public void close() {
        // After this, mDb must not be used until open() is called again.
        mDbHelper.close();
    }
    
    public long insertTicketSaveLimit(String ticketType, String ticketMonth, String ticketYear, String dateSaved) {
        
    	ContentValues initialValues = new ContentValues();         
        initialValues.put(KEY_TICKETTYPE, ticketType);
        initialValues.put(KEY_TICKETMONTH, ticketMonth);
        initialValues.put(KEY_TICKETYEAR, ticketYear);
        initialValues.put(KEY_DATESAVED, dateSaved);

        // Returns the new row id, or -1 if SQLite rejects the insert.
        return mDb.insert(DATABASE_TABLE, null, initialValues);
    }
    
    /**
     * Delete the ticket save limit with the given rowId
     * 
     * @param rowId id of the ticket save limit to delete
     * @return true if deleted, false otherwise
     */
    public boolean deleteTicketSaveLimit(long rowId) {

        // rowId is a long, so only digits can reach the concatenated clause.
        return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }
    
    /**
     * Delete all ticket save limits
     * 
     * @return true if any were deleted, false otherwise
     */
    public boolean deleteAllTicketSaveLimits() {

        return mDb.delete(DATABASE_TABLE, null, null) > 0 ;
    }
    
    /**
     * Return a list of all ticket save limits in the database
     * 
     * @return list of all ticket save limits
     */
    public List<TicketSaveLimit> getAllTicketSaveLimits() throws SQLException {
    	
    	List<TicketSaveLimit> bodies = new ArrayList<TicketSaveLimit>();
    	
        Cursor cursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_TICKETTYPE, KEY_TICKETMONTH, KEY_TICKETYEAR, KEY_DATESAVED}, 
                null, null, null, null, null);
        
        // On an empty table moveToFirst() fails and isAfterLast() is already true, so an empty
        // list is returned.
        cursor.moveToFirst();
        
        while (!cursor.isAfterLast()) {
        	TicketSaveLimit ticketSaveLimit = cursorToTicketSaveLimit(cursor);
        	bodies.add(ticketSaveLimit);
        	cursor.moveToNext();
        } 
        // make sure to close the cursor
        cursor.close();
        
        return bodies;    
    }
    
    private TicketSaveLimit cursorToTicketSaveLimit(Cursor cursor) {
    	// Indexes follow the projection order used by both queries: _id, type, month, year, date
    	// saved.
    	TicketSaveLimit ticketSaveLimit = new TicketSaveLimit(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
        
    	return ticketSaveLimit;
    }
    
    /**
     * Return the ticket save limit that matches the given rowId
     * 
     * @param rowId id of the ticket save limit to retrieve
     * @return matching ticket save limit, or null if not found
     * @throws SQLException if it could not be retrieved
     */
    public TicketSaveLimit getTicketSaveLimit(long rowId) throws SQLException {

        Cursor mCursor = mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_TICKETTYPE, KEY_TICKETMONTH, KEY_TICKETYEAR, KEY_DATESAVED}, 
        		KEY_ROWID + "=" + rowId, null, null, null, null, null);
        TicketSaveLimit ticketSaveLimit = null;
        
        if (mCursor != null) {
            
        	mCursor.moveToFirst();
        }
        
        // With no match the loop never runs and null is returned; with several matches the last
        // row would win.
        while (!mCursor.isAfterLast()) {
        	ticketSaveLimit = cursorToTicketSaveLimit(mCursor);
        	mCursor.moveToNext();
        } 
        // make sure to close the cursor
        mCursor.close();
        return ticketSaveLimit;
    }

    /**
     * Update the ticket save limit using the details provided. The row to be
     * updated is specified using the rowId
     * 
     * @param rowId id of the ticket save limit to update
     * @return true if it was successfully updated, false otherwise
     */
    public boolean updateTicketSaveLimit(long rowId, String ticketType, String ticketMonth, String ticketYear, String dateSaved) {
    	
        ContentValues args = new ContentValues();
        args.put(KEY_TICKETTYPE, ticketType);
        args.put(KEY_TICKETMONTH, ticketMonth);
        args.put(KEY_TICKETYEAR, ticketYear);
        args.put(KEY_DATESAVED, dateSaved);

        // False when no row has this rowId.
        return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }
}
