package aurora.lib.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quatetix.resources.AuroraIds;

@RunWith(RobolectricTestRunner.class)
public class AuroraNumberPickerTest {

	@Test
	public void incrementStepsAndWrapsPastTheMaximum() {
		AuroraNumberPicker picker = new AuroraNumberPicker(RuntimeEnvironment.getApplication());
		// Range 1 to 3 starting at 2: one step up reaches the maximum, and a second step wraps to
		// the minimum.
		picker.setMinValue(1);
		picker.setMaxValue(3);
		picker.setValue(2);
		final List<int[]> changes = new ArrayList<int[]>();
		picker.setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChanged(AuroraNumberPicker view, int oldVal, int newVal) {
				changes.add(new int[] { oldVal, newVal });
			}
		});

		picker.findViewById(AuroraIds.aurora_increment).performClick();
		assertEquals(3, picker.getValue());
		// The shown text follows the value.
		assertEquals("3", picker.inputText.getText().toString());
		picker.findViewById(AuroraIds.aurora_increment).performClick();
		assertEquals(1, picker.getValue());
		picker.findViewById(AuroraIds.aurora_decrement).performClick();
		assertEquals(3, picker.getValue());

		// Each click gives exactly one callback with its old and new value, including the wrapping
		// steps.
		assertEquals(3, changes.size());
		assertArrayEquals(new int[] { 2, 3 }, changes.get(0));
		assertArrayEquals(new int[] { 3, 1 }, changes.get(1));
		assertArrayEquals(new int[] { 1, 3 }, changes.get(2));
	}

	@Test
	public void withoutWrapTheValueStopsAtTheEnds() {
		AuroraNumberPicker picker = new AuroraNumberPicker(RuntimeEnvironment.getApplication());
		picker.setMinValue(0);
		picker.setMaxValue(5);
		// With wrap off, a step up from 5 stays at 5.
		picker.setWrapSelectorWheel(false);
		picker.setValue(5);
		picker.findViewById(AuroraIds.aurora_increment).performClick();
		assertEquals(5, picker.getValue());
		// A value below the range is clamped to the minimum: -2 becomes 0.
		picker.setValue(-2);
		assertEquals(0, picker.getValue());
	}
}
