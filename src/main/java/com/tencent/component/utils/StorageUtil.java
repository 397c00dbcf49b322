/*
 * Reports whether external storage is mounted, whether a path exists, and how many bytes remain
 * free on the internal data and external storage volumes, using StatFs block counts. The two
 * "available" methods hold back four blocks as a reserve and never return a negative value.
 * getExternalFreeSize holds back nothing and signals failure with -1.
 */
package com.tencent.component.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtil
{
  public static boolean isExternalStorageMounted()
  {
    return "mounted".equals(Environment.getExternalStorageState());
  }

  public static boolean fileExists(String path)
  {
    return path != null && new File(path).exists();
  }

  public static long getDataAvailableSize()
  {
    File dir = Environment.getDataDirectory();
    StatFs statFs = new StatFs(dir.getPath());
    long blockSize = statFs.getBlockSize();
    // Four blocks are held back; with a block size of 4096 and 3 free blocks the product is -4096,
    // which is clamped to 0.
    long available = blockSize * (statFs.getAvailableBlocks() - 4L);
    if (available < 0L)
      available = 0L;
    return available;
  }

  public static long getExternalAvailableSize()
  {
    long result = 0L;
    // Returns 0 when external storage is not mounted, so 0 cannot tell an empty volume from a
    // missing one.
    if ("mounted".equals(Environment.getExternalStorageState()))
    {
      String path = Environment.getExternalStorageDirectory().getPath();
      File dir = new File(path);
      StatFs statFs = new StatFs(dir.getPath());
      long blockSize = statFs.getBlockSize();
      long available = blockSize * (statFs.getAvailableBlocks() - 4L);
      if (available >= 0L)
        result = available;
    }
    return result;
  }

  /**
   * Does not check the mount state and keeps no reserve; any exception from StatFs yields -1.
   */
  public static long getExternalFreeSize()
  {
    long size;
    try
    {
      StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
      size = statFs.getAvailableBlocks();
      size *= statFs.getBlockSize();
    }
    catch (Exception e)
    {
      size = -1L;
      e.printStackTrace();
    }
    return size;
  }
}
