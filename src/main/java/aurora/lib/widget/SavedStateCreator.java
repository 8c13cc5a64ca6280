/*
 * Parcelable creator for AuroraDatePicker.SavedState: the untyped createFromParcel and newArray
 * entry points pass through to typed helpers that build the state from a parcel or allocate an
 * array of the requested size.
 */
package aurora.lib.widget;

import android.os.Parcel;
import android.os.Parcelable;

class SavedStateCreator
  implements Parcelable.Creator
{
  public AuroraDatePicker.SavedState createState(Parcel source)
  {
    return new AuroraDatePicker.SavedState(source);
  }

  /**
   * The array's entries are all null; callers fill them in.
   */
  public AuroraDatePicker.SavedState[] newStateArray(int size)
  {
    return new AuroraDatePicker.SavedState[size];
  }

  public Object createFromParcel(Parcel source)
  {
    return createState(source);
  }

  public Object[] newArray(int size)
  {
    return newStateArray(size);
  }
}
