package android.support.v4.a;

import android.os.Parcel;
import android.os.Parcelable;

class b<T>
  implements Parcelable.Creator<T>
{
  final c<T> a;

  public b(c<T> paramCallbacks)
  {
    this.a = paramCallbacks;
  }

  @Override
  public T createFromParcel(Parcel paramParcel)
  {
    // No class loader is given, so the callbacks receive null.
    return this.a.a(paramParcel, null);
  }

  @Override
  public T[] newArray(int paramInt)
  {
    return (T[]) this.a.a(paramInt);
  }
}
