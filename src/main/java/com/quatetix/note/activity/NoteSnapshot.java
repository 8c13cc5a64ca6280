/*
 * Copies four values out of a NoteResult when built; later changes to that note object do not
 * reach the snapshot.
 */
package com.quatetix.note.activity;

import com.quatetix.note.bean.NoteResult;

class NoteSnapshot {
	String title;
	String content;
	String label;
	long createTime;
	NoteSnapshot(NoteResult note) {
		this.title = note.getAuthor();
		this.content = note.getCoverUrl();
		this.label = note.getDownloadUrl();
		this.createTime = note.getStartTime();
	}
}
