/*
 * Defines the version 1 schema of note_download.db. onCreate builds the apk_download table that
 * DownloadDao uses, and onUpgrade drops the table and rebuilds it, so raising the version deletes
 * every stored download row.
 */
package com.quatetix.note.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloadDbHelper extends SQLiteOpenHelper {

    public DownloadDbHelper(Context context) {
        super(context, "note_download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column names here, verison included, must match the keys DownloadDao uses. downlength,
        // filesize, createtime and finishtime are TEXT, so numbers written to them are stored as
        // text.
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE IF NOT EXISTS apk_download (" );
        sql.append("apkId INTEGER ," );
        sql.append("appname VARCHAR(100)," );
        sql.append("downloadpath VARCHAR(100)," );
        sql.append("verison VARCHAR(50)," );
        sql.append("vcode INTEGER," );
        sql.append("packageName VARCHAR(50)," );
        sql.append("status INTEGER," );
        sql.append("downlength TEXT," );
        sql.append("filesize TEXT," );
        sql.append("filedir VARCHAR(150)," );
        sql.append("filename VARCHAR(50)," );
        sql.append("createtime TEXT," );
        sql.append("iconpath VARCHAR(100),");
        // installed defaults to 0, and getUninstalledDownloads filters on that value; DownloadDao
        // never writes this column.
        sql.append("installed INGEGER DEFAULT 0,");
        sql.append("finishtime TEXT)");
        db.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS apk_download");
        onCreate(db);

    }

}
