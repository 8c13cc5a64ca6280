/*
 * Receives a task id, a status code, the bytes downloaded and the total bytes.
 */
package com.quatetix.note.download;

public interface ProgressListener {
	public void onProgress(int taskId,int statusCode,long downBytes,long totalBytes);	
}
