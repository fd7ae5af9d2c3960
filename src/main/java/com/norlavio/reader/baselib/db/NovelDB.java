/*
 * Opens novel.db at version 1 through a single shared helper. The first real open runs onCreate,
 * which builds the read record table from ReadRecordDao's statement. The helper hands out one
 * ReadRecordDao bound to itself.
 */
package com.norlavio.reader.baselib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlavio.reader.baselib.AppApplication;

/**
 * The app's local database (the read records), on the framework's SQLite.
 */
public class NovelDB extends SQLiteOpenHelper {

    private static final String NAME = "novel.db";
    private static final int VERSION = 1;
    /**
     * volatile, so a thread that skips the lock in getInstance sees a fully built helper.
     */
    private static volatile NovelDB instance;

    private final ReadRecordDao readRecordDao = new ReadRecordDao(this);
    private final Context context;

    private NovelDB(Context context) {
        super(context, NAME, null, VERSION);
        this.context = context;
    }

    /** The database of the running application (a new application, as in each test, gets its own). */
    public static NovelDB getInstance() {
        // Checked twice, outside and inside the lock, so only one thread builds a helper when none
        // exists or the application has changed.
        if (instance == null || instance.context != AppApplication.getApplication()) {
            synchronized (NovelDB.class) {
                if (instance == null || instance.context != AppApplication.getApplication()) {
                    instance = new NovelDB(AppApplication.getApplication());
                }
            }
        }
        return instance;
    }

    public ReadRecordDao getReadRecordDao() {
        return readRecordDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ReadRecordDao.CREATE);
    }

    /**
     * Empty, so raising VERSION would run this and leave the table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
