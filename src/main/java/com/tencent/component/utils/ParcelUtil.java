package com.tencent.component.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import unnamed.LogDispatcher;

public class ParcelUtil
{
  /**
   * Returns null for null input and on any failure; failures are only logged. The parcel is always
   * recycled.
   */
  public static Parcelable unmarshallParcelable(byte[] paramArrayOfByte, ClassLoader paramClassLoader)
  {
    Parcelable localParcelable = null;
    if (paramArrayOfByte != null)
    {
      Parcel localParcel = Parcel.obtain();
      try
      {
        ClassLoader localClassLoader = paramClassLoader;
        if (localClassLoader == null)
          localClassLoader = ParcelUtil.class.getClassLoader();
        localParcel.unmarshall(paramArrayOfByte, 0, paramArrayOfByte.length);
        // unmarshall leaves the position at the end of the data; reading must start from zero.
        localParcel.setDataPosition(0);
        localParcelable = localParcel.readParcelable(localClassLoader);
      }
      catch (Throwable localThrowable)
      {
        LogDispatcher.errorWithThrowable("ParcelUtil", localThrowable.getMessage(), localThrowable);
      }
      finally
      {
        localParcel.recycle();
      }
    }
    return localParcelable;
  }

  /**
   * Returns null if writing fails. The bytes are meant to be read back by unmarshallParcelable.
   */
  public static byte[] marshallParcelable(Parcelable paramParcelable)
  {
    byte[] arrayOfByte = null;
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.setDataPosition(0);
      localParcel.writeParcelable(paramParcelable, 0);
      arrayOfByte = localParcel.marshall();
      return arrayOfByte;
    }
    catch (Throwable localThrowable)
    {
      LogDispatcher.errorWithThrowable("ParcelUtil", localThrowable.getMessage(), localThrowable);
      return arrayOfByte;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Reads a list written by marshallList. Returns null for null input or on failure.
   */
  public static List unmarshallList(byte[] paramArrayOfByte, ClassLoader paramClassLoader)
  {
    List localList = null;
    if (paramArrayOfByte != null)
    {
      Parcel localParcel = Parcel.obtain();
      try
      {
        ClassLoader localClassLoader = paramClassLoader;
        if (localClassLoader == null)
          localClassLoader = ParcelUtil.class.getClassLoader();
        localParcel.unmarshall(paramArrayOfByte, 0, paramArrayOfByte.length);
        localParcel.setDataPosition(0);
        localList = localParcel.readArrayList(localClassLoader);
      }
      catch (Throwable localThrowable)
      {
        LogDispatcher.errorWithThrowable("ParcelUtil", localThrowable.getMessage(), localThrowable);
      }
      finally
      {
        localParcel.recycle();
      }
    }
    return localList;
  }

  public static byte[] marshallList(List paramList)
  {
    byte[] arrayOfByte = null;
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.setDataPosition(0);
      localParcel.writeList(paramList);
      arrayOfByte = localParcel.marshall();
      return arrayOfByte;
    }
    catch (Throwable localThrowable)
    {
      LogDispatcher.errorWithThrowable("ParcelUtil", localThrowable.getMessage(), localThrowable);
      return arrayOfByte;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Needs no class loader, unlike the other readers. Returns null on null input or failure.
   */
  public static Serializable unmarshallSerializable(byte[] paramArrayOfByte)
  {
    Serializable localSerializable = null;
    if (paramArrayOfByte != null)
    {
      Parcel localParcel = Parcel.obtain();
      try
      {
        localParcel.unmarshall(paramArrayOfByte, 0, paramArrayOfByte.length);
        localParcel.setDataPosition(0);
        localSerializable = localParcel.readSerializable();
      }
      catch (Throwable localThrowable)
      {
        LogDispatcher.errorWithThrowable("ParcelUtil", localThrowable.getMessage(), localThrowable);
      }
      finally
      {
        localParcel.recycle();
      }
    }
    return localSerializable;
  }

  public static byte[] marshallSerializable(Serializable paramSerializable)
  {
    byte[] arrayOfByte = null;
    Parcel localParcel = Parcel.obtain();
    try
    {
      localParcel.setDataPosition(0);
      localParcel.writeSerializable(paramSerializable);
      arrayOfByte = localParcel.marshall();
      return arrayOfByte;
    }
    catch (Throwable localThrowable)
    {
      LogDispatcher.errorWithThrowable("ParcelUtil", localThrowable.getMessage(), localThrowable);
      return arrayOfByte;
    }
    finally
    {
      localParcel.recycle();
    }
  }

  /**
   * Does nothing for a null parcel. Pairs with readBoolean: true is written as 1, false as 0.
   */
  public static void writeBoolean(Parcel paramParcel, boolean paramBoolean)
  {
    if (paramParcel != null)
    {
      paramParcel.writeInt(paramBoolean ? 1 : 0);
    }
  }

  /**
   * Only the exact value 1 reads as true. A null parcel reads as false.
   */
  public static boolean readBoolean(Parcel paramParcel)
  {
    boolean bool = true;
    if (paramParcel != null)
    {
      if (paramParcel.readInt() != 1)
        bool = false;
    }
    else
      bool = false;
    return bool;
  }
}
