package com.quatetix.note.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.quatetix.note.util.BitmapUtil;
import com.quatetix.note.widget.BaseSpan;
import com.quatetix.note.widget.BitmapPool;
import com.quatetix.note.widget.SoundSpan;
import com.quatetix.note.widget.SpanGroup;
import com.quatetix.note.widget.SpanType;
import com.quatetix.resources.util.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cc.skdogier.qaoisdfg.R;

/**
 * Turns the tags of a note's text ("[image::::" + type digit + payload + "::::]") into spans that
 * show them: 1 picture, 2 video, 4 list mark (41 numbered, 42 bulleted) or checklist box
 * (43 open, 44 done), 5 sound group (entries separated by ';'), 6 preset picture.
 */
public final class ImageTagUtil {

    /**
     * One digit is the type. The lazy payload stops at the first "::::]", so adjacent tags match
     * apart, and '.' keeps a tag within one line.
     */
    private static final Pattern TAG = Pattern.compile("\\[image::::(\\d)(.*?)::::\\]");

    private ImageTagUtil() {
    }

    /**
     * The note's text with every tag shown as its span.
     * @param contentWidth the width a picture or sound bar takes
     * @param imageWidth size of a video thumbnail, and of a picture whose file cannot be read
     * @param lineHeight the editor's line height; a sound bar is at least two lines high
     */
    public static CharSequence buildContent(Context context, String content, int contentWidth,
            int imageWidth, int imageHeight, int lineHeight) {
        // Null content gives an empty text.
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        applySpans(context, builder, contentWidth, imageWidth, imageHeight, lineHeight, null, null);
        return builder;
    }

    /**
     * The text with its tags shown as spans that report taps and long presses to the given
     * listeners. When the text is a list or checklist line, tagListener is told of it.
     */
    public static SpannableString buildSpannable(Context context, String text, int maxWidth,
            SpanActionListener actionListener, OnSpanLongClickListener longClickListener,
            TagChangeListener tagListener) {
        SpannableString spannable = new SpannableString(text);
        // Pictures take maxWidth, and a video or unreadable picture is 3/4 as high (400 gives
        // 300). A lineHeight of 0 leaves sound bars at the 48dp minimum.
        applySpans(context, spannable, maxWidth, maxWidth, maxWidth * 3 / 4, 0, actionListener,
                longClickListener);
        // The listener hears of a list or checklist tag only when it starts the text.
        if (tagListener != null && text.startsWith("[image::::4")) {
            tagListener.onTagChanged(text);
        }
        return spannable;
    }

    /**
     * Start of the line that holds position, or -1 when position is outside the text.
     */
    public static int findTagStart(String text, int position) {
        if (position < 0 || position > text.length()) {
            return -1;
        }
        // Starting at position - 1 makes a position just after a break start its own line. In
        // "ab\ncd", 3 gives 3 and 2 gives 0.
        return text.lastIndexOf('\n', position - 1) + 1;
    }

    /**
     * End of the line that holds position (its line break, or the text's end), or -1 when
     * position is outside the text.
     */
    public static int findTagEnd(String text, int position) {
        if (position < 0 || position > text.length()) {
            return -1;
        }
        // A position on a line break returns that same position.
        int end = text.indexOf('\n', position);
        return end < 0 ? text.length() : end;
    }

    private static void applySpans(Context context, Spannable text, int maxWidth, int imageWidth,
            int imageHeight, int lineHeight, SpanActionListener actionListener,
            OnSpanLongClickListener longClickListener) {
        Matcher matcher = TAG.matcher(text);
        while (matcher.find()) {
            String type = matcher.group(1);
            String payload = matcher.group(2);
            BaseSpan span = createSpan(context, type, payload, maxWidth, imageWidth, imageHeight,
                    lineHeight);
            // Unknown types and empty sound payloads stay plain text.
            if (span == null) {
                continue;
            }
            span.setListeners(actionListener, longClickListener);
            text.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Payload "4" of a type 4 tag is a done checklist item.
            if (span.getType() == SpanType.Type_Check && "4".equals(payload)) {
                // A done item's text is greyed up to the end of its line.
                int lineEnd = findTagEnd(text.toString(), matcher.end());
                // Nothing is greyed when the tag ends its line.
                if (lineEnd > matcher.end()) {
                    text.setSpan(new ForegroundColorSpan(context.getResources().getColor(
                            R.color.new_note_checked_text_color)), matcher.end(), lineEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    private static BaseSpan createSpan(Context context, String type, String payload, int maxWidth,
            int imageWidth, int imageHeight, int lineHeight) {
        if ("1".equals(type) || "6".equals(type)) {
            SpanType spanType = "1".equals(type) ? SpanType.Type_Picture : SpanType.Type_Preset_Image;
            Bitmap bitmap = loadPicture(context, payload, maxWidth);
            if (bitmap == null) {
                // An unreadable picture still gets a span, sized imageWidth by imageHeight.
                return new BaseSpan(spanType, payload, null, imageWidth, imageHeight);
            }
            // The height keeps the picture's aspect: 800x600 at maxWidth 400 gives 300.
            return new BaseSpan(spanType, payload, bitmap, maxWidth,
                    bitmap.getHeight() * maxWidth / bitmap.getWidth());
        }
        if ("2".equals(type)) {
            // The size is part of the cache key, so one video at two sizes is cached twice.
            String key = payload + "@" + imageWidth + "x" + imageHeight;
            Bitmap bitmap = BitmapPool.getInstance().get(key);
            // A missing video file gives a span without a thumbnail.
            if (bitmap == null && new File(filePath(payload)).exists()) {
                bitmap = BitmapUtil.videoThumbnail(filePath(payload), imageWidth, imageHeight,
                        MediaStore.Video.Thumbnails.MINI_KIND);
                if (bitmap != null) {
                    BitmapPool.getInstance().put(key, bitmap);
                }
            }
            return new BaseSpan(SpanType.Type_Video, payload, bitmap, imageWidth, imageHeight);
        }
        if ("4".equals(type)) {
            // Payloads 3 and 4 are checklist boxes; any other is a list mark.
            boolean check = "3".equals(payload) || "4".equals(payload);
            return new BaseSpan(check ? SpanType.Type_Check : SpanType.Type_List, payload, null, 0, 0);
        }
        if ("5".equals(type) && payload.length() > 0) {
            // Each sound item is at least two lines high and at least 48dp. Line height 30 at 2x
            // density gives max(60, 96) = 96.
            int itemHeight = Math.max(2 * lineHeight, DensityUtil.dipToPx(context, 48));
            ArrayList<BaseSpan> items = new ArrayList<BaseSpan>();
            // split drops trailing empty entries, so "a;b;" gives two items.
            for (String entry : payload.split(";")) {
                items.add(new SoundSpan(entry, maxWidth, itemHeight));
            }
            return new SpanGroup(payload, items, maxWidth, itemHeight);
        }
        return null;
    }

    /**
     * A picture file ("file://" URI or path) or a preset picture ("drawable://" + name), scaled to
     * width; null when it cannot be read.
     */
    private static Bitmap loadPicture(Context context, String uri, int width) {
        // The width is part of the key, so each width decodes and caches separately.
        String key = uri + "@" + width;
        Bitmap bitmap = BitmapPool.getInstance().get(key);
        if (bitmap != null) {
            return bitmap;
        }
        if (uri.startsWith("drawable://")) {
            int id = context.getResources().getIdentifier(uri.substring("drawable://".length()),
                    "drawable", context.getPackageName());
            // getIdentifier returns 0 when no drawable has that name, and the result is then null.
            if (id != 0) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            }
        } else if (new File(filePath(uri)).exists()) {
            bitmap = BitmapUtil.decodeSampledFile(filePath(uri), width);
        }
        if (bitmap != null) {
            BitmapPool.getInstance().put(key, bitmap);
        }
        return bitmap;
    }

    private static String filePath(String uri) {
        return uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
    }
}
