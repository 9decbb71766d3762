/*
 * Keeps app data in one SQLite database reached through a lazily created shared instance. The
 * constructor runs every CREATE TABLE IF NOT EXISTS statement, so the tables exist even when
 * onCreate is not called for an existing file. Writers rebuild or insert rows and then close the
 * connection; readers open a readable connection and close only their cursor. Marking news or
 * events as seen, and joining an event, also send a tracker event through Util.
 */
package com.torberex.app.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torberex.app.BaseApplication;
import com.torberex.app.model.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One helper over torberex_db with four tables: the language list, language-set strings keyed by id,
 * ids of read news, and event ids with a joined flag.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = DatabaseHelper.class.getSimpleName();

	private static DatabaseHelper instance;
	
	/**
	 * Synchronized so that concurrent first calls build only one helper; every later call returns
	 * that same object.
	 */
	public static synchronized DatabaseHelper getInstance() {
		if (instance == null)
			instance = new DatabaseHelper();
		
		return instance;
	}
	
	/**
	 * Raising this makes Android call onUpgrade, which drops all four tables, so every stored row
	 * is lost.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "torberex_db";

	private static final String TABLE_LANGLIST_NAME = "langlist";
	private static final String KEY_ID = "id";
	private static final String KEY_LANGNAME = "language";
	private static final String KEY_LANGORG = "lang_org";
	private static final String KEY_LANGCODE = "lang_code";
	private static final String KEY_SUPPORT_TR = "support_tr";
	/**
	 * The support flag is an INTEGER; getLangItems reads 1 as true and any other value as false.
	 */
	private static final String CREATE_LANGLIST_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_LANGLIST_NAME + "(" + KEY_ID + " INTEGER PRIMARY KEY," 
			+ KEY_LANGNAME + " TEXT," 
			+ KEY_LANGORG + " TEXT," 
			+ KEY_LANGCODE + " TEXT,"
			+ KEY_SUPPORT_TR + " INTEGER DEFAULT 0" + ")";

	private static final String TABLE_LANGSET_NAME = "langset";
	private static final String KEY_LANGSET = "langset";
	/**
	 * Here id is a TEXT key naming a localized string, unlike the integer ids of langlist and
	 * events.
	 */
	private static final String CREATE_LANGSET_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_LANGSET_NAME + "(" + KEY_ID + " TEXT PRIMARY KEY NOT NULL," 
			+ KEY_LANGSET + " TEXT" + ")";

	private static final String TABLE_READNEWS_NAME = "readnews";
	private static final String CREATE_READNEWS_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_READNEWS_NAME + "(" + KEY_ID + " TEXT PRIMARY KEY NOT NULL)";

	private static final String TABLE_EVENTS_NAME = "events";

	private static final String KEY_JOINED = "joined";
	private static final String CREATE_EVENTS_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_EVENTS_NAME + "(" + KEY_ID + " INTEGER PRIMARY KEY NOT NULL, "
			+ KEY_JOINED + " VARCHAR(2) DEFAULT 'N' " + ")";

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_LANGLIST_TABLE);
		db.execSQL(CREATE_LANGSET_TABLE);
		db.execSQL(CREATE_READNEWS_TABLE);
		db.execSQL(CREATE_EVENTS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LANGLIST_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LANGSET_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_READNEWS_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENTS_NAME);

		// Recreates the four tables empty after they have been dropped.
		onCreate(db);
	}

	public DatabaseHelper() {
		// Uses the application-wide context from BaseApplication.context rather than one passed
		// in.
		super(BaseApplication.context, DATABASE_NAME, null, DATABASE_VERSION);

		// Runs the CREATE statements at once on a writable connection, then closes it.
		createTables();
	}
	
	private void createTables() {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.execSQL(CREATE_LANGLIST_TABLE);
			db.execSQL(CREATE_LANGSET_TABLE);
			db.execSQL(CREATE_READNEWS_TABLE);
			db.execSQL(CREATE_EVENTS_TABLE);
			
			// After this close, the next get*Database call reopens the file.
			if(db.isOpen()) db.close();
		}
		catch(Exception e) {
			LogUtil.e(TAG, e);
			if(db.isOpen()) db.close();
		}
	}

	/**
	 * Empties only the language list and localized string tables; read news and events are kept.
	 */
	public void onClear() {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.execSQL("DELETE FROM " + TABLE_LANGLIST_NAME);
			db.execSQL("DELETE FROM " + TABLE_LANGSET_NAME);
			if(db.isOpen()) db.close();
		}
		catch(Exception e) {
			LogUtil.e(TAG, e);
			if(db.isOpen()) db.close();
		}
	}

	public void closeDatabase() {
		try {
			SQLiteDatabase db = getWritableDatabase();
			if (db.isOpen()) db.close();
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}
	}

	/** lang list table function */
	public boolean createLanguage(ArrayList<Language> langItems) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			if (db != null) {
				// Dropping and recreating replaces the whole list with langItems; an empty list
				// leaves an empty table.
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_LANGLIST_NAME);
				db.execSQL(CREATE_LANGLIST_TABLE);

				for (Language langItem : langItems) {
					// Reopens the shared connection if it has been closed while inserting.
					if (!db.isOpen())
						db = getWritableDatabase();

					ContentValues values = new ContentValues();
					values.put(KEY_ID, langItem.getId());
					values.put(KEY_LANGNAME, langItem.getName());
					values.put(KEY_LANGORG, langItem.getOrigin());
					values.put(KEY_LANGCODE, langItem.getCode());
					// The boolean is stored as 1 or 0 in the INTEGER column.
					values.put(KEY_SUPPORT_TR, langItem.isSupported());

					long res = db.insert(TABLE_LANGLIST_NAME, null, values);
					// insert returns -1 on failure, such as a duplicate id hitting the primary
					// key; the loop stops, rows already inserted stay, and false is returned.
					if (res == -1) {
						closeDatabase();
						return false;
					}
				}

				closeDatabase();

				return true;
			}
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}

		// Also returned when getWritableDatabase gives null or an exception has been logged.
		return false;
	}

	public ArrayList<Language> getLangItems() {
		// Stays null when the table has no rows, so callers get null rather than an empty list.
		ArrayList<Language> result = null;

		String selectQuery = "select * from " + TABLE_LANGLIST_NAME;

		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			result = new ArrayList<Language>();
			do {
				Language langItem = new Language();
				// Columns are found by name, so their order in the table does not matter.
				langItem.setId(c.getInt(c.getColumnIndex(KEY_ID)));
				langItem.setName(c.getString(c.getColumnIndex(KEY_LANGNAME)));
				langItem.setOrigin(c.getString(c.getColumnIndex(KEY_LANGORG)));
				langItem.setCode(c.getString(c.getColumnIndex(KEY_LANGCODE)));
				langItem.setSupported(c.getInt(c.getColumnIndex(KEY_SUPPORT_TR)) == 1 ? true : false);

				result.add(langItem);
			} while (c.moveToNext());
		}
		c.close();

		return result;
	}

	/** lang set table function */
	public boolean createLangSet(Map<String, String> langSet) {
		boolean result = true;
		SQLiteDatabase db = getWritableDatabase();
		try {
			// Same replace-all approach as createLanguage; a failed insert stops the loop and
			// returns false, keeping the rows inserted so far.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_LANGSET_NAME);
			db.execSQL(CREATE_LANGSET_TABLE);

			Iterator<String> setItr = langSet.keySet().iterator();
			while (setItr.hasNext()) {
				String key = setItr.next();

				if (!db.isOpen())
					db = getWritableDatabase();

				ContentValues values = new ContentValues();
				values.put(KEY_ID, key);
				values.put(KEY_LANGSET, langSet.get(key));

				long res = db.insert(TABLE_LANGSET_NAME, null, values);
				if (res == -1) {
					result = false;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		// Runs after the try block, so the connection is closed on both the success and the
		// failure path.
		closeDatabase();

		return result;
	}

	public Map<String, String> getLangSet() {
		// null for an empty table, otherwise a map from key to localized text.
		Map<String, String> result = null;

		String selectQuery = "select * from " + TABLE_LANGSET_NAME;

		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		if (c.moveToFirst()) {
			result = new HashMap<String, String>();
			do {
				result.put(
						c.getString(c.getColumnIndex(KEY_ID)),
						c.getString(c.getColumnIndex(KEY_LANGSET)));
			} while (c.moveToNext());
		}
		c.close();

		return result;
	}

	/** read news table function */
	public void clearRead() {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.execSQL("DELETE FROM " + TABLE_READNEWS_NAME);
			if(db.isOpen()) db.close();
		}
		catch(Exception e) {
			LogUtil.e(TAG, e);
			if(db.isOpen()) db.close();
		}
	}

	public void readNews(long newsId) {
		try {
			ArrayList<Long> newsIds = getReadNewsId();
			// Already-stored ids return early, so repeat calls for the same id neither insert nor
			// send a tracker event; contains compares the boxed Long by value.
			if(newsIds != null && newsIds.contains(newsId)) return;
			
			SQLiteDatabase db = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(KEY_ID, newsId);

			long res = db.insert(TABLE_READNEWS_NAME, null, values);

			// if insert failed
			if (res == -1 && db.isOpen()) db.close();

			if (db.isOpen()) db.close();
			
			// Sends the News/See tracker event with the id as its label.
			Util.setGoogleTrackerEvent("News", "See", String.valueOf(newsId));
		} catch(Exception e) {
			LogUtil.e(TAG, e);
		}
	}

	public void readAllNews(ArrayList<Long> newsIds) {
		try {
			// Clearing first means the table then holds the given ids, each once even if listed
			// twice; each one also sends its tracker event again.
			clearRead();
			for(long newsId : newsIds) {
				readNews(newsId);
			}
		} catch(Exception e) {
			LogUtil.e(TAG, e);
		}
	}

	public ArrayList<Long> getReadNewsId() {
		// Stays null when nothing has been read or the query throws.
		ArrayList<Long> result = null;
		try {
			String selectQuery = "select * from " + TABLE_READNEWS_NAME;

			SQLiteDatabase db = getReadableDatabase();
			Cursor c = db.rawQuery(selectQuery, null);

			if (c.moveToFirst()) {
				result = new ArrayList<Long>();
				do {
					result.add(c.getLong(c.getColumnIndex(KEY_ID)));
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception e) {
			LogUtil.e(TAG, e);
		}

		return result;
	}


	/** 	events table function 	*/
	public void clearEvents() {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.execSQL("DELETE FROM " + TABLE_EVENTS_NAME);
			if(db.isOpen()) db.close();
		}
		catch(Exception e) {
			LogUtil.e(TAG, e);
			if(db.isOpen()) db.close();
		}
	}
	
	/**
	 * Inserts only the id, so joined takes its default 'N' and seeing an event never changes a
	 * stored joined flag.
	 */
	public void readEvent(long envetId) {
		try {
			ArrayList<Long> ids = getReadEventIds();
			if(ids != null && ids.contains(envetId)) return;
			
			SQLiteDatabase db = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(KEY_ID, envetId);

			long res = db.insert(TABLE_EVENTS_NAME, null, values);

			// if insert failed
			if (res == -1 && db.isOpen()) db.close();

			if (db.isOpen()) db.close();
			
			Util.setGoogleTrackerEvent("Event", "See", String.valueOf(envetId));
		} catch(Exception e) {
			LogUtil.e(TAG, e);
		}
	}
	
	/**
	 * Only an event already stored by readEvent is updated; an unknown id is ignored and no
	 * tracker event is sent.
	 */
	public void updateJoinEvent(long envetId, boolean joined) {
		try {
			String selectQuery = "select " + KEY_ID + " from " + TABLE_EVENTS_NAME
					+ " where " + KEY_ID + " = " + envetId;
			
			SQLiteDatabase db = getReadableDatabase();
			Cursor c = db.rawQuery(selectQuery, null);
			// The primary key makes this count 0 or 1.
			boolean found = c.getCount() > 0;
			c.close();
			if(found) {
				db = getWritableDatabase();
				ContentValues values = new ContentValues();
				// "Y" and "N" are the values getJoinEvent reads back.
				values.put(KEY_JOINED, joined ? "Y" : "N");
	
				long res = db.update(TABLE_EVENTS_NAME, values, KEY_ID + "=" + envetId, null);
	
				// if update failed
				if (res == -1 && db.isOpen()) db.close();
	
				if (db.isOpen()) db.close();
				
				// Only joining is tracked; setting the flag back to "N" sends nothing.
				if(joined) Util.setGoogleTrackerEvent("Event", "Join", String.valueOf(envetId));
			}
		} catch(Exception e) {
			LogUtil.e(TAG, e);
		}
	}
	
	public ArrayList<Long> getReadEventIds() {
		ArrayList<Long> result = null;
		try {
			String selectQuery = "select " + KEY_ID + " from " + TABLE_EVENTS_NAME;

			SQLiteDatabase db = getReadableDatabase();
			Cursor c = db.rawQuery(selectQuery, null);

			if (c.moveToFirst()) {
				result = new ArrayList<Long>();
				do {
					result.add(c.getLong(c.getColumnIndex(KEY_ID)));
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception e) {
			// On an exception the caller gets null, the same as for an empty table.
			result = null;
		}

		return result;
	}
	
	public boolean getJoinEvent(long envetId) {
		try {
			String selectQuery = "select " + KEY_JOINED + " from " + TABLE_EVENTS_NAME
					+ " where " + KEY_ID + " = " + envetId;
			
			SQLiteDatabase db = getReadableDatabase();
			Cursor c = db.rawQuery(selectQuery, null);
			try {
				if(c.moveToFirst()) {
					String joined = c.getString(c.getColumnIndex(KEY_JOINED));
					// Compared case-insensitively, so "Y" or "y" means joined and the default 'N'
					// does not.
					return joined.toLowerCase().equals("y") ? true : false;
				}
			} finally {
				c.close();
			}
		} catch(Exception e) {
			LogUtil.e(TAG, e);
		}
			
		// Unknown ids and errors both read as not joined.
		return false;
	}
}
