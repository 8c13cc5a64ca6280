/*
 * Caches the child views of one note row. They are looked up once when the row is inflated, so
 * NoteListAdapter can rebind a recycled row without searching its view tree again.
 */
package com.quatetix.note.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.ui.AuroraTextViewSnippet;

class NoteItemViewHolder {
	
	public TextView title;
	public AuroraTextViewSnippet summary;
	public TextView modifyTime;
	public ImageView alertImage;
	public ImageView videoImage;
	public ImageView voiceImage;
	public View attachments;
	public ImageView attachmentPhoto;
	public View attachmentVideo;
	public ImageView attachmentVideoCut;
	
	/**
	 * Each lookup searches the whole row, which includes the note item layout inflated into the
	 * front container. Any id not found in that tree leaves its field null.
	 */
	public NoteItemViewHolder(View convertView) {
		 title = (TextView) convertView.findViewById(R.id.note_title);
		 summary = (AuroraTextViewSnippet) convertView.findViewById(R.id.note_summary);
		 modifyTime = (TextView) convertView.findViewById(R.id.note_modify_time);
		 alertImage = (ImageView) convertView.findViewById(R.id.note_alert_image);
		 videoImage = (ImageView) convertView.findViewById(R.id.note_video_image);
		 voiceImage = (ImageView) convertView.findViewById(R.id.note_voice_image);
		 attachments = convertView.findViewById(R.id.note_attachments);
		 attachmentPhoto = (ImageView) convertView.findViewById(R.id.note_attachment_photo);
		 attachmentVideo = convertView.findViewById(R.id.note_attachment_video);
		 attachmentVideoCut = (ImageView) convertView.findViewById(R.id.note_attachment_video_cut);
	}
	
}
