/*
 * Stores one reading position per book in the read_record table and reads back the newest match.
 * insert fills a missing name or cover from the stored row, stamps the current time and replaces
 * the row. Each query orders by update_time, then rowid, descending, and takes one row.
 */
package com.norlavio.reader.baselib.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

/**
 * The read records: one row per book, replaced on each save, newest first.
 */
public class ReadRecordDao {

    static final String TABLE = "read_record";
    /**
     * book_id is the primary key, so a second save for the same book replaces its row instead of
     * adding one; voice_mode holds 1 or 0.
     */
    static final String CREATE = "CREATE TABLE " + TABLE + " ("
            + "book_id TEXT NOT NULL PRIMARY KEY, chapter_index INTEGER NOT NULL, chapter_offset INTEGER NOT NULL, "
            + "speak_length INTEGER NOT NULL, voice_mode INTEGER NOT NULL, book_name TEXT, cover_thumb TEXT, "
            + "update_time INTEGER NOT NULL)";
    /**
     * rowid breaks ties when two rows share an update_time, putting the later insert first.
     */
    private static final String NEWEST_FIRST = "update_time DESC, rowid DESC";

    private final NovelDB db;

    ReadRecordDao(NovelDB db) {
        this.db = db;
    }

    /** Saves the reader's place in a book (see {@link #insert}). */
    public void addRecord(ReadRecordEntity record) {
        insert(record);
    }

    /**
     * Saves the record as the book's newest; a name or cover not given keeps the one already
     * stored for the book.
     */
    public void insert(ReadRecordEntity record) {
        // A record without a book id is dropped without notice, since book_id cannot be null.
        if (record == null || record.getBookId() == null) {
            return;
        }
        SQLiteDatabase database = db.getWritableDatabase();
        // The old row is read before the write so its name and cover can fill gaps; the record
        // passed in is itself changed.
        ReadRecordEntity old = queryByBookId(record.getBookId());
        if (old != null) {
            if (record.getBookName() == null) {
                record.setBookName(old.getBookName());
            }
            if (record.getCoverThumb() == null) {
                record.setCoverThumb(old.getCoverThumb());
            }
        }
        // The time is also written into the caller's object, and later queries sort by it.
        record.setUpdateTime(System.currentTimeMillis());
        ContentValues values = new ContentValues();
        values.put("book_id", record.getBookId());
        values.put("chapter_index", record.getChapterIndex());
        values.put("chapter_offset", record.getChapterOffset());
        values.put("speak_length", record.getSpeakLength());
        values.put("voice_mode", record.isVoiceMode() ? 1 : 0);
        values.put("book_name", record.getBookName());
        values.put("cover_thumb", record.getCoverThumb());
        values.put("update_time", record.getUpdateTime());
        // Replace rewrites the whole row: saving chapter 5 of a book stored at chapter 3 leaves
        // one row, at chapter 5.
        database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The record of the book, or null. */
    @Nullable
    public ReadRecordEntity queryOnce(String bookId) {
        return queryByBookId(bookId);
    }

    @Nullable
    public ReadRecordEntity queryByBookId(String bookId) {
        if (bookId == null) {
            return null;
        }
        return queryFirst("book_id = ?", new String[]{bookId});
    }

    /** The book read or listened to last, or null. */
    @Nullable
    public ReadRecordEntity queryFirstRecordBook() {
        return queryFirst(null, null);
    }

    /** The book listened to last, or null. */
    @Nullable
    public ReadRecordEntity queryAudioBookFirst() {
        // The "1" is bound as text; the INTEGER affinity of voice_mode converts it, so it matches
        // rows stored as 1.
        return queryFirst("voice_mode = ?", new String[]{"1"});
    }

    @Nullable
    private ReadRecordEntity queryFirst(String selection, String[] args) {
        // Limit "1" with the newest-first order returns at most the latest row, and the cursor
        // closes when the block ends.
        try (Cursor c = db.getReadableDatabase().query(TABLE, null, selection, args, null, null, NEWEST_FIRST, "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            ReadRecordEntity record = new ReadRecordEntity(c.getString(c.getColumnIndexOrThrow("book_id")),
                    c.getInt(c.getColumnIndexOrThrow("chapter_index")),
                    c.getInt(c.getColumnIndexOrThrow("chapter_offset")),
                    c.getInt(c.getColumnIndexOrThrow("speak_length")),
                    c.getInt(c.getColumnIndexOrThrow("voice_mode")) == 1);
            record.setBookName(c.getString(c.getColumnIndexOrThrow("book_name")));
            record.setCoverThumb(c.getString(c.getColumnIndexOrThrow("cover_thumb")));
            record.setUpdateTime(c.getLong(c.getColumnIndexOrThrow("update_time")));
            return record;
        }
    }
}
