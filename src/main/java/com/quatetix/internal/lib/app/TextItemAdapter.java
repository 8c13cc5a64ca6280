/*
 * Adapter over a fixed CharSequence array. Each row is inflated from layoutRes and shows its text
 * in text1. The last row gets the bottom frame background and the others get the list selector.
 */
package com.quatetix.internal.lib.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatetix.resources.DrawableIds;

class TextItemAdapter extends BaseAdapter {
    private Context context;
    private int layoutRes;
    private CharSequence[] items;

    public TextItemAdapter(Context context, int layoutRes, CharSequence[] items) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
    }

    public int getCount() {
        return items.length;
    }

    public Object getItem(int position) {
        return items[position];
    }

    public long getItemId(int position) {
        // Ids are array positions.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, with no parent and without reusing convertView.
        View currView = LayoutInflater.from(context).inflate(layoutRes,
                null);

        TextView textView = (TextView) currView.findViewById(android.R.id.text1);
        textView.setText(items[position]);
        final int num = items.length;
        // Example: with 3 items, positions 0 and 1 get the selector and position 2 gets the bottom
        // background. With a single item, position 0 is also the last one.
        if (position == num - 1 || num == 1) {
            currView.setBackgroundResource(DrawableIds.aurora_frame_list_bottom_background_light);
        } else {
            currView.setBackgroundResource(DrawableIds.aurora_list_selector_light);
        }

        return currView;
    }
}
