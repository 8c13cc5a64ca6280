/*
 * Parcelable creator that rebuilds AuroraTimePicker.SavedState from a Parcel; the untyped
 * createFromParcel and newArray delegate to the typed createState and createStateArray.
 */
package aurora.lib.widget;

import android.os.Parcel;
import android.os.Parcelable;

class TimePickerStateCreator implements Parcelable.Creator {

	public AuroraTimePicker.SavedState createState(Parcel source) {
		return new AuroraTimePicker.SavedState(source);
	}

	public AuroraTimePicker.SavedState[] createStateArray(int size) {
		return new AuroraTimePicker.SavedState[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createState(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createStateArray(size);
	}
}
