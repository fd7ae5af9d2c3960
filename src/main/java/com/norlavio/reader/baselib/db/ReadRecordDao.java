package com.norlavio.reader.baselib.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Read positions, one row per book (the newest save wins), in the app's SQLite database.
 */
public class ReadRecordDao {

    static final String TABLE = "read_record";
    static final String CREATE = "CREATE TABLE " + TABLE + " (book_id TEXT PRIMARY KEY, chapter_index INTEGER,"
            + " chapter_offset INTEGER, speak_length INTEGER, voice_mode INTEGER, cover_thumb TEXT, book_name TEXT,"
            + " update_time INTEGER)";

    private final SQLiteOpenHelper helper;

    ReadRecordDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** Saves a position of the reader. */
    public void addRecord(ReadRecordEntity record) {
        insert(record);
    }

    /** Saves (replaces) the book's position; a record without a book is ignored. */
    public synchronized void insert(ReadRecordEntity record) {
        if (record == null || record.getBookId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("book_id", record.getBookId());
        values.put("chapter_index", record.getChapterIndex());
        values.put("chapter_offset", record.getChapterOffset());
        values.put("speak_length", record.getSpeakLength());
        values.put("voice_mode", record.isVoiceMode() ? 1 : 0);
        values.put("cover_thumb", record.getCoverThumb());
        values.put("book_name", record.getBookName());
        // newest first, also when two saves fall in the same millisecond
        long now = Math.max(System.currentTimeMillis(), lastTime + 1);
        lastTime = now;
        values.put("update_time", now);
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private long lastTime;

    public ReadRecordEntity queryOnce(String bookId) {
        return queryByBookId(bookId);
    }

    public ReadRecordEntity queryByBookId(String bookId) {
        if (bookId == null) {
            return null;
        }
        return queryFirst("book_id = ?", new String[]{bookId});
    }

    /** The book listened to last. */
    public ReadRecordEntity queryAudioBookFirst() {
        return queryFirst("voice_mode = 1", null);
    }

    /** The book read or listened to last. */
    public ReadRecordEntity queryFirstRecordBook() {
        return queryFirst(null, null);
    }

    private synchronized ReadRecordEntity queryFirst(String where, String[] args) {
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, where, args, null, null, "update_time DESC", "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            ReadRecordEntity record = new ReadRecordEntity(c.getString(c.getColumnIndexOrThrow("book_id")),
                    c.getInt(c.getColumnIndexOrThrow("chapter_index")), c.getInt(c.getColumnIndexOrThrow("chapter_offset")),
                    c.getInt(c.getColumnIndexOrThrow("speak_length")), c.getInt(c.getColumnIndexOrThrow("voice_mode")) == 1);
            record.setCoverThumb(c.getString(c.getColumnIndexOrThrow("cover_thumb")));
            record.setBookName(c.getString(c.getColumnIndexOrThrow("book_name")));
            record.setUpdateTime(c.getLong(c.getColumnIndexOrThrow("update_time")));
            return record;
        }
    }
}
