package aurora.lib.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import android.widget.CalendarView;

import com.quatetix.resources.AuroraIds;

@RunWith(RobolectricTestRunner.class)
public class AuroraDatePickerTest {

	@Test
	public void updateDateMovesTheSpinnersAndTellsTheListener() {
		AuroraDatePicker picker = new AuroraDatePicker(RuntimeEnvironment.getApplication());
		final int[] heard = new int[3];
		// Months are zero-based: 0 is January.
		picker.init(2026, 0, 31, new OnDateChangedListener() {
			@Override
			public void onDateChanged(AuroraDatePicker view, int year, int month, int day) {
				heard[0] = year;
				heard[1] = month;
				heard[2] = day;
			}
		});

		// Month 1 is February. updateDate also calls the listener.
		picker.updateDate(2027, 1, 14);
		assertEquals(2027, picker.yearSpinner.getValue());
		assertEquals(1, picker.monthSpinner.getValue());
		assertEquals(14, picker.daySpinner.getValue());
		assertEquals(2027, heard[0]);
		assertEquals(1, heard[1]);
		assertEquals(14, heard[2]);

		// a day stepped past the month's end moves into the next month
		picker.updateDate(2027, 1, 28);
		// 2027 is not a leap year, so the 28th is February's last day, and one step up lands on
		// March 1 (month 2).
		picker.daySpinner.findViewById(AuroraIds.aurora_increment).performClick();
		assertEquals(2, picker.getMonth());
		assertEquals(1, picker.getDayOfMonth());
		assertEquals(2, picker.monthSpinner.getValue());
	}

	@Test
	public void calendarSelectionMovesTheSpinners() {
		AuroraDatePicker picker = new AuroraDatePicker(RuntimeEnvironment.getApplication());
		CalendarView calendar = picker.getCalendarView();
		// Reaches the listener the picker set on the calendar through CalendarView's private
		// fields, to act as a tap on a day.
		Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
		CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");

		// Month 6 is July, zero-based.
		listener.onSelectedDayChange(calendar, 2030, 6, 4);
		assertEquals(2030, picker.yearSpinner.getValue());
		assertEquals(6, picker.monthSpinner.getValue());
		assertEquals(4, picker.daySpinner.getValue());
	}
}
