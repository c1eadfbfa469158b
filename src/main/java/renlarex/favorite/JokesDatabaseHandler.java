/*
 * Keeps favorite jokes in their own SQLite database file, separate from the other favorite stores,
 * and maps each row to an ItemJokes holding its id and description text. onCreate builds the table
 * when the helper first opens the file, and onUpgrade recreates it empty when DATABASE_VERSION
 * goes up. AddtoFavorite and RemoveFav close the connection after writing. The two query methods
 * reopen it and copy each row into a new object. DatabaseManager is an enum singleton that opens
 * one long-lived connection and tracks with a flag whether closeDatabase has run.
 */
package renlarex.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import renlarex.item.ItemJokes;

import java.util.ArrayList;
import java.util.List;

public class JokesDatabaseHandler extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "AddtoFavjoke";
	private static final String TABLE_NAME = "Favoritejoke";
	private static final String KEY_ID = "id";

	private static final String KEY_JOKE_ID = "fid";
	private static final String KEY_JOKE_DESC = "fdesc";

	public JokesDatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Column order fixes the positions read back by getString(1) and getString(2); id is the
		// rowid alias that SQLite assigns.
		String CREATE_CONTACTS_TABLE = "CREATE  TABLE " + TABLE_NAME + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_JOKE_ID + " TEXT,"
				+ KEY_JOKE_DESC + " TEXT" + ")";
		db.execSQL(CREATE_CONTACTS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);
	}

	public void AddtoFavorite(ItemJokes pj) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_JOKE_ID, pj.getJokesId());
		values.put(KEY_JOKE_DESC, pj.getJokesDesc());
		// Nothing stops the same joke id from being stored twice; each call adds another row.
		db.insert(TABLE_NAME, null, values);
		db.close();
	}

	public List<ItemJokes> getAllData() {
		List<ItemJokes> dataList = new ArrayList<ItemJokes>();
		String selectQuery = "SELECT  * FROM " + TABLE_NAME;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);		
		if (cursor.moveToFirst()) {
			do {
				ItemJokes contact = new ItemJokes();
				contact.setJokesId(cursor.getString(1));
				contact.setJokesDesc(cursor.getString(2));
				
				dataList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dataList;
	}

	public List<ItemJokes> getFavRow(String id) {
		List<ItemJokes> dataList = new ArrayList<ItemJokes>();
		// The literal column name fid here must stay equal to KEY_JOKE_ID.
		String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE fid=?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });

		if (cursor.moveToFirst()) {
			do {
				ItemJokes contact = new ItemJokes();
				contact.setJokesId(cursor.getString(1));
				contact.setJokesDesc(cursor.getString(2));
				
				dataList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return dataList;
	}

	public void RemoveFav(ItemJokes contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, KEY_JOKE_ID + " = ?",
				new String[] { String.valueOf(contact.getJokesId()) });
		db.close();
	}

	public static enum DatabaseManager {

		INSTANCE;
		JokesDatabaseHandler dbHelper;
		private boolean isDbClosed;
		private SQLiteDatabase db;

		private DatabaseManager() {
			// The flag starts true, so isDatabaseClosed reports true until init has opened a
			// connection.
			this.isDbClosed = true;
		}

		public void init(Context context) {
			dbHelper = new JokesDatabaseHandler(context);
			if (this.isDbClosed) {
				this.isDbClosed = false;
				this.db = dbHelper.getWritableDatabase();
			}
		}

		public boolean isDatabaseClosed() {
			return this.isDbClosed;
		}

		public void closeDatabase() {
			if (!this.isDbClosed && this.db != null) {
				// The flag is set before closing, and the guard makes a second call do nothing.
				this.isDbClosed = true;
				db.close();
				dbHelper.close();
			}
		}		
	}
}
