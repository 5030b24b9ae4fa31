/*
 * Defines the main lotomotodb file: five tables for tickets, their per-column details, key/value
 * settings, notification alarms and ticket save limits. The nested DatabaseHelper builds the
 * tables and seeds the settings rows when the file is first created, and wipes and rebuilds
 * everything when DATABASE_VERSION changes. A caller constructs DBAdapter, calls open() to get the
 * writable connection, then close() when done.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter {
	// Table details
	public static final String DATABASE_TABLE_TICKETS = "tickets";
	/**
	 * Each name must match the one hard-coded in its CREATE script, since onUpgrade drops by these
	 * constants but rebuilds from the scripts; a mismatch leaves the old table and makes the
	 * create fail.
	 */
	public static final String DATABASE_TABLE_TICKETDETAILS = "ticketdetails";
	public static final String DATABASE_TABLE_SETTINGS = "settings";
	public static final String DATABASE_TABLE_NOTIFICATIONALARMS = "notificationalarms";
	public static final String DATABASE_TABLE_TICKETSAVELIMITS = "ticketsavelimits";
	
	// Database details
	public static final int DATABASE_VERSION = 9;
	/**
	 * DBAdapterLotteryResult and DBAdapterLotteryWinner keep their tables in files of their own,
	 * because SQLiteOpenHelper keeps a single schema version per file.
	 */
	public static final String DATABASE_NAME = "lotomotodb";
	
	// Create tables scripts
	private static final String CREATE_TABLE_TICKETS = "create table tickets (_id integer primary key autoincrement, " +
		"tickettype TEXT, " +
		"ticketdate TEXT, " +
		"amountearned TEXT, " +
		"ischecked TEXT " +
		");";
	
	/**
	 * Rows point back to a tickets row through ticketid, the only NOT NULL column here; no foreign
	 * key is declared, so deleting a ticket leaves its details.
	 */
	private static final String CREATE_TABLE_TICKETDETAILS = "create table ticketdetails (_id integer primary key autoincrement, " +
		"ticketid INTEGER NOT NULL, " +
		"columnnumber TEXT, " +
		"numbers TEXT, " +
		"numbersknown TEXT, " +
		"amountearned TEXT " +
		");";
	
	private static final String CREATE_TABLE_SETTINGS = "create table settings (_id integer primary key autoincrement, " +
		"key TEXT, " +
		"value TEXT " +
		");";
	
	/**
	 * The alarm time is split into five integer columns, and ticketid may be null here, unlike in
	 * ticketdetails.
	 */
	private static final String CREATE_TABLE_NOTIFICATION_ALARMS = "create table notificationalarms (_id integer primary key autoincrement, " +
		"tickettype TEXT, " +
		"ticketid INTEGER, " +
		"year INTEGER, " +
		"month INTEGER, " +
		"day INTEGER, " +
		"hour INTEGER, " +
		"minute INTEGER, " +
		"iscompleted TEXT " +
		");";
	
	private static final String CREATE_TABLE_TICKET_SAVE_LIMITS = "create table ticketsavelimits (_id integer primary key autoincrement, " +
		"tickettype TEXT, " +
		"ticketmonth TEXT, " +
		"ticketyear TEXT, " +
		"datesaved TEXT " +
		");";
	
	// Insert settings scripts
	private static final String INSERT_DEFAULT_SETTINGS_RECEIVE_NOTIFICATION_FORMYTICKETS = "insert into settings (key, value )values ('ReceiveNotificationForMyTickets', '0');"; 
	/**
	 * Every default starts as the string '0'; key is not unique, but these inserts run only right
	 * after settings is created, so each key appears once.
	 */
	private static final String INSERT_DEFAULT_SETTINGS_RECEIVE_NOTIFICATION_FORALLDRAWS = "insert into settings (key, value )values ('ReceiveNotificationForAllDraws', '0');";
	private static final String INSERT_DEFAULT_SETTINGS_SAVE_UNLIMITED_TICKETS = "insert into settings (key, value )values ('SaveUnlimitedTickets', '0');";
	private static final String INSERT_DEFAULT_SETTINGS_AVOIDADS = "insert into settings (key, value )values ('AvoidAds', '0');"; 
	private static final String INSERT_DEFAULT_SETTINGS_ENABLE_CAMERA = "insert into settings (key, value )values ('EnableCamera', '0');"; 

	private final Context context;
	
	private DatabaseHelper DBHelper;
	/**
	 * Stays null until open() is called.
	 */
	private SQLiteDatabase db;

	public DBAdapter(Context ctx) 
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
		
	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context) 
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Tables come before the inserts because the inserts target settings; the helper runs this
		 * only when the file does not yet exist.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			db.execSQL(CREATE_TABLE_TICKETS);
			db.execSQL(CREATE_TABLE_TICKETDETAILS);
			db.execSQL(CREATE_TABLE_SETTINGS);
			db.execSQL(CREATE_TABLE_NOTIFICATION_ALARMS);
			db.execSQL(CREATE_TABLE_TICKET_SAVE_LIMITS);
			
			// Ekleme script leri
			db.execSQL(INSERT_DEFAULT_SETTINGS_AVOIDADS);
			db.execSQL(INSERT_DEFAULT_SETTINGS_ENABLE_CAMERA);
			db.execSQL(INSERT_DEFAULT_SETTINGS_RECEIVE_NOTIFICATION_FORALLDRAWS);
			db.execSQL(INSERT_DEFAULT_SETTINGS_RECEIVE_NOTIFICATION_FORMYTICKETS);
			db.execSQL(INSERT_DEFAULT_SETTINGS_SAVE_UNLIMITED_TICKETS);
			
		}

		/**
		 * Any version change, for example a file at 8 opened with 9, drops all five tables, losing
		 * every saved ticket and alarm and resetting settings to '0' through onCreate.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			Log.w("TAG", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_TICKETS);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_TICKETDETAILS);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_SETTINGS);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_NOTIFICATIONALARMS);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_TICKETSAVELIMITS);
			
			onCreate(db);
		}
	}   

	/**
	 * The first call creates or upgrades the file and throws if it cannot be opened; returning
	 * this allows new DBAdapter(ctx).open().
	 */
	public DBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}
	
}
