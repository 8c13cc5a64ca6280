package com.quatetix.note.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quatetix.note.bean.TaskInfo;

import java.util.ArrayList;

/**
 * The labels table: a TaskInfo's index is the row id, its path the name and its timestamp the time
 * of the last change. Call open() before use.
 */
public class LabelDatabase {

    private final NoteDbHelper helper;

    private SQLiteDatabase db;

    public LabelDatabase(Context context) {
        helper = new NoteDbHelper(context);
    }

    public void open() {
        // The first call may create note.db through NoteDbHelper.onCreate; every method below
        // needs db set.
        db = helper.getWritableDatabase();
    }

    public void close() {
        // After this, open() must run again before any other call.
        helper.close();
    }

    public long insert(TaskInfo label) {
        ContentValues values = new ContentValues();
        values.put("name", label.getName());
        values.put("time", label.getTimestamp());
        // Returns the new row id, or -1 when the insert fails; the label's own id is not stored.
        return db.insert("labels", null, values);
    }

    public ArrayList<TaskInfo> queryAllLabels() {
        ArrayList<TaskInfo> labels = new ArrayList<TaskInfo>();
        Cursor cursor = db.rawQuery("SELECT _id, name, time FROM labels ORDER BY _id", null);
        while (cursor.moveToNext()) {
            TaskInfo label = new TaskInfo();
            label.setId(cursor.getInt(0));
            label.setName(cursor.getString(1));
            label.setTimestamp(cursor.getLong(2));
            labels.add(label);
        }
        cursor.close();
        return labels;
    }

    /**
     * The row id of the label with this name, or null.
     */
    public String getLabelId(String name) {
        Cursor cursor = db.rawQuery("SELECT _id FROM labels WHERE name = ?", new String[] { name });
        // The id comes back as text so it can go straight into a selection argument.
        String labelId = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return labelId;
    }

    public void deleteLabel(String labelId) {
        db.delete("labels", "_id = ?", new String[] { labelId });
    }

    /**
     * Renames the label; notes that carry the old name get the new one.
     */
    public void updateLabel(TaskInfo label, String labelId) {
        String[] id = new String[] { labelId };
        Cursor cursor = db.rawQuery("SELECT name FROM labels WHERE _id = ?", id);
        // Read before the update, while the row still holds the name the notes carry.
        String oldName = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        ContentValues values = new ContentValues();
        values.put("name", label.getName());
        values.put("time", label.getTimestamp());
        // The label row and both note columns change together or not at all.
        db.beginTransaction();
        try {
            db.update("labels", values, "_id = ?", id);
            // With no label of this id, the update matches no row and the notes stay as they are.
            if (oldName != null) {
                String[] args = new String[] { label.getName(), oldName };
                db.execSQL("UPDATE notes SET label1 = ? WHERE label1 = ?", args);
                db.execSQL("UPDATE notes SET label2 = ? WHERE label2 = ?", args);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

}
