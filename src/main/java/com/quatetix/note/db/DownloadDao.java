/*
 * Reads and writes rows of the apk_download table in note_download.db, which DownloadDbHelper
 * creates. Queries look rows up by apkId, but that column is not unique, so duplicate rows can
 * exist. Each method opens the writable database lazily when the field is null. It then runs one
 * insert, update, delete or query, and returns a default (0, empty string, false, null or empty
 * list) if no database is set. Updates change every matching row, while the single-value getters
 * read only the first one. close() clears the field, so the next call opens the database again.
 */
package com.quatetix.note.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quatetix.note.model.DownloadData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadDao {

    /**
     * Set by openDatabase and set to null by close; every method shares this one handle.
     */
    private SQLiteDatabase database;

    private DownloadDbHelper helper;

    /**
     * The field is protected and not final, so a subclass can point the same queries at another
     * table with this schema.
     */
    protected String tableName = "apk_download";

    /**
     * Only builds the helper; the database file is opened later, on the first call that needs it.
     */
    public DownloadDao(Context context) {
        this.helper = new DownloadDbHelper(context);
    }

    public void openDatabase() {
        // On first use, getWritableDatabase creates or upgrades the file through
        // DownloadDbHelper's onCreate or onUpgrade.
        this.database = helper.getWritableDatabase();
    }
    
    /**
     * Sets status on every row with this apkId and creates no row if none matches. The id is bound
     * as text, and SQLite's integer affinity on apkId makes it compare as a number.
     */
    public void updateStatus(int apkId, int status) {
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            ContentValues values = new ContentValues();
            values.put("status", status);
            database.update(tableName, 
                    values,
                    "apkId=?",
                    new String[] { apkId + "" });
        }
    }
    
    /**
     * filesize is a TEXT column, so the long is stored as text, and getFileSize converts it back
     * with getLong.
     */
    public void updateFileSize(int apkId, long total) {
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            ContentValues values = new ContentValues();
            values.put("filesize", total);
            database.update(tableName, 
                    values,
                    "apkId=?",
                    new String[] { apkId + "" });
        }
    }
    
    public void updateFileName(int apkId, String fileName) {
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            ContentValues values = new ContentValues();
            values.put("filename", fileName);
            database.update(tableName, 
                    values,
                    "apkId=?",
                    new String[] { apkId + "" });
        }
    }
    
    /**
     * Directory and file name change together in one UPDATE statement.
     */
    public void updateFilePath(int apkId, String downloadPath, String fileName) {
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            ContentValues values = new ContentValues();
            values.put("filedir", downloadPath);
            values.put("filename", fileName);
            database.update(tableName, 
                    values,
                    "apkId=?",
                    new String[] { apkId + "" });
        }
    }

    /**
     * Keys must match DownloadDbHelper's column names exactly, verison included. downlength,
     * filedir and filename stay null, installed takes its default of 0, and finishtime starts at
     * 0. Nothing checks for an existing apkId, so calling this twice stores two rows with the same
     * id.
     */
    public void insertDownload(DownloadData download,
            long createTime, long status, long total) {
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            ContentValues values = new ContentValues();
            values.put("apkId", download.getApkId());
            values.put("appname", download.getApkName());
            values.put("downloadpath", download.getApkDownloadPath());
            values.put("verison", download.getVersionName());
            values.put("vcode", download.getVersionCode());
            values.put("packageName", download.getPackageName());
            values.put("createtime", createTime);
            values.put("status", status);
            values.put("filesize", total);
            values.put("iconpath", download.getApkLogoPath());
            values.put("finishtime", 0);
            database.insert(tableName, null, values);
        }
    }

    /**
     * Returns true when at least one row has this apkId, including when duplicates exist.
     */
    public boolean exists(int downloadId) {
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            Cursor cursor = database.query(tableName, new String[] {
              "apkId"
            }, "apkId=?", new String[] {
              downloadId + ""
            }, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.close();
                    return true;
                }
            }
            cursor.close();
        }
        return false;
    }

    /**
     * After closing, database is null again, so the next call opens it anew.
     */
    public void close() {
        if (database != null && database.isOpen())
            database.close();
        database = null;
    }

    /**
     * Removes every row with this apkId.
     */
    public void deleteDownload(int apkId) {
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            database.delete(tableName, "apkId=?", new String[] {
                apkId + ""
            });
        }
    }

    /**
     * downlength is TEXT like filesize, and getDownLength reads it back with getLong.
     */
    public void updateDownLength(int apkId, long total) {
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            ContentValues values = new ContentValues();
            values.put("downlength", total);
            database.update(tableName, 
                    values,
                    "apkId=?",
                    new String[] { apkId + "" });
        }
    }

    /**
     * Returns 0 when no row matches. createtime is TEXT, so the value is read as a string and
     * parsed; for example, a stored 42 comes back as "42" and then 42L.
     */
    public long getCreateTime(int apkId) {
        long result = 0;
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            Cursor cursor = database.query(tableName, new String[] {
                "createtime"
            }, "apkId=?", new String[] {
                apkId + ""
            }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = Long.parseLong(cursor.getString(0));
                    cursor.close();
                    return result;
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Collects the apkId of every row, then removes duplicates through a HashSet, so each id
     * appears once but row order is lost.
     */
    public List<Integer> getAllApkIds() {
        List<Integer> apkIds = new ArrayList<Integer>();
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            Cursor cursor = database.query(tableName, new String[] {
                "apkId"
            }, null, null, null, null, null);
            if (cursor != null) {
                // moveToNext alone ends the loop after the last row; the count check only skips an
                // empty cursor.
                while (cursor.getCount() > 0 && cursor.moveToNext()) {
                    apkIds.add(cursor.getInt(0));
                }
            }
            cursor.close();
        }
        // Example: rows with ids 3, 5, 3 give a list holding 3 and 5, in HashSet iteration order.
        Set<Integer> set = new HashSet<Integer>(apkIds);
        apkIds.clear();
        apkIds.addAll(set);
        return apkIds;
    }
    
    /**
     * Replaces the 0 that insertDownload stored.
     */
    public void updateFinishTime(int apkId, long finishTime) {
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            ContentValues values = new ContentValues();
            values.put("finishtime", finishTime);
            database.update(tableName, 
                    values,
                    "apkId=?",
                    new String[] { apkId + "" });
        }
    }
    
    /**
     * Returns 0 when no row matches, which cannot be told apart from a stored status of 0.
     */
    public int getStatus(int apkId) {
        int result = 0;
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            Cursor cursor = database.query(tableName, new String[] {
                "status"
            }, "apkId=?", new String[] {
                apkId + ""
            }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = cursor.getInt(0);
                    cursor.close();
                    return result;
                }
            }
            cursor.close();
        }
        return result;
    }
    
    /**
     * Rows not installed whose status is 10 or 11.
     */
    public List<DownloadData> getUninstalledDownloads(){
    	List<DownloadData> result = new ArrayList<DownloadData>();
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            Cursor cursor = database.query(tableName, new String[] {
              "apkId", "appname", "downloadpath", "verison", "vcode",
              	"packageName", "iconpath", "status", "filedir", "filename",
              	"finishtime"
            }, "installed=? and (status=? or status=?) ", new String[] {
              "0", "10", "11"
            }, null, null, null);
            // Keeps the first row found for each apkId and skips later duplicates. The check scans
            // result linearly, so the cost grows with rows times distinct ids.
            while (cursor.moveToNext()) {
                boolean firstOfApkId = true;
                for (DownloadData t : result) {
                    if (t.getApkId() == cursor.getInt(0)) {
                        firstOfApkId = false;
                        break;
                    }
                }
                if (firstOfApkId) {
                    // Indexes 0 to 10 follow the projection order above, so reordering the
                    // projection means renumbering these reads.
                    DownloadData download = new DownloadData();
                    download.setApkId(cursor.getInt(0));
                    download.setApkName(cursor.getString(1));
                    download.setApkDownloadPath(cursor.getString(2));
                    download.setVersionName(cursor.getString(3));
                    download.setVersionCode(cursor.getInt(4));
                    download.setPackageName(cursor.getString(5));
                    download.setApkLogoPath(cursor.getString(6));
                    download.setStatus(cursor.getInt(7));
                    download.setFileDir(cursor.getString(8));
                    download.setFileName(cursor.getString(9));
                    download.setFinishTime(cursor.getLong(10));
                    result.add(download);
                }
            }
            cursor.close();
    	}
    	return result;
    }
    
    /**
     * Returns 0 when no row matches; the TEXT value is converted by getLong.
     */
    public long getFileSize(int apkId){
        long result = 0;
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            Cursor cursor = database.query(tableName, new String[] {
                "filesize"
            }, "apkId=?", new String[] {
                apkId + ""
            }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = cursor.getLong(0);
                    cursor.close();
                    return result;
                }
            }
            cursor.close();
        }
        return result;
    }
    
    /**
     * Selects status 10 and above and ignores installed, so the result contains every row
     * getUninstalledDownloads returns, plus installed rows and higher statuses. Duplicate apkIds
     * collapse the same way.
     */
    public List<DownloadData> getActiveDownloads(){
    	List<DownloadData> result = new ArrayList<DownloadData>();
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            Cursor cursor = database.query(tableName, new String[] {
              "apkId", "appname", "downloadpath", "verison", "vcode",
              	"packageName", "iconpath", "status", "filedir", "filename",
              	"finishtime"
            }, "status>=?", new String[] {
              "10"
            }, null, null, null);
            while (cursor.moveToNext()) {
                boolean firstOfApkId = true;
                for (DownloadData t : result) {
                    if (t.getApkId() == cursor.getInt(0)) {
                        firstOfApkId = false;
                        break;
                    }
                }
                if (firstOfApkId) {
                    DownloadData download = new DownloadData();
                    download.setApkId(cursor.getInt(0));
                    download.setApkName(cursor.getString(1));
                    download.setApkDownloadPath(cursor.getString(2));
                    download.setVersionName(cursor.getString(3));
                    download.setVersionCode(cursor.getInt(4));
                    download.setPackageName(cursor.getString(5));
                    download.setApkLogoPath(cursor.getString(6));
                    download.setStatus(cursor.getInt(7));
                    download.setFileDir(cursor.getString(8));
                    download.setFileName(cursor.getString(9));
                    download.setFinishTime(cursor.getLong(10));
                    result.add(download);
                }
            }
            cursor.close();
    	}
    	return result;
    }
    
    /**
     * Returns 0 when no row matches; the value is stored as TEXT but read with getLong.
     */
    public long getDownLength(int apkId) {
        long result = 0;
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            Cursor cursor = database.query(tableName, new String[] {
                "downlength"
            }, "apkId=?", new String[] {
                apkId + ""
            }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = cursor.getLong(0);
                    cursor.close();
                    return result;
                }
            }
            cursor.close();
        }
        return result;
    }
    
    /**
     * Returns the empty string when no row matches, but null when the row exists and has no
     * filename yet, as right after insertDownload.
     */
    public String getFileName(int apkId) {
        String result = "";
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            Cursor cursor = database.query(tableName, new String[] {
              "filename"
            }, "apkId=?", new String[] {
              apkId + ""
            }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = cursor.getString(0);
                    cursor.close();
                    return result;
                }
            }
            cursor.close();
        }
        return result;
    }
    
    /**
     * Returns null when no row has this apkId. With duplicates, only the first row is mapped,
     * using the same column order as the list queries.
     */
    public DownloadData getDownload(int apkId) {
        DownloadData download = null;
        if (database == null) {
            openDatabase();
        }
        if (database != null) {
            Cursor cursor = database.query(tableName, new String[] {
              "apkId", "appname", "downloadpath", "verison", "vcode",
              	"packageName", "iconpath", "status", "filedir", "filename",
              	"finishtime"
            }, "apkId=?", new String[] {
              apkId + ""
            }, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                download = new DownloadData();
                download.setApkId(cursor.getInt(0));
                download.setApkName(cursor.getString(1));
                download.setApkDownloadPath(cursor.getString(2));
                download.setVersionName(cursor.getString(3));
                download.setVersionCode(cursor.getInt(4));
                download.setPackageName(cursor.getString(5));
                download.setApkLogoPath(cursor.getString(6));
                download.setStatus(cursor.getInt(7));
                download.setFileDir(cursor.getString(8));
                download.setFileName(cursor.getString(9));
                download.setFinishTime(cursor.getLong(10));
                cursor.close();
                return download;
            }else{
            	cursor.close();
            }
        }
        return download;
    }

}
