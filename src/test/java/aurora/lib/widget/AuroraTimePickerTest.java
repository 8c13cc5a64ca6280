package aurora.lib.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatetix.resources.AuroraIds;

@RunWith(RobolectricTestRunner.class)
public class AuroraTimePickerTest {

	@Test
	public void minutesCarryIntoTheHourAndNoonFlipsAmPm() {
		AuroraTimePicker picker = new AuroraTimePicker(RuntimeEnvironment.getApplication());
		// In 12-hour view at 11:59, one minute step crosses into noon.
		picker.setIs24HourView(false);
		picker.setCurrentHour(11);
		picker.setCurrentMinute(59);
		final int[] heard = new int[2];
		picker.setOnTimeChangedListener(new OnTimeChangedListener() {
			@Override
			public void onTimeChanged(AuroraTimePicker view, int hourOfDay, int minute) {
				heard[0] = hourOfDay;
				heard[1] = minute;
			}
		});

		picker.minutePicker.findViewById(AuroraIds.aurora_increment).performClick();
		// getCurrentHour reports the hour of day, 12, even in 12-hour view, and isAm turns false.
		assertEquals(12, (int) picker.getCurrentHour());
		assertEquals(0, (int) picker.getCurrentMinute());
		assertEquals(false, picker.isAm);
		// The listener also gets hour of day 12 and minute 0.
		assertEquals(12, heard[0]);
		assertEquals(0, heard[1]);

		// stepping the hour back across 12/11 flips to AM again
		picker.hourPicker.findViewById(AuroraIds.aurora_decrement).performClick();
		// From 12 the hour steps down to 11.
		assertEquals(11, (int) picker.getCurrentHour());
		// and rolling minutes back past 0 borrows from the hour
		picker.minutePicker.findViewById(AuroraIds.aurora_decrement).performClick();
		// 11:00 minus one minute borrows from the hour, giving 10:59.
		assertEquals(10, (int) picker.getCurrentHour());
		assertEquals(59, (int) picker.getCurrentMinute());
	}

	@Test
	public void timeSurvivesSavedStateRoundTrip() {
		AuroraTimePicker picker = new AuroraTimePicker(RuntimeEnvironment.getApplication());
		// 17 is past noon, so a round trip that kept only a 12-hour value would fail here.
		picker.setCurrentHour(17);
		picker.setCurrentMinute(42);

		Parcel parcel = Parcel.obtain();
		picker.onSaveInstanceState().writeToParcel(parcel, 0);
		// Rewind before reading, or createFromParcel starts at the end of the written data.
		parcel.setDataPosition(0);
		// Goes through CREATOR, as a restore from a parcel does.
		Parcelable state = (Parcelable) AuroraTimePicker.SavedState.CREATOR.createFromParcel(parcel);
		parcel.recycle();

		AuroraTimePicker restored = new AuroraTimePicker(RuntimeEnvironment.getApplication());
		restored.onRestoreInstanceState(state);
		assertEquals(17, (int) restored.getCurrentHour());
		assertEquals(42, (int) restored.getCurrentMinute());
	}
}
