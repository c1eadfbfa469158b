/*
 * Stores favorites as rows of two text columns in a local SQLite table, and converts each row to
 * and from a Pojo. The SQLiteOpenHelper base runs onCreate the first time a database handle is
 * requested. It runs onUpgrade, which rebuilds the table empty, when DATABASE_VERSION rises.
 * Writers open the database, change it and close it, while readers reopen it and return fresh
 * lists. The nested DatabaseManager singleton holds one connection and a flag recording whether
 * that connection is closed.
 */
package renlarex.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "AddtoFavwall";
	private static final String TABLE_NAME = "Favoritewall";
	private static final String KEY_ID = "id";

	private static final String KEY_IMAGE_ID = "fid";
	private static final String KEY_IMAGE_IMAGE = "fimg";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// id aliases the SQLite rowid and is filled in on insert; the readers use column positions
		// 1 and 2, so this column order must be kept.
		String CREATE_CONTACTS_TABLE = "CREATE  TABLE " + TABLE_NAME + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_IMAGE_ID + " TEXT,"
				+ KEY_IMAGE_IMAGE + " TEXT" + ")";
		db.execSQL(CREATE_CONTACTS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);
	}

	public void AddtoFavorite(Pojo pj) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_IMAGE_ID, pj.getwallid());
		values.put(KEY_IMAGE_IMAGE, pj.getwallimg());
		// Nothing makes fid unique, so adding the same id twice stores two rows.
		db.insert(TABLE_NAME, null, values);
		db.close();
	}

	public List<Pojo> getAllData() {
		List<Pojo> dataList = new ArrayList<Pojo>();
		String selectQuery = "SELECT  * FROM " + TABLE_NAME;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);		
		if (cursor.moveToFirst()) {
			do {
				Pojo contact = new Pojo();
				contact.setwallid(cursor.getString(1));
				contact.setwallimg(cursor.getString(2));
				
				dataList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dataList;
	}

	public List<Pojo> getFavRow(String id) {
		List<Pojo> dataList = new ArrayList<Pojo>();
		String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE fid=?";

		SQLiteDatabase db = this.getWritableDatabase();
		// String.valueOf turns a null id into the text "null"; when no row matches, an empty list
		// is returned.
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });

		if (cursor.moveToFirst()) {
			do {
				Pojo contact = new Pojo();
				contact.setwallid(cursor.getString(1));
				contact.setwallimg(cursor.getString(2));
				
				dataList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return dataList;
	}

	public void RemoveFav(Pojo contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes every row with that fid, so duplicates added earlier are all removed at once.
		db.delete(TABLE_NAME, KEY_IMAGE_ID + " = ?",
				new String[] { String.valueOf(contact.getwallid()) });
		db.close();
	}

	public static enum DatabaseManager {

		INSTANCE;
		DatabaseHandler dbHelper;
		private boolean isDbClosed;
		private SQLiteDatabase db;

		private DatabaseManager() {
			this.isDbClosed = true;
		}

		public void init(Context context) {
			dbHelper = new DatabaseHandler(context);
			// Each call replaces dbHelper, but a connection is opened only while the flag says
			// closed, so a repeated init before closeDatabase keeps the first connection.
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
				this.isDbClosed = true;
				db.close();
				dbHelper.close();
			}
		}

	}

}
