/*
 * Stores download progress in a SQLite table with one row per font ID, holding total bytes and
 * state. One helper is kept and is replaced whenever a different application context is passed.
 * Reads scan the whole table and rebuild each row as a Download whose language comes from the
 * catalog, so a stored ID missing from the catalog throws in newDownload.
 */
package com.dallaza.beautyfont.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallaza.beautyfont.model.Download;
import com.dallaza.beautyfont.model.Font;

import java.util.ArrayList;
import java.util.List;

public class AppDBHelp extends SQLiteOpenHelper {

	private static AppDBHelp instance;

	private final Context application;

	private AppDBHelp(Context application) {
		super(application, "beautyfont.db", null, 1);
		this.application = application;
	}

	/** One store for each application. */
	public static synchronized AppDBHelp getInstance(Context context) {
		if (instance == null || instance.application != context.getApplicationContext()) {
			instance = new AppDBHelp(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Columns in the order fontID, totalByte, state, matching indexes 0, 1 and 2 in the reads
		// below.
		db.execSQL("CREATE TABLE download (fontID INTEGER PRIMARY KEY, totalByte INTEGER,"
				+ " state INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<Integer> getPauseDownload() {
		List<Integer> ids = new ArrayList<Integer>();
		for (Download download : getDownloadByFontID(null, 2)) {
			ids.add(download.getFontID());
		}
		return ids;
	}

	/** Downloads of these font ids in this state (null: any), with their catalog languages. */
	public List<Download> getDownloadByFontID(List<Integer> fontIDs, Integer state) {
		List<Download> list = new ArrayList<Download>();
		Cursor cursor = getReadableDatabase().query("download", null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			Font font = new Font();
			font.setId(cursor.getInt(0));
			if ((fontIDs == null || fontIDs.contains(font.getId()))
					&& (state == null || state == cursor.getInt(2))) {
				Download download = HelpUtil.newDownload(font);
				download.setTotalByte(cursor.getLong(1));
				download.setDownload_state(cursor.getInt(2));
				list.add(download);
			}
		}
		cursor.close();
		return list;
	}

	public void updateDownload(Download download) {
		ContentValues values = new ContentValues();
		values.put("fontID", download.getFontID());
		values.put("totalByte", download.getTotalByte());
		values.put("state", download.getDownload_state());
		// replace inserts a row or overwrites the one with the same fontID, so each font keeps a
		// single row.
		getWritableDatabase().replace("download", null, values);
	}
}
