/*
 * Reads and writes key and value rows of the settings table in the shared "lotomotodb" file. open
 * must run before any other call, because mDb is only set there, and close ends that use. Both
 * readers go through one cursor loop, which asks for the row ID, key and value in the order the
 * Setting constructor takes them.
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

public class SettingDBAdapter {

	// Database fields
	public static final String KEY_ROWID = "_id";
	public static final String KEY_KEY = "key";
	public static final String KEY_VALUE = "value";

	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	public static final String DATABASE_TABLE = "settings";

	/**
	 * Like the other adapters' helpers it neither creates nor changes the table: DBAdapter creates
	 * settings in "lotomotodb" with its default rows.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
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

	public SettingDBAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	public SettingDBAdapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		// getWritableDatabase opens or creates the file; the helper's onCreate is empty, so the
		// settings table must already have been created by DBAdapter.
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	public long insertSetting(String key, String value) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_KEY, key);
		initialValues.put(KEY_VALUE, value);
		// As SQLiteDatabase defines it, this returns the new row ID, or -1 when the insert fails.
		return mDb.insert(DATABASE_TABLE, null, initialValues);
	}

	public boolean updateSetting(long rowId, String key, String value) {
		ContentValues args = new ContentValues();
		args.put(KEY_KEY, key);
		args.put(KEY_VALUE, value);
		// The row is found by its ID through a bound argument, and both key and value are
		// rewritten; false means no row had that ID.
		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=?", new String[] { Long.toString(rowId) }) > 0;
	}

	public List<Setting> getSettingsByKey(String key) throws SQLException {
		return getSettings(KEY_KEY + "=?", new String[] { key });
	}

	public List<Setting> getAllSettings() throws SQLException {
		// A null selection with null arguments reads every row.
		return getSettings(null, null);
	}

	private List<Setting> getSettings(String selection, String[] selectionArgs) {
		List<Setting> settings = new ArrayList<Setting>();
		Cursor cursor = mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_KEY, KEY_VALUE },
				selection, selectionArgs, null, null, null);
		// On an empty result moveToFirst leaves the cursor past the end, so the loop is skipped
		// and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Indexes 0, 1 and 2 follow the projection order above.
			settings.add(new Setting(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
			cursor.moveToNext();
		}
		cursor.close();
		return settings;
	}
}
