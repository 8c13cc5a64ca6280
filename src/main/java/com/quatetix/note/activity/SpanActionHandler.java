/*
 * Handles taps on the editor's spans according to their type. A picture opens the image action
 * menu, a video or sound opens a viewer or player, and a checklist item toggles.
 */
package com.quatetix.note.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;

import com.quatetix.note.activity.record.PlayActivity2;
import com.quatetix.note.ui.SpanActionListener;
import com.quatetix.note.util.AppPaths;
import com.quatetix.note.widget.BaseSpan;
import com.quatetix.note.widget.SoundSpan;
import com.quatetix.note.widget.SpanType;

class SpanActionHandler implements SpanActionListener {
    final NewNoteActivity activity;

    SpanActionHandler(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public boolean onSpanClick(Editable editable, BaseSpan span, int x, int y,
            String source, SpanType type, int index) {
        boolean handled = false;
        if (SpanType.Type_Picture.equals(type)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            // A span no longer attached to the text still consumes the tap but does nothing.
            if (spanStart == -1 || spanEnd == -1)
               return true;
            {
                String spanText = editable.subSequence(spanStart, spanEnd).toString();
                if(!TextUtils.isEmpty(spanText))
                {
                    // Remember the clicked image and open its action menu
                    activity.clickedImageType = spanText.substring(AppPaths.imageTagStartLength,
                            1 + AppPaths.imageTagStartLength);
                    // The tapped span, its end offset, the tap position and the source are stored
                    // on the activity before showImageMenu is called with menuMode 4.
                    activity.clickedSpan = span;
                    activity.clickedSpanEnd = spanEnd;
                    activity.clickedX = x;
                    activity.clickedY = y;
                    activity.clickedSource = source;
                    activity.menuMode = 4;
                    activity.showImageMenu();
                }
                handled = true;
            }
        } 
        
        else if (SpanType.Type_Video.equals(type)) {
            // Hands the source, parsed as a URI, to any app that can view video/mp4.
            Intent intentVideo = new Intent("android.intent.action.VIEW");
            intentVideo.setDataAndType(Uri.parse(source), "video/mp4");
            activity.startActivity(intentVideo);
            handled = true;
        } else if (SpanType.Type_Sound.equals(type)) {
            Intent intent = new Intent(activity.context,
                    PlayActivity2.class);
            // The source holds '&'-separated parts: "a.amr&x&rec" gives url "a.amr" and
            // shortFileName "rec", and without a third part no name is sent.
            String parts[] = source.split("&");
            intent.putExtra("url", parts[0]);
            if (parts.length > 2)
                intent.putExtra("shortFileName", parts[2]);
            // Request code 104 marks this playback among the activity's results. The span is then
            // marked playing, redrawn and kept as playingSoundSpan.
            activity.startActivityForResult(intent, 104);
            // A sound-type span must be a SoundSpan here.
            SoundSpan soundspan = (SoundSpan) span;
            soundspan.setPlaying(true);
            activity.contentEdit.updateSpan(span);
            activity.playingSoundSpan = soundspan;
            handled = true;
        } else if (SpanType.Type_Preset_Image.equals(type)) {
            handled = true;
        } else if ("3".equals(source) || "4".equals(source)) {
            activity.toggleCheckItem(index);
            handled = true;
        }
        // Any other tap returns false.
        return handled;
    }
}
