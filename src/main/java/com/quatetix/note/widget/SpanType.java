package com.quatetix.note.widget;

/**
 * What a tag span shows, from the type digit of its "[image::::" tag.
 */
public enum SpanType {
    /** 1: a picture file. */
    Type_Picture,
    /** 2: a video file, shown by its thumbnail. */
    Type_Video,
    /** 4 with 1 or 2: a numbered or bulleted list mark. */
    Type_List,
    /** 4 with 3 or 4: an unchecked or checked checklist box. */
    Type_Check,
    /** 5: one recording of a sound group. */
    Type_Sound,
    /** 6: a picture that ships with the app (drawable://name). */
    Type_Preset_Image
}
