package aurora.lib.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.quatetix.note.AuroraResourceIds;
import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;

/**
 * A picker of one integer out of a range: a wheel of three values that can be dragged and
 * snaps to the nearest value, with increment and decrement buttons that step on click and
 * repeat on long press.
 */
public class AuroraNumberPicker extends LinearLayout {

    /** The wheel of three values is drawn, while it is dragged or snapping. */
    static final int SELECTOR_WHEEL_STATE_SMALL = 1;

    /** The input controls show the value; no wheel is drawn. */
    static final int SELECTOR_WHEEL_STATE_LARGE = 2;

    private static final int SELECTOR_WHEEL_ITEM_COUNT = 3;

    private final View incrementButton;

    private final View decrementButton;

    final EditText inputText;

    private int minValue;

    private int maxValue;

    private int value;

    private boolean wrapSelectorWheel = true;

    private IntFormatter formatter;

    private OnValueChangeListener onValueChangeListener;

    private OnScrollListener onScrollListener;

    long repeatInterval = 300;

    private AutoRepeatRunnable autoRepeatRunnable;

    private final WheelSnapRunnable snapRunnable = new WheelSnapRunnable(this);

    final Scroller adjustScroller;

    final AnimatorSet inputControlsAnimator;

    long inputControlsAnimationDuration = 100;

    private final Paint selectorWheelPaint;

    private final Drawable selectionDivider;

    private final int selectionDividerHeight;

    int selectorElementHeight;

    int initialScrollOffset;

    int currentScrollOffset;

    int previousScrollerY;

    private int selectorWheelState = SELECTOR_WHEEL_STATE_LARGE;

    private float lastMotionY;

    public AuroraNumberPicker(Context context) {
        this(context, null);
    }

    public AuroraNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AuroraResourceIds.AuroraNumberPicker);
        int layout = a.getResourceId(AuroraResourceIds.AuroraNumberPicker_aurorainternalLayout,
                LayoutIds.aurora_number_picker);
        int solidColor = a.getColor(AuroraResourceIds.AuroraNumberPicker_aurorasolidColor, 0xff333333);
        selectionDivider = a.getDrawable(AuroraResourceIds.AuroraNumberPicker_auroraselectionDivider);
        selectionDividerHeight = a.getDimensionPixelSize(
                AuroraResourceIds.AuroraNumberPicker_auroraselectionDividerHeight, 2);
        a.recycle();

        setOrientation(VERTICAL);
        // A LinearLayout skips onDraw unless this is cleared, and the wheel is drawn there.
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(layout, this, true);

        NumberPickerClickListener clickListener = new NumberPickerClickListener(this);
        NumberPickerLongClickListener longClickListener = new NumberPickerLongClickListener(this);
        incrementButton = findViewById(AuroraIds.aurora_increment);
        incrementButton.setOnClickListener(clickListener);
        incrementButton.setOnLongClickListener(longClickListener);
        decrementButton = findViewById(AuroraIds.aurora_decrement);
        decrementButton.setOnClickListener(clickListener);
        decrementButton.setOnLongClickListener(longClickListener);
        inputText = (EditText) findViewById(AuroraIds.aurora_numberpicker_input);

        selectorWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectorWheelPaint.setTextAlign(Paint.Align.CENTER);
        selectorWheelPaint.setTextSize(inputText.getTextSize());
        selectorWheelPaint.setColor(solidColor);

        adjustScroller = new Scroller(context);

        ObjectAnimator showInput = ObjectAnimator.ofFloat(inputText, "alpha", 0, 1);
        ObjectAnimator showIncrement = ObjectAnimator.ofFloat(incrementButton, "alpha", 0, 1);
        ObjectAnimator showDecrement = ObjectAnimator.ofFloat(decrementButton, "alpha", 0, 1);
        inputControlsAnimator = new AnimatorSet();
        inputControlsAnimator.playTogether(showInput, showIncrement, showDecrement);
        inputControlsAnimator.addListener(new SelectorAnimatorListener(this, showIncrement, showDecrement));

        updateInputText();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Raising the minimum pulls the value up to it. The new minimum is not checked against the
        // maximum.
        if (value < minValue) {
            value = minValue;
        }
        updateInputText();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            value = maxValue;
        }
        updateInputText();
    }

    public int getValue() {
        return value;
    }

    /**
     * Sets the value without telling the listeners; a value out of the range wraps around when
     * the wheel wraps and is clamped otherwise.
     */
    public void setValue(int value) {
        this.value = getWrappedValue(value);
        updateInputText();
    }

    public boolean getWrapSelectorWheel() {
        return wrapSelectorWheel;
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
    }

    public void setFormatter(IntFormatter formatter) {
        this.formatter = formatter;
        updateInputText();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    private int getWrappedValue(int newValue) {
        if (newValue > maxValue) {
            // Example with min 1 and max 12, wrapping: 13 gives 1, 14 gives 2, and 25 gives 1.
            // Without wrapping, all of them give 12.
            return wrapSelectorWheel ? minValue + (newValue - maxValue - 1) % (maxValue - minValue + 1) : maxValue;
        }
        if (newValue < minValue) {
            // Example with min 1 and max 12, wrapping: 0 gives 12 and -1 gives 11. Without
            // wrapping, both give 1.
            return wrapSelectorWheel ? maxValue - (minValue - newValue - 1) % (maxValue - minValue + 1) : minValue;
        }
        return newValue;
    }

    private String formatValue(int v) {
        return formatter != null ? formatter.format(v) : String.valueOf(v);
    }

    /**
     * Moves to a value chosen by the user and tells the listeners the old and new values.
     */
    private void changeValue(int newValue) {
        int oldValue = value;
        setValue(newValue);
        // A value that clamps or wraps back to where it was tells no listener.
        if (oldValue == value) {
            return;
        }
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChanged(this, oldValue, value);
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, oldValue, value);
        }
    }

    void changeValueByOne(boolean increment) {
        inputText.clearFocus();
        changeValue(increment ? value + 1 : value - 1);
    }

    /**
     * Steps once now and keeps stepping every repeatInterval until the button is released.
     */
    void startAutoRepeat(boolean increment) {
        // One runnable is reused. Its pending posts are removed first so only one repeat chain
        // runs, in the latest direction.
        if (autoRepeatRunnable == null) {
            autoRepeatRunnable = new AutoRepeatRunnable(this);
        } else {
            removeCallbacks(autoRepeatRunnable);
        }
        autoRepeatRunnable.setIncrement(increment);
        post(autoRepeatRunnable);
    }

    private void stopAutoRepeat() {
        if (autoRepeatRunnable != null) {
            removeCallbacks(autoRepeatRunnable);
        }
    }

    void updateInputText() {
        inputText.setText(formatValue(value));
        invalidate();
    }

    void setSelectorWheelState(int state) {
        selectorWheelState = state;
        invalidate();
    }

    void showInputControls(long animationDuration) {
        inputText.setVisibility(VISIBLE);
        incrementButton.setVisibility(VISIBLE);
        decrementButton.setVisibility(VISIBLE);
        inputControlsAnimator.setDuration(animationDuration);
        inputControlsAnimator.start();
    }

    private void hideInputControls() {
        inputControlsAnimator.cancel();
        inputText.setVisibility(INVISIBLE);
        incrementButton.setVisibility(INVISIBLE);
        decrementButton.setVisibility(INVISIBLE);
        setSelectorWheelState(SELECTOR_WHEEL_STATE_SMALL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Stopped here, not in onTouchEvent, because the long-pressed button takes its own events.
        // dispatchTouchEvent sees them on the way.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopAutoRepeat();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastMotionY = event.getY();
            return false;
        }
        // A vertical move beyond a few pixels turns the touch into a wheel drag.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastMotionY) > selectorElementHeight / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            lastMotionY = event.getY();
            return true;
        case MotionEvent.ACTION_MOVE:
            // The first move of a drag hides the input controls and switches to drawing the wheel.
            if (selectorWheelState != SELECTOR_WHEEL_STATE_SMALL) {
                hideInputControls();
            }
            // Moving the finger down gives a positive step, which raises the offset and brings
            // smaller values in.
            scrollBy(0, (int) (event.getY() - lastMotionY));
            lastMotionY = event.getY();
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            post(snapRunnable);
            return true;
        }
        return false;
    }

    @Override
    public void scrollBy(int x, int y) {
        // Nothing scrolls before layout has set the row height.
        if (selectorElementHeight == 0) {
            return;
        }
        currentScrollOffset += y;
        // Without wrapping the wheel stops at the ends of the range.
        if (!wrapSelectorWheel && ((value == minValue && currentScrollOffset > initialScrollOffset)
                || (value == maxValue && currentScrollOffset < initialScrollOffset))) {
            currentScrollOffset = initialScrollOffset;
        }
        // Pulling the wheel down brings the previous value to the middle, pushing it up the next.
        while (currentScrollOffset - initialScrollOffset > selectorElementHeight / 2) {
            currentScrollOffset -= selectorElementHeight;
            changeValue(value - 1);
        }
        while (currentScrollOffset - initialScrollOffset < -selectorElementHeight / 2) {
            currentScrollOffset += selectorElementHeight;
            changeValue(value + 1);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (adjustScroller.isFinished()) {
            return;
        }
        adjustScroller.computeScrollOffset();
        int currY = adjustScroller.getCurrY();
        // previousScrollerY must hold the scroller's start Y when it begins, or the first step
        // jumps by the whole distance.
        scrollBy(0, currY - previousScrollerY);
        previousScrollerY = currY;
        if (adjustScroller.isFinished()) {
            // At the end the offset returns to rest, the text shows the final value and the
            // controls fade back in.
            currentScrollOffset = initialScrollOffset;
            updateInputText();
            showInputControls(inputControlsAnimationDuration);
        } else {
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Example: a picker 90 px high has 30 px rows.
        selectorElementHeight = getHeight() / SELECTOR_WHEEL_ITEM_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selectorWheelState != SELECTOR_WHEEL_STATE_SMALL || selectorElementHeight == 0) {
            return;
        }
        float x = getWidth() / 2f;
        // ascent is negative, so this centres the text's height within a row.
        float textOffset = (selectorElementHeight - selectorWheelPaint.descent() - selectorWheelPaint.ascent()) / 2f;
        for (int i = 0; i < SELECTOR_WHEEL_ITEM_COUNT; i++) {
            // The slots show value - 1, value and value + 1, with the current value in the middle.
            int v = value + i - 1;
            // Without wrapping, the slots beyond the ends stay empty.
            if (!wrapSelectorWheel && (v < minValue || v > maxValue)) {
                continue;
            }
            float y = currentScrollOffset + i * selectorElementHeight + textOffset;
            canvas.drawText(formatValue(getWrappedValue(v)), x, y, selectorWheelPaint);
        }
        if (selectionDivider != null) {
            // The dividers frame the middle slot: one sits just above its top and one just below
            // its bottom.
            int top = selectorElementHeight;
            selectionDivider.setBounds(0, top - selectionDividerHeight, getWidth(), top);
            selectionDivider.draw(canvas);
            int bottom = 2 * selectorElementHeight;
            selectionDivider.setBounds(0, bottom, getWidth(), bottom + selectionDividerHeight);
            selectionDivider.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending repeats and snaps are removed so none run on a detached picker.
        stopAutoRepeat();
        removeCallbacks(snapRunnable);
    }
}
