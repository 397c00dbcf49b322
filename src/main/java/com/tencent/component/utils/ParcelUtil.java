/*
 * Converts Parcelables, Lists and Serializables to and from byte arrays through pooled Android
 * Parcels, and reads and writes booleans as ints. Each method obtains a Parcel, writes or reads
 * from position 0, and recycles the Parcel in finally, so no Parcel escapes a call. Any Throwable
 * is logged and turned into a null result rather than thrown. Bytes made by one marshall method
 * should be read back only by the matching unmarshall method, since each uses a different Parcel
 * encoding.
 */
package com.tencent.component.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import unnamed.LogDispatcher;

public class ParcelUtil
{
  /**
   * Returns null for null input or when reading fails; a null class loader falls back to the one
   * that loaded this class.
   */
  public static Parcelable unmarshallParcelable(byte[] data, ClassLoader classLoader)
  {
    Parcelable parcelable = null;
    if (data != null)
    {
      Parcel parcel = Parcel.obtain();
      try
      {
        ClassLoader loader = classLoader;
        if (loader == null)
          loader = ParcelUtil.class.getClassLoader();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // reading.
        parcel.setDataPosition(0);
        parcelable = parcel.readParcelable(loader);
      }
      catch (Throwable t)
      {
        LogDispatcher.errorWithThrowable("ParcelUtil", t.getMessage(), t);
      }
      finally
      {
        // Recycling returns the Parcel to the pool; it must not be touched after this.
        parcel.recycle();
      }
    }
    return parcelable;
  }

  /**
   * writeParcelable records the class name, so the reader must pass a loader that can find that
   * class.
   */
  public static byte[] marshallParcelable(Parcelable parcelable)
  {
    byte[] arrayOfByte = null;
    Parcel parcel = Parcel.obtain();
    try
    {
      parcel.setDataPosition(0);
      parcel.writeParcelable(parcelable, 0);
      arrayOfByte = parcel.marshall();
      // Returning inside try still runs the finally block, so the Parcel is recycled on both
      // success and failure.
      return arrayOfByte;
    }
    catch (Throwable t)
    {
      LogDispatcher.errorWithThrowable("ParcelUtil", t.getMessage(), t);
      return arrayOfByte;
    }
    finally
    {
      parcel.recycle();
    }
  }

  /**
   * Elements are read back with the given loader, or this class's loader when null; failure yields
   * null.
   */
  public static List unmarshallList(byte[] data, ClassLoader classLoader)
  {
    List list = null;
    if (data != null)
    {
      Parcel parcel = Parcel.obtain();
      try
      {
        ClassLoader loader = classLoader;
        if (loader == null)
          loader = ParcelUtil.class.getClassLoader();
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        list = parcel.readArrayList(loader);
      }
      catch (Throwable t)
      {
        LogDispatcher.errorWithThrowable("ParcelUtil", t.getMessage(), t);
      }
      finally
      {
        parcel.recycle();
      }
    }
    return list;
  }

  /**
   * writeList throws for element types Parcel cannot write, which this method turns into a null
   * result.
   */
  public static byte[] marshallList(List list)
  {
    byte[] arrayOfByte = null;
    Parcel parcel = Parcel.obtain();
    try
    {
      parcel.setDataPosition(0);
      parcel.writeList(list);
      arrayOfByte = parcel.marshall();
      return arrayOfByte;
    }
    catch (Throwable t)
    {
      LogDispatcher.errorWithThrowable("ParcelUtil", t.getMessage(), t);
      return arrayOfByte;
    }
    finally
    {
      parcel.recycle();
    }
  }

  /**
   * Uses Java serialization inside the Parcel; null input or a failed read gives null.
   */
  public static Serializable unmarshallSerializable(byte[] data)
  {
    Serializable serializable = null;
    if (data != null)
    {
      Parcel parcel = Parcel.obtain();
      try
      {
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        serializable = parcel.readSerializable();
      }
      catch (Throwable t)
      {
        LogDispatcher.errorWithThrowable("ParcelUtil", t.getMessage(), t);
      }
      finally
      {
        parcel.recycle();
      }
    }
    return serializable;
  }

  public static byte[] marshallSerializable(Serializable serializable)
  {
    byte[] arrayOfByte = null;
    Parcel parcel = Parcel.obtain();
    try
    {
      parcel.setDataPosition(0);
      parcel.writeSerializable(serializable);
      arrayOfByte = parcel.marshall();
      return arrayOfByte;
    }
    catch (Throwable t)
    {
      LogDispatcher.errorWithThrowable("ParcelUtil", t.getMessage(), t);
      return arrayOfByte;
    }
    finally
    {
      parcel.recycle();
    }
  }

  /**
   * Stores true as 1 and false as 0; a null parcel writes nothing, which would shift any later
   * reads.
   */
  public static void writeBoolean(Parcel parcel, boolean value)
  {
    if (parcel != null)
    {
      parcel.writeInt(value ? 1 : 0);
    }
  }

  /**
   * Only the exact value 1 reads as true; any other int, or a null parcel, gives false.
   */
  public static boolean readBoolean(Parcel parcel)
  {
    boolean value = true;
    if (parcel != null)
    {
      if (parcel.readInt() != 1)
        value = false;
    }
    else
      value = false;
    return value;
  }
}
