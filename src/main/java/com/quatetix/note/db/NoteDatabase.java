package com.quatetix.note.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quatetix.note.bean.NoteResult;

import java.util.ArrayList;

/**
 * The notes table. Lists come most recently changed first; call open() before use.
 */
public class NoteDatabase {

    /**
     * _id breaks ties between equal update times, so LIMIT/OFFSET pages see one stable order.
     */
    private static final String ORDER = " ORDER BY update_time DESC, _id DESC";

    /** Notes carry label names; a label is asked for by its row id, which outlasts a rename. */
    private static final String BY_LABEL = " FROM notes WHERE label1 = (SELECT name FROM labels WHERE _id = ?)"
            + " OR label2 = (SELECT name FROM labels WHERE _id = ?)";

    private final NoteDbHelper helper;

    private SQLiteDatabase db;

    public NoteDatabase(Context context) {
        helper = new NoteDbHelper(context);
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * Stores the note as a new row (its code is not used) and returns the new _id.
     */
    public long insert(NoteResult note) {
        // Returns -1 when the insert fails.
        return db.insert("notes", null, toValues(note));
    }

    /**
     * Stores the note over the row with its code as _id.
     */
    public void update(NoteResult note) {
        // No row changes when the code matches no _id.
        db.update("notes", toValues(note), "_id = ?", new String[] { String.valueOf(note.getCode()) });
    }

    private ContentValues toValues(NoteResult note) {
        ContentValues values = new ContentValues();
        values.put("uuid", note.getTitle());
        values.put("type", note.getTotal());
        values.put("content", note.getAuthor());
        values.put("plain_text", note.getSummary());
        values.put("image_count", note.getPageCount());
        values.put("video_count", note.getLevel());
        values.put("sound_count", note.getScore());
        values.put("label1", note.getCoverUrl());
        values.put("label2", note.getDownloadUrl());
        values.put("warn_state", note.getStatus());
        values.put("warn_time", note.getStartTime());
        values.put("create_time", note.getEndTime());
        values.put("update_time", note.getUpdateTime());
        return values;
    }

    /**
     * One transaction for the whole list, so SQLite commits once instead of once per row.
     */
    public void insertNotes(ArrayList<NoteResult> notes) {
        db.beginTransaction();
        try {
            for (NoteResult note : notes) {
                insert(note);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns null when no note has this id.
     */
    public NoteResult getNote(int id) {
        ArrayList<NoteResult> notes = query("SELECT * FROM notes WHERE _id = ?", String.valueOf(id));
        return notes.isEmpty() ? null : notes.get(0);
    }

    public int getNoteCount() {
        return count("SELECT COUNT(*) FROM notes");
    }

    /**
     * @param start offset of the first note
     */
    public ArrayList<NoteResult> queryNotes(int start, int size) {
        // LIMIT comes before OFFSET, so size is bound first; start 20, size 10 reads the 21st to
        // 30th notes.
        return query("SELECT * FROM notes" + ORDER + " LIMIT ? OFFSET ?", String.valueOf(size), String.valueOf(start));
    }

    public ArrayList<NoteResult> queryAllNotes() {
        return query("SELECT * FROM notes" + ORDER);
    }

    /**
     * Notes whose text contains the given text; its underscores and percent signs are taken as they are.
     */
    public ArrayList<NoteResult> searchNotes(String text) {
        // The backslash is escaped first so the ones added for % and _ are not doubled: 50%_off
        // becomes %50\%\_off%.
        return query("SELECT * FROM notes WHERE content LIKE ? ESCAPE '\\'" + ORDER,
                "%" + text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%");
    }

    public int getNoteCountByLabel(String labelId) {
        // The label id is bound twice, once for each subquery.
        return count("SELECT COUNT(*)" + BY_LABEL, labelId, labelId);
    }

    /**
     * @param pageIndex the page to read, counted from 1
     */
    public ArrayList<NoteResult> getNotesByLabel(String labelId, int pageIndex, int pageSize) {
        // Page 3 of 10 skips (3 - 1) * 10 = 20 notes.
        return query("SELECT *" + BY_LABEL + ORDER + " LIMIT ? OFFSET ?", labelId, labelId,
                String.valueOf(pageSize), String.valueOf((pageIndex - 1) * pageSize));
    }

    /**
     * The note that follows the first pageIndex pages once one of them was deleted, or null.
     */
    public NoteResult getNextNote(String labelId, int pageIndex, int pageSize) {
        // After a deletion the later notes move back one place, so the first unseen note sits in
        // the last slot of the page: page 2 of 10 reads offset 2 * 10 - 1 = 19.
        ArrayList<NoteResult> notes = query("SELECT *" + BY_LABEL + ORDER + " LIMIT 1 OFFSET ?", labelId, labelId,
                String.valueOf(pageIndex * pageSize - 1));
        return notes.isEmpty() ? null : notes.get(0);
    }

    public void deleteNote(String id) {
        db.delete("notes", "_id = ?", new String[] { id });
    }

    /**
     * Notes whose reminder is on and still to come, with the columns _id and warn_time.
     */
    public Cursor queryAlarmNotes() {
        // Measured against the time of this call, so a reminder due now or earlier is left out;
        // the caller closes the cursor.
        return db.rawQuery("SELECT _id, warn_time FROM notes WHERE warn_state = 1 AND warn_time > ?",
                new String[] { String.valueOf(System.currentTimeMillis()) });
    }

    public ArrayList<String> queryAllTitles() {
        ArrayList<String> titles = new ArrayList<String>();
        // The uuid column, which insert fills from the note's title.
        Cursor cursor = db.rawQuery("SELECT uuid FROM notes", null);
        while (cursor.moveToNext()) {
            titles.add(cursor.getString(0));
        }
        cursor.close();
        return titles;
    }

    private int count(String sql, String... args) {
        Cursor cursor = db.rawQuery(sql, args);
        // COUNT(*) always yields one row, so moveToFirst needs no check.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    private ArrayList<NoteResult> query(String sql, String... args) {
        ArrayList<NoteResult> notes = new ArrayList<NoteResult>();
        Cursor c = db.rawQuery(sql, args);
        while (c.moveToNext()) {
            NoteResult note = new NoteResult();
            // Columns are found by name, so SELECT * works whatever their order; a missing column
            // throws.
            note.setCode(c.getInt(c.getColumnIndexOrThrow("_id")));
            note.setTitle(c.getString(c.getColumnIndexOrThrow("uuid")));
            note.setTotal(c.getInt(c.getColumnIndexOrThrow("type")));
            note.setAuthor(c.getString(c.getColumnIndexOrThrow("content")));
            note.setSummary(c.getString(c.getColumnIndexOrThrow("plain_text")));
            note.setPageCount(c.getInt(c.getColumnIndexOrThrow("image_count")));
            note.setLevel(c.getInt(c.getColumnIndexOrThrow("video_count")));
            note.setScore(c.getInt(c.getColumnIndexOrThrow("sound_count")));
            note.setCoverUrl(c.getString(c.getColumnIndexOrThrow("label1")));
            note.setDownloadUrl(c.getString(c.getColumnIndexOrThrow("label2")));
            note.setStatus(c.getInt(c.getColumnIndexOrThrow("warn_state")));
            note.setStartTime(c.getLong(c.getColumnIndexOrThrow("warn_time")));
            note.setEndTime(c.getLong(c.getColumnIndexOrThrow("create_time")));
            note.setUpdateTime(c.getLong(c.getColumnIndexOrThrow("update_time")));
            notes.add(note);
        }
        c.close();
        return notes;
    }

}
