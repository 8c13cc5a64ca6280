/*
 * One-method callback, onComplete, with no arguments and no result.
 */
package com.quatetix.note.download;

public interface DownloadCallback {
    void onComplete();
}
