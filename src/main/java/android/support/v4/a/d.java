package android.support.v4.a;

import android.os.Parcel;
import android.os.Parcelable;

class d<T>
  implements Parcelable.ClassLoaderCreator<T>
{
  private final c<T> a;

  public d(c<T> paramCallbacks)
  {
    this.a = paramCallbacks;
  }

  @Override
  public T createFromParcel(Parcel paramParcel)
  {
    // A call without a class loader passes null.
    return this.a.a(paramParcel, null);
  }

  @Override
  public T createFromParcel(Parcel paramParcel, ClassLoader paramClassLoader)
  {
    // The class loader supplied by the platform is passed on to the callbacks unchanged.
    return this.a.a(paramParcel, paramClassLoader);
  }

  @Override
  public T[] newArray(int paramInt)
  {
    return (T[]) this.a.a(paramInt);
  }
}
