package aurora.lib.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for AuroraDatePicker.SavedState.
 */
class SavedStateCreator
  implements Parcelable.Creator
{
  public AuroraDatePicker.SavedState createState(Parcel paramParcel)
  {
    return new AuroraDatePicker.SavedState(paramParcel);
  }

  public AuroraDatePicker.SavedState[] newStateArray(int paramInt)
  {
    return new AuroraDatePicker.SavedState[paramInt];
  }

  /**
   * The untyped Parcelable.Creator methods delegate to the typed ones.
   */
  public Object createFromParcel(Parcel paramParcel)
  {
    return createState(paramParcel);
  }

  public Object[] newArray(int paramInt)
  {
    return newStateArray(paramInt);
  }
}
