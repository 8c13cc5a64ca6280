package com.quatetix.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import aurora.lib.widget.AuroraDatePicker;
import aurora.lib.widget.AuroraTimePicker;
import aurora.lib.widget.OnDateChangedListener;
import aurora.lib.widget.OnTimeChangedListener;

import java.util.Calendar;

import cc.skdogier.qaoisdfg.R;

/**
 * The reminder's day on an aurora date picker and its time of day on an aurora time picker (the
 * children reminder_date and reminder_time). Each change hands the whole time, to the minute, to
 * the callback.
 */
public class ReminderDatePicker extends LinearLayout implements OnDateChangedListener, OnTimeChangedListener {

    /**
     * One instance for the picker's whole life, and every callback gets this same object.
     */
    private final Calendar calendar = Calendar.getInstance();

    private AuroraDatePicker datePicker;

    private AuroraTimePicker timePicker;

    private ReminderDateCallback callback;

    public ReminderDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        datePicker = (AuroraDatePicker) findViewById(R.id.reminder_date);
        timePicker = (AuroraTimePicker) findViewById(R.id.reminder_time);
        datePicker.setCalendarViewShown(false);
        timePicker.setIs24HourView(true);
        // The date picker gets its listener through init, not here.
        timePicker.setOnTimeChangedListener(this);
    }

    /**
     * Shows the time given; the callback hears only the changes made after this.
     */
    public void init(long time, ReminderDateCallback callback) {
        // Cleared so that the picker updates below, which may fire the change listeners, don't
        // reach the caller.
        this.callback = null;
        calendar.setTimeInMillis(time);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
        // Read before setCurrentHour. If that call fires onTimeChanged, the calendar's minute is
        // overwritten with the picker's old one.
        int minute = calendar.get(Calendar.MINUTE);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(minute);
        this.callback = callback;
    }

    @Override
    public void onDateChanged(AuroraDatePicker view, int year, int month, int dayOfMonth) {
        // Month is zero-based, as in Calendar. Hour and minute stay as they were.
        calendar.set(year, month, dayOfMonth);
        notifyDateSet();
    }

    @Override
    public void onTimeChanged(AuroraTimePicker view, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        notifyDateSet();
    }

    private void notifyDateSet() {
        // Truncates to the whole minute, so 09:30:42.517 becomes 09:30:00.000.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Null while init is running, so set-up changes are not reported.
        if (callback != null) {
            callback.onDateSet(calendar);
        }
    }
}
