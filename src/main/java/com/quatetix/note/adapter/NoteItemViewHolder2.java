/*
 * Caches the child views of one note_list_item_2 row so that NoteListAdapter2 looks each one up
 * once, when the row is inflated, and later gets them back from the row's tag. The title and
 * summary use the custom snippet text views so that the adapter can pass a keyword for
 * highlighting.
 */
package com.quatetix.note.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.ui.AuroraTextViewSnippet;
import com.quatetix.note.ui.AuroraTextViewSnippet2;

class NoteItemViewHolder2 {
    public AuroraTextViewSnippet2 titleView;
    public AuroraTextViewSnippet summaryView;
    public TextView modifyTimeView;
    public View divider;
    public View space;
    public View imagesView;
    public ImageView alertImage;
    public ImageView videoImage;
    public ImageView voiceImage;
    public View attachmentsView;
    public View attachmentPhotoView;
    public ImageView attachmentPhotoImage;
    public View attachmentVideoView;
    public ImageView attachmentVideoImage;

    /**
     * Expects a view inflated from note_list_item_2. An id absent from it leaves its field null,
     * and a view of another type makes the cast throw ClassCastException.
     */
    public NoteItemViewHolder2(View v) {
        titleView = (AuroraTextViewSnippet2) v
                .findViewById(R.id.note_title);
        summaryView = (AuroraTextViewSnippet) v.findViewById(R.id.note_summary);
        modifyTimeView = (TextView) v.findViewById(R.id.note_modify_time);
        divider = v.findViewById(R.id.note_diriver);
        space = v.findViewById(R.id.note_space);
        imagesView = v.findViewById(R.id.note_images);
        alertImage = (ImageView) v.findViewById(R.id.note_alert_image);
        videoImage = (ImageView) v.findViewById(R.id.note_video_image);
        voiceImage = (ImageView) v.findViewById(R.id.note_voice_image);
        attachmentsView = v.findViewById(R.id.note_attachments);
        attachmentPhotoView = v.findViewById(R.id.note_attachment_photo);
        attachmentPhotoImage = (ImageView) v.findViewById(R.id.note_attachment_photo_view);
        attachmentVideoView = v.findViewById(R.id.note_attachment_video);
        attachmentVideoImage = (ImageView) v.findViewById(R.id.note_attachment_video_view);
    }
}
