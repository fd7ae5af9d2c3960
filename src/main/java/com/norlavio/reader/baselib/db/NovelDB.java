package com.norlavio.reader.baselib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlavio.reader.baselib.AppApplication;

/**
 * The app's local database (novel.db): read and listen positions.
 */
public class NovelDB extends SQLiteOpenHelper {

    private static volatile NovelDB instance;
    private final ReadRecordDao readRecordDao = new ReadRecordDao(this);
    private final Context context;

    private NovelDB(Context context) {
        super(context, "novel.db", null, 1);
        this.context = context;
    }

    public static NovelDB getInstance() {
        // a new Application (a new process) opens the database anew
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

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
