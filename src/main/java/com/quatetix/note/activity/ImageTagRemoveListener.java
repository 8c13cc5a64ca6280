/*
 * Runs when the delete dialog is confirmed. It finds the last image tag in the text before
 * endOffset and removes it. A recording tag (type 5) holding several names is instead rebuilt
 * without one name and re-rendered as a span through ImageTagUtil. A tag holding one name, or a
 * tag of any other type, is deleted outright. The delete key is re-enabled only when a tag was
 * found.
 */
package com.quatetix.note.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.quatetix.note.ui.ImageTagUtil;
import com.quatetix.note.util.AppPaths;

class ImageTagRemoveListener implements android.content.DialogInterface.OnClickListener {
    final NewNoteActivity activity;
    /**
     * Offset where the search stops; only text before it is scanned for the tag.
     */
    private final int endOffset;
    private final String imageType;
    /**
     * Name to drop from a recording tag; an empty value means the last name is dropped.
     */
    private final String filter ;
    /**
     * Position of the name to drop; it takes priority over filter whenever it is a valid position.
     */
    private final int index;

    ImageTagRemoveListener(NewNoteActivity newNoteActivity, int endOffset, String imageType, String filter, int index) {
        activity = newNoteActivity;
        this.endOffset = endOffset;
        this.imageType = imageType;
        this.filter = filter;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int tagStart;
        String destStr;
        String recordNames[];
        int endPos = endOffset;
        Editable editable = activity.contentEdit.getText();
        char dest[] = new char[endPos];
        editable.getChars(0, endPos, dest, 0);
         destStr = String.valueOf(dest);
        tagStart = destStr.lastIndexOf("[image::::");
        int tagEnd = destStr.lastIndexOf("::::]");
        if(tagStart >= 0 && tagEnd >= 0)
        {
            if(imageType.equals(String.valueOf(5)))
            {
                // A recording tag holds several names separated by ';'
                recordNames = destStr.substring(tagStart + (1 + AppPaths.imageTagStartLength), tagEnd).split(";");
                // Example for the names "a;b;c": an empty filter gives "a;b", index 1 gives "a;c",
                // and index -1 with filter "B" gives "a;c", because names are compared ignoring
                // case.
                if(recordNames.length > 1)
                {
                    StringBuilder namesBuilder= new StringBuilder();
                    if(TextUtils.isEmpty(filter))
                    {
                        for(int m = 0; m < recordNames.length - 1; m++)
                        {
                            if(m > 0)
                                namesBuilder.append(";");
                            namesBuilder.append(recordNames[m]);
                        }
                    }else
                        for(int n = 0; n < recordNames.length; n++)
                            if(index >= 0 && index < recordNames.length)
                            {
                                if(n != index)
                                {
                                    if(namesBuilder.length() > 0)
                                        namesBuilder.append(";");
                                    namesBuilder.append(recordNames[n]);
                                }
                            }else
                            if(!filter.equalsIgnoreCase(recordNames[n]))
                            {
                                if(namesBuilder.length() > 0)
                                    namesBuilder.append(";");
                                namesBuilder.append(recordNames[n]);
                            }
    
                    // The names follow the type character directly, so the rebuilt tag reads like
                    // "[image::::5a;b::::]".
                    String newTag = (new StringBuilder()).append("[image::::").append(imageType).append(namesBuilder.toString()).append("::::]").toString();
                    // The old tag is swapped for the rebuilt text, and that text is then replaced
                    // by its span form so it keeps rendering as a recording.
                    editable.delete(tagStart, tagEnd + AppPaths.imageTagEndLength);
                    editable.insert(tagStart, newTag);
                    SpannableString spannablestring = ImageTagUtil.buildSpannable(activity.context, newTag, activity.getSpanMaxWidth(), activity.getSpanClickHandler(), activity.getSpanLongClickHandler(), activity.getTagChangeHandler());
                    editable.replace(tagStart, tagStart + newTag.length(), spannablestring);
                } else
                {    //just a name
                    editable.delete(tagStart, tagEnd + "::::]".length());
                }
            }else
            {
                editable.delete(tagStart, tagEnd + "::::]".length());
            }
            activity.deleteKeyEnabled = true;//set flags
        }
    }
}
