/*
 * Creates and opens, through Android's SQLiteOpenHelper, one SQLite database holding a single
 * table of app records, each keyed by a unique APK path. Every constructor passes the fixed file
 * name and version to the superclass, so the name and version arguments have no effect. onCreate
 * builds the table the first time the file is opened, and onUpgrade makes no schema changes.
 */
package com.lorlebex.sdk.database;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SimplifiedAppDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "LargeAppDatabase.db";
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_NAME = "simplifiedapp";
    public static final String COLUMN_LAST_UPDATED = "last_updated";
    public static final String COLUMN_APK_PATH = "apk_path";
    public static final String COLUMN_PKG_INFO = "pkginfo";
    public static final String COLUMN_ID = "_id";

    /**
     * Column order for query projections, with the _id key first.
     */
    public static final String [] TABLE_COLUMNS = {COLUMN_ID, COLUMN_APK_PATH, COLUMN_LAST_UPDATED, COLUMN_PKG_INFO};

    public SimplifiedAppDBHelper(Context context) {
        this(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public SimplifiedAppDBHelper(Context context, String name,
                                 SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    public SimplifiedAppDBHelper(Context context, String name,
                                 SQLiteDatabase.CursorFactory factory, int version,
                                 DatabaseErrorHandler errorHandle) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION, errorHandle);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because apk_path is UNIQUE, a second row with the same path is a constraint conflict.
        // AUTOINCREMENT keeps deleted ids from being reused.
        String databaseSchema = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( "
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_APK_PATH + " TEXT UNIQUE, "
                + COLUMN_LAST_UPDATED + " TEXT, "
                + COLUMN_PKG_INFO + " TEXT)";
        db.execSQL(databaseSchema);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // upgrade not supported
    }
}
