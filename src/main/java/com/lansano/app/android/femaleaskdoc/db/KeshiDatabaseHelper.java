package com.lansano.app.android.femaleaskdoc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the database at an absolute path; a new file is filled from the SQL asset of the same
 * base name (x.db from x.sql), whose statements end with ";" at the end of a line.
 */
public class KeshiDatabaseHelper extends SQLiteOpenHelper {

	private final Context context;
	private final String asset;

	/**
	 * makeParent runs inside the super call because it must run before SQLiteOpenHelper gets the
	 * path, so the directories exist when SQLite creates the file.
	 */
	public KeshiDatabaseHelper(Context context, String path) {
		super(context, makeParent(path), null, 1);
		this.context = context;
		// E.g. "/sdcard/app/keshi.db" gives the asset "keshi.sql".
		this.asset = new File(path).getName().replaceFirst("\\.db$", ".sql");
	}

	private static String makeParent(String path) {
		new File(path).getParentFile().mkdirs();
		return path;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			InputStream in = context.getAssets().open(asset);
			// Splits only where ";" ends a line, so a ";" inside a line stays within its
			// statement.
			Scanner sql = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n");
			while (sql.hasNext()) {
				String statement = sql.next().trim();
				// Blank chunks, such as after the last statement, are skipped.
				if (statement.length() > 0) {
					db.execSQL(statement);
				}
			}
			in.close();
		} catch (IOException e) {
			// Turned unchecked so that opening the database fails rather than leaving an empty
			// one.
			throw new IllegalStateException("Couldn't open " + asset, e);
		}
	}

	/**
	 * The version is always 1, so this is never called.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
