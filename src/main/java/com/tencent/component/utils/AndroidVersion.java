/*
 * Exposes the running device's API level, read straight from Build.VERSION.SDK_INT.
 */
package com.tencent.component.utils;

import android.os.Build;

public class AndroidVersion
{
  public static int getSdkInt()
  {
    return Build.VERSION.SDK_INT;
  }
}
