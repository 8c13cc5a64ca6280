/*
 * Routes a chosen action-menu entry to the matching method on the note editor activity. Each known
 * id triggers exactly one call, and unknown ids are ignored.
 */
package com.quatetix.note.activity;

import aurora.lib.widget.OnIndexChangedListener;

import cc.skdogier.qaoisdfg.R;

class ActionMenuListener implements OnIndexChangedListener {
    final NewNoteActivity activity;

    ActionMenuListener(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public void onIndexChanged(int id) {
        // Although it arrives as an index change, the value is matched against menu item resource
        // ids, not against positions.
        switch (id) {
        case R.id.action_add_reminder:
            activity.addReminder();
            break;
        case R.id.action_add_label:
            activity.addLabel();
            break;
        case R.id.action_gen_picture:
            activity.generatePicture();
            break;
        case R.id.action_remove_image:
            activity.removeImage();
            break;
        case R.id.action_view_image:
            activity.viewImage();
            break;
        case R.id.action_crop_image:
            activity.cropImage();
            break;
        case R.id.action_take_photo:
            activity.takePhoto();
            break;
        case R.id.action_select_photo:
            // Selecting a photo and selecting a video both go through selectMedia, distinguished
            // by its argument: 0 here for photos and 1 below for videos.
            activity.selectMedia(0);
            break;
        case R.id.action_take_video:
            activity.takeVideo();
            break;
        case R.id.action_select_video:
            activity.selectMedia(1);
            break;
        default:
            break;
        }
    }
}
