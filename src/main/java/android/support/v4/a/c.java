package android.support.v4.a;

import android.os.Parcel;

public abstract interface c<T>
{
  public abstract T a(Parcel paramParcel, ClassLoader paramClassLoader);

  /**
   * Returns an array for the given size; the creators cast it to T[].
   */
  public abstract Object[] a(int paramInt);
}
