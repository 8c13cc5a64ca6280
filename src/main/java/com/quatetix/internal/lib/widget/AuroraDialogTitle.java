/*
 * TextView subclass whose three constructors pass straight through to TextView. It can be created
 * in code, or inflated from XML with attributes and a default style.
 */
package com.quatetix.internal.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Title view of a dialog.
 */
public class AuroraDialogTitle extends TextView {

    public AuroraDialogTitle(Context context) {
        super(context);
    }

    public AuroraDialogTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuroraDialogTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
