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
import android.widget.CalendarView;
import android.widget.FrameLayout;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.quatetix.note.AuroraResourceIds;
import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;

/**
 * Picks a date with day, month and year spinners and a calendar view, kept in step with each
 * other.
 */
public class AuroraDatePicker extends FrameLayout {

    /**
     * Format of the minDate and maxDate attributes: month first, then a four-digit year. It is
     * parsed in Locale.US so the parsing does not depend on the device locale.
     */
    private static final String DATE_FORMAT = "MM/dd/yyyy";

    private final View spinners;

    final AuroraNumberPicker daySpinner;

    final AuroraNumberPicker monthSpinner;

    final AuroraNumberPicker yearSpinner;

    private final CalendarView calendarView;

    /**
     * Scratch calendar; the constructor uses it to build the minimum and maximum before copying
     * them.
     */
    final Calendar tempDate = Calendar.getInstance();

    private final Calendar minDate = Calendar.getInstance();

    private final Calendar maxDate = Calendar.getInstance();

    final Calendar currentDate = Calendar.getInstance();

    private OnDateChangedListener onDateChangedListener;

    public AuroraDatePicker(Context context) {
        this(context, null);
    }

    public AuroraDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AuroraResourceIds.AuroraDatePicker);
        int layout = a.getResourceId(AuroraResourceIds.AuroraDatePicker_aurorainternalLayout,
                LayoutIds.aurora_date_picker);
        // These years are used only when the min or max date attribute is missing or does not
        // parse.
        int startYear = a.getInt(AuroraResourceIds.AuroraDatePicker_aurorastartYear, 1900);
        int endYear = a.getInt(AuroraResourceIds.AuroraDatePicker_auroraendYear, 2100);
        boolean spinnersShown = a.getBoolean(AuroraResourceIds.AuroraDatePicker_auroraspinnersShown, true);
        boolean calendarViewShown = a.getBoolean(AuroraResourceIds.AuroraDatePicker_auroracalendarViewShown, true);
        String minDateText = a.getString(AuroraResourceIds.AuroraDatePicker_auroraminDate);
        String maxDateText = a.getString(AuroraResourceIds.AuroraDatePicker_auroramaxDate);
        a.recycle();

        // Attached to this view, so the ids below are looked up inside it.
        LayoutInflater.from(context).inflate(layout, this, true);

        DatePickerChangeHandler changeHandler = new DatePickerChangeHandler(this);
        spinners = findViewById(AuroraIds.aurora_pickers);
        daySpinner = (AuroraNumberPicker) findViewById(AuroraIds.aurora_day);
        daySpinner.setFormatter(new TwoDigitFormatter());
        daySpinner.setOnValueChangedListener(changeHandler);
        monthSpinner = (AuroraNumberPicker) findViewById(AuroraIds.aurora_month);
        final String[] shortMonths = new DateFormatSymbols().getShortMonths();
        // Months run 0 to 11, as Calendar counts them. The formatter shows the short name for the
        // default locale.
        monthSpinner.setMinValue(0);
        monthSpinner.setMaxValue(11);
        monthSpinner.setFormatter(value -> shortMonths[value]);
        monthSpinner.setOnValueChangedListener(changeHandler);
        yearSpinner = (AuroraNumberPicker) findViewById(AuroraIds.aurora_year);
        yearSpinner.setOnValueChangedListener(changeHandler);
        calendarView = (CalendarView) findViewById(AuroraIds.aurora_calendar_view);
        calendarView.setOnDateChangeListener(new CalendarDateChangeHandler(this));

        spinners.setVisibility(spinnersShown ? VISIBLE : GONE);
        calendarView.setVisibility(calendarViewShown ? VISIBLE : GONE);

        // The fallback keeps the time of day tempDate already holds, so the minimum is January 1
        // at the current clock time. The minimum is set before the maximum, and each call clamps
        // the current date.
        if (!parseDate(minDateText, tempDate)) {
            tempDate.set(startYear, Calendar.JANUARY, 1);
        }
        setMinDate(tempDate.getTimeInMillis());
        if (!parseDate(maxDateText, tempDate)) {
            tempDate.set(endYear, Calendar.DECEMBER, 31);
        }
        setMaxDate(tempDate.getTimeInMillis());

        // Starts on today; init then clamps it to the bounds just set.
        currentDate.setTimeInMillis(System.currentTimeMillis());
        init(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DAY_OF_MONTH), null);
    }

    private boolean parseDate(String date, Calendar outDate) {
        // A missing attribute counts as a failed parse, so the caller falls back to the year
        // attribute.
        if (date == null) {
            return false;
        }
        try {
            // SimpleDateFormat is lenient by default. Out-of-range fields roll over instead of
            // failing, so month 13 becomes January of the next year.
            outDate.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date));
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public void setMinDate(long minDate) {
        this.minDate.setTimeInMillis(minDate);
        calendarView.setMinDate(minDate);
        // Only a current date earlier than the new minimum is moved, and it goes to exactly the
        // minimum instant. The spinners are refreshed either way.
        if (currentDate.before(this.minDate)) {
            currentDate.setTimeInMillis(minDate);
            updateCalendarView();
        }
        updateSpinners();
    }

    public void setMaxDate(long maxDate) {
        this.maxDate.setTimeInMillis(maxDate);
        calendarView.setMaxDate(maxDate);
        if (currentDate.after(this.maxDate)) {
            currentDate.setTimeInMillis(maxDate);
            updateCalendarView();
        }
        updateSpinners();
    }

    /**
     * Sets the date without notifying anyone. The listener is installed last, so it never receives
     * this initial date.
     */
    public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener listener) {
        setDate(year, monthOfYear, dayOfMonth);
        updateSpinners();
        updateCalendarView();
        onDateChangedListener = listener;
    }

    public void updateDate(int year, int month, int dayOfMonth) {
        // An unchanged date returns early, so the listener hears only actual changes.
        if (currentDate.get(Calendar.YEAR) == year && currentDate.get(Calendar.MONTH) == month
                && currentDate.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
            return;
        }
        setDate(year, month, dayOfMonth);
        updateSpinners();
        updateCalendarView();
        notifyDateChanged();
    }

    public int getYear() {
        return currentDate.get(Calendar.YEAR);
    }

    public int getMonth() {
        return currentDate.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return currentDate.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarView getCalendarView() {
        return calendarView;
    }

    public void setCalendarViewShown(boolean shown) {
        calendarView.setVisibility(shown ? VISIBLE : GONE);
    }

    public void setSpinnersShown(boolean shown) {
        spinners.setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * Sets the current date, kept between the minimum and maximum dates.
     */
    void setDate(int year, int month, int dayOfMonth) {
        // Calendar is lenient: day 31 with month 3 (April) rolls over to May 1 before the clamp.
        currentDate.set(year, month, dayOfMonth);
        if (currentDate.before(minDate)) {
            currentDate.setTimeInMillis(minDate.getTimeInMillis());
        } else if (currentDate.after(maxDate)) {
            currentDate.setTimeInMillis(maxDate.getTimeInMillis());
        }
    }

    void updateSpinners() {
        // The day range follows the current month, so a February in a leap year allows up to 29.
        daySpinner.setMinValue(1);
        daySpinner.setMaxValue(currentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Years do not wrap, so scrolling past the last year does not jump back to the first.
        yearSpinner.setWrapSelectorWheel(false);
        yearSpinner.setMinValue(minDate.get(Calendar.YEAR));
        yearSpinner.setMaxValue(maxDate.get(Calendar.YEAR));
        // Values are set after the ranges, so they are checked against the new limits rather than
        // the old ones.
        yearSpinner.setValue(currentDate.get(Calendar.YEAR));
        monthSpinner.setValue(currentDate.get(Calendar.MONTH));
        daySpinner.setValue(currentDate.get(Calendar.DAY_OF_MONTH));
    }

    void updateCalendarView() {
        // No animation and no centring, so changes made in code do not visibly scroll the
        // calendar.
        calendarView.setDate(currentDate.getTimeInMillis(), false, false);
    }

    void notifyDateChanged() {
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
        }
    }

    /**
     * A spinner moved by the user ends any typing in the spinners' input texts.
     */
    void updateInputState() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Any of the three spinners may be taking typed input. For each active one, its text loses
        // focus and the keyboard is hidden.
        for (AuroraNumberPicker spinner : new AuroraNumberPicker[] { daySpinner, monthSpinner, yearSpinner }) {
            if (imm.isActive(spinner.inputText)) {
                spinner.inputText.clearFocus();
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // The children's own state is neither saved nor restored. Only the date is kept, and the
        // spinners are rebuilt from it.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), getYear(), getMonth(), getDayOfMonth());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the state that onSaveInstanceState here produced.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Clamped to the bounds in force now; the bounds themselves are not saved.
        setDate(ss.year, ss.month, ss.day);
        updateSpinners();
        updateCalendarView();
    }

    /**
     * The date kept across a restart of the screen.
     */
    static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        final int year;

        final int month;

        final int day;

        SavedState(Parcelable superState, int year, int month, int day) {
            super(superState);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        SavedState(Parcel in) {
            super(in);
            // Read in the order writeToParcel writes them: year, month, day, after the parent
            // state.
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
        }
    }
}
