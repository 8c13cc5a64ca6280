/*
 * A TextView-based button whose background and click handling depend on a numeric style, and which
 * can show a progress percentage. setButtonStyle stores the style and picks the background.
 * setOnClickListener reads that stored style when it is called, so the style must be set first for
 * the listener to be wrapped. setUpdate draws the percent sign at a smaller size read once in the
 * constructor.
 */
package aurora.lib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RemoteViews;
import android.widget.TextView;
import com.quatetix.resources.ColorResources;
import com.quatetix.resources.DimenResources;
import com.quatetix.resources.DrawableIds;

@RemoteViews.RemoteView
public class AuroraButton extends TextView {
    int frameCount;
    int buttonStyle;
    AnimationDrawable loadingAnimation;
    int frameIndex;
    ColorStateList textColors;
    CharSequence caption;
    /**
     * Size in pixels from a dimension resource; setUpdate uses it only for the "%" span.
     */
    private float smallTextSize;

    public AuroraButton(Context context) {
        this(context, null);
    }

    public AuroraButton(Context context, AttributeSet attrs) {
        // Passing the platform buttonStyle attribute gives this view the theme's default button
        // look.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public AuroraButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        smallTextSize = getResources().getDimension(DimenResources.aurora_loading_button_small_size);
    }

    
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class's name instead of TextView's.
        event.setClassName(AuroraButton.class.getName());
    }

    
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(AuroraButton.class.getName());
    }
    
    public void setButtonStyle(int buttonStyle) {
        this.buttonStyle = buttonStyle;
        // Styles 4 and 5 share the loading background, and style 1 gets aurora_btn_recom; any
        // other value leaves the current background unchanged.
        switch (buttonStyle) {
            case 4:
            case 5:
                setBackgroundResource(DrawableIds.aurora_btn_loading);
                break;
            case 1:
                setBackgroundResource(DrawableIds.aurora_btn_recom);
                break;
            default:
                break;
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Loading styles (4 and 5) wrap the listener
        if (buttonStyle == 5 || buttonStyle == 4) {
            // A listener set before setButtonStyle(4) or (5) stays unwrapped.
            super.setOnClickListener(new LoadingClickListener(this, l));
        } else {
            super.setOnClickListener(l);
        }
    }

    public void setUpdate(int progress) {
        this.setTextColor(getResources().getColor(ColorResources.aurora_loading_button_text_color));
        String text = progress + "%";
        Spannable spannable = new SpannableString(text);
        // With progress 42 the text is "42%", so position is 2 and the span covers only index 2,
        // the "%".
        int position = text.indexOf("%");
        // The cast drops the fractional part of the pixel size.
        spannable.setSpan(new AbsoluteSizeSpan((int) smallTextSize), position, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }
}
