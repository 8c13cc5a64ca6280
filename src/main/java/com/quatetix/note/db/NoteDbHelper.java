package com.quatetix.note.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates note.db with the notes and labels tables that NoteDatabase and LabelDatabase share.
 * A note names its (at most two) labels in label1 and label2.
 */
class NoteDbHelper extends SQLiteOpenHelper {

    NoteDbHelper(Context context) {
        // Version 1; raising it calls onUpgrade, which leaves both tables as they are.
        super(context, "note.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, type INTEGER,"
                + " content TEXT, plain_text TEXT, image_count INTEGER, video_count INTEGER, sound_count INTEGER,"
                + " label1 TEXT, label2 TEXT, warn_state INTEGER, warn_time INTEGER, create_time INTEGER,"
                + " update_time INTEGER)");
        // Names are not unique here; getLabelId returns whichever matching row comes first.
        db.execSQL("CREATE TABLE labels (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
