package aurora.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import com.quatetix.note.AuroraResourceIds;
import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;

/**
 * Picks a time of day with an hour, a minute and, in 12-hour mode, an AM/PM picker.
 */
public class AuroraTimePicker extends FrameLayout {

    private static final int HOURS_IN_HALF_DAY = 12;

    final AuroraNumberPicker hourPicker;

    final AuroraNumberPicker minutePicker;

    private final View amPmView;

    private final String[] amPmStrings;

    boolean isAm;

    private boolean is24HourView;

    private OnTimeChangedListener onTimeChangedListener = new NoOpTimePickerListener();

    public AuroraTimePicker(Context context) {
        this(context, null);
    }

    public AuroraTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AuroraResourceIds.AuroraTimePicker);
        int layout = a.getResourceId(AuroraResourceIds.AuroraTimePicker_aurorainternalLayout,
                LayoutIds.aurora_time_picker);
        boolean hideAmPm = a.getBoolean(AuroraResourceIds.AuroraTimePicker_hideAmPm, false);
        is24HourView = a.getBoolean(AuroraResourceIds.AuroraTimePicker_is24Hour, false);
        a.recycle();

        LayoutInflater.from(context).inflate(layout, this, true);

        hourPicker = (AuroraNumberPicker) findViewById(AuroraIds.aurora_hour);
        hourPicker.setOnScrollListener(new HourChangeListener(this));

        minutePicker = (AuroraNumberPicker) findViewById(AuroraIds.aurora_minute);
        // Minutes run 0..59 in both modes, shown with two digits.
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(new TwoDigitFormatter());
        minutePicker.setOnScrollListener(new MinuteChangeListener(this));

        amPmStrings = new DateFormatSymbols().getAmPmStrings();
        // The AM/PM control is a button that toggles on click, or a two-value picker.
        amPmView = findViewById(AuroraIds.aurora_amPm);
        if (amPmView instanceof Button) {
            amPmView.setOnClickListener(new AmPmClickListener(this));
        } else {
            AuroraNumberPicker amPmPicker = (AuroraNumberPicker) amPmView;
            amPmPicker.setMinValue(0);
            amPmPicker.setMaxValue(1);
            amPmPicker.setFormatter(value -> amPmStrings[value]);
            amPmPicker.setOnScrollListener(new AmPmScrollListener(this));
        }
        if (hideAmPm) {
            amPmView.setVisibility(GONE);
        }

        Calendar now = Calendar.getInstance();
        // The hour range is set before any value so the value fits the mode's range.
        updateHourControl();
        setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        setCurrentMinute(now.get(Calendar.MINUTE));
        // Also covers the case where setCurrentHour returned early on an equal hour and skipped
        // its own update.
        updateAmPm();
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        onTimeChangedListener = listener;
    }

    public Integer getCurrentHour() {
        int hour = hourPicker.getValue();
        if (is24HourView) {
            return hour;
        }
        // The picker holds 1..12 in 12-hour mode: 12 AM gives 0, 3 PM gives 15, 12 PM gives 12.
        return isAm ? hour % HOURS_IN_HALF_DAY : hour % HOURS_IN_HALF_DAY + HOURS_IN_HALF_DAY;
    }

    public void setCurrentHour(Integer currentHour) {
        // Null or an unchanged hour returns without calling the listener.
        if (currentHour == null || currentHour.equals(getCurrentHour())) {
            return;
        }
        if (!is24HourView) {
            // 0 becomes 12 AM, 13 becomes 1 PM, 12 stays 12 PM.
            isAm = currentHour < HOURS_IN_HALF_DAY;
            currentHour = currentHour % HOURS_IN_HALF_DAY;
            if (currentHour == 0) {
                currentHour = HOURS_IN_HALF_DAY;
            }
            updateAmPm();
        }
        hourPicker.setValue(currentHour);
        updateDisplay();
    }

    public Integer getCurrentMinute() {
        return minutePicker.getValue();
    }

    public void setCurrentMinute(Integer currentMinute) {
        if (currentMinute == null || currentMinute.equals(getCurrentMinute())) {
            return;
        }
        minutePicker.setValue(currentMinute);
        updateDisplay();
    }

    public boolean is24HourView() {
        return is24HourView;
    }

    public void setIs24HourView(Boolean is24HourView) {
        if (this.is24HourView == is24HourView) {
            return;
        }
        // Read before the flag flips, since getCurrentHour depends on it.
        int currentHour = getCurrentHour();
        this.is24HourView = is24HourView;
        updateHourControl();
        isAm = currentHour < HOURS_IN_HALF_DAY;
        // 15 becomes 3 PM and 0 becomes 12 AM in 12-hour mode; 24-hour mode takes the hour as is.
        hourPicker.setValue(is24HourView || currentHour % HOURS_IN_HALF_DAY != 0
                ? (is24HourView ? currentHour : currentHour % HOURS_IN_HALF_DAY) : HOURS_IN_HALF_DAY);
        updateAmPm();
        updateDisplay();
    }

    private void updateHourControl() {
        if (is24HourView) {
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
            hourPicker.setFormatter(new TwoDigitFormatter());
        } else {
            hourPicker.setMinValue(1);
            hourPicker.setMaxValue(12);
            hourPicker.setFormatter(null);
        }
    }

    void updateAmPm() {
        if (is24HourView) {
            amPmView.setVisibility(GONE);
            return;
        }
        // Calendar.AM is 0 and PM is 1, matching both the AM/PM strings and the picker's 0..1
        // range.
        int index = isAm ? Calendar.AM : Calendar.PM;
        if (amPmView instanceof Button) {
            ((Button) amPmView).setText(amPmStrings[index]);
        } else {
            ((AuroraNumberPicker) amPmView).setValue(index);
        }
        amPmView.setVisibility(VISIBLE);
    }

    void updateDisplay() {
        // The default no-op listener lets this call unconditionally.
        onTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute());
    }

    /**
     * A picker moved by the user ends any typing in the pickers' input texts.
     */
    void onPickerScroll() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only when one of the two input texts holds the keyboard.
        if (imm != null && (imm.isActive(hourPicker.inputText) || imm.isActive(minutePicker.inputText))) {
            hourPicker.inputText.clearFocus();
            minutePicker.inputText.clearFocus();
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Children are not saved by their own ids; the time goes through SavedState alone.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The hour is saved as 0..23 whatever the mode.
        return new SavedState(super.onSaveInstanceState(), getCurrentHour(), getCurrentMinute());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setCurrentHour(ss.hour);
        setCurrentMinute(ss.minute);
    }

    /**
     * The hour of day and minute kept across a restart of the screen.
     */
    static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator CREATOR = new TimePickerStateCreator();

        final int hour;

        final int minute;

        SavedState(Parcelable superState, int hour, int minute) {
            super(superState);
            this.hour = hour;
            this.minute = minute;
        }

        SavedState(Parcel in) {
            super(in);
            hour = in.readInt();
            minute = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Written in the same order the Parcel constructor reads them.
            dest.writeInt(hour);
            dest.writeInt(minute);
        }
    }
}
