package com.quatetix.note.download;

public interface ProgressListener {
	public void onProgress(int downloadSize,int totalSize,long speed,long cost);	
}
