/*
 * Saves favorite videos in a dedicated SQLite table of six text columns and rebuilds ItemVideos
 * objects from it. AddtoFavoritevideo writes each column from one ItemVideos getter, and the two
 * query methods read the columns back by position. Because of that, onCreate, the writer and the
 * readers must all list the fields in the same order. The helper base runs onCreate on first open,
 * and runs onUpgrade, which drops all saved rows, when DATABASE_VERSION increases. Lookups and
 * deletions key on the fvid column rather than the auto-assigned id, and DatabaseManager keeps one
 * shared connection with an open/closed flag.
 */
package renlarex.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import renlarex.item.ItemVideos;

import java.util.ArrayList;
import java.util.List;

public class VideosDatabaseHandler extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "AddtoFavvideo";
	private static final String TABLE_NAME = "Favoritevideo";
	private static final String KEY_ID = "id";

	private static final String KEY_V_ID = "fvid";
	private static final String KEY_V_IMAGE = "fvimg";
	private static final String KEY_V_NAME = "fvname";
	private static final String KEY_V_LINK = "fvlink";
	private static final String KEY_V_PID = "fvpid";
	private static final String KEY_V_TYPE = "fvtype";

	public VideosDatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Positions are id 0, fvid 1, fvimg 2, fvname 3, fvlink 4, fvpid 5 and fvtype 6; the
		// readers below hard-code indexes 1 to 6.
		String CREATE_CONTACTS_TABLE = "CREATE  TABLE " + TABLE_NAME + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_V_ID + " TEXT,"
				+ KEY_V_IMAGE + " TEXT," + KEY_V_NAME + " TEXT," + KEY_V_LINK + " TEXT," + KEY_V_PID + " TEXT,"
				+ KEY_V_TYPE + " TEXT" + ")";
		db.execSQL(CREATE_CONTACTS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);
	}

	public void AddtoFavoritevideo(ItemVideos pj) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_V_ID, pj.getVideoId());
		values.put(KEY_V_IMAGE, pj.getVideoImage());
		values.put(KEY_V_NAME, pj.getVideoName());
		values.put(KEY_V_LINK, pj.getVideoLink());
		values.put(KEY_V_PID, pj.getVideoPId());
		values.put(KEY_V_TYPE, pj.getVideoType());
		db.insert(TABLE_NAME, null, values);
		// Closing releases the helper's cached handle, and the next getWritableDatabase call
		// reopens the file.
		db.close();
	}

	public List<ItemVideos> getAllData() {
		List<ItemVideos> dataList = new ArrayList<ItemVideos>();
		String selectQuery = "SELECT  * FROM " + TABLE_NAME;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);		
		if (cursor.moveToFirst()) {
			do {
				ItemVideos contact = new ItemVideos();
				contact.setVideoId(cursor.getString(1));
				contact.setVideoImage(cursor.getString(2));
				contact.setVideoName(cursor.getString(3));
				contact.setVideoLink(cursor.getString(4));
				contact.setVideoPId(cursor.getString(5));
				contact.setVideoType(cursor.getString(6));
				dataList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dataList;
	}

	public List<ItemVideos> getFavRow(String id) {
		List<ItemVideos> dataList = new ArrayList<ItemVideos>();
		// A video saved twice comes back as two list entries, since fvid is not unique; when
		// nothing matches, the list is empty.
		String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE fvid=?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });

		if (cursor.moveToFirst()) {
			do {
				ItemVideos contact = new ItemVideos();
				contact.setVideoId(cursor.getString(1));
				contact.setVideoImage(cursor.getString(2));
				contact.setVideoName(cursor.getString(3));
				contact.setVideoLink(cursor.getString(4));
				contact.setVideoPId(cursor.getString(5));
				contact.setVideoType(cursor.getString(6));
				dataList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return dataList;
	}

	public void RemoveFav(ItemVideos contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes every row sharing the video's fvid, including duplicates left by repeated adds.
		db.delete(TABLE_NAME, KEY_V_ID + " = ?",
				new String[] { String.valueOf(contact.getVideoId()) });
		db.close();
	}

	public static enum DatabaseManager {

		INSTANCE;
		VideosDatabaseHandler dbHelper;
		private boolean isDbClosed;
		private SQLiteDatabase db;

		private DatabaseManager() {
			this.isDbClosed = true;
		}

		public void init(Context context) {
			// A new helper is built on every call, but the connection is opened only while the
			// flag is set, so calling init twice without closeDatabase keeps the first connection.
			dbHelper = new VideosDatabaseHandler(context);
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
