package com.quatetix.note.widget;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * The bitmaps that the editor's spans draw, kept by their source so that a span rebuilt for the
 * same tag reuses its bitmap; BitmapUtil leaves the pooled ones unrecycled.
 */
public class BitmapPool {

    private static final BitmapPool instance = new BitmapPool();

    /**
     * Entries are keyed by span source, and a put under a key already used replaces its entry.
     */
    private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

    public static BitmapPool getInstance() {
        return instance;
    }

    public synchronized Bitmap get(String key) {
        Bitmap bitmap = bitmaps.get(key);
        // A recycled bitmap reads as absent, and its entry stays until a put replaces it.
        return bitmap == null || bitmap.isRecycled() ? null : bitmap;
    }

    public synchronized void put(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }

    public synchronized boolean contains(Bitmap bitmap) {
        // containsValue scans every entry, so its cost grows with the size of the pool.
        return bitmaps.containsValue(bitmap);
    }
}
