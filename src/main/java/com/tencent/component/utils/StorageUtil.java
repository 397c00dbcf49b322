package com.tencent.component.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtil
{
  public static boolean isExternalStorageMounted()
  {
    // "mounted" is the value of Environment.MEDIA_MOUNTED.
    return "mounted".equals(Environment.getExternalStorageState());
  }

  public static boolean fileExists(String path)
  {
    return path != null && new File(path).exists();
  }

  public static long getDataAvailableSize()
  {
    File localFile = Environment.getDataDirectory();
    StatFs localStatFs = new StatFs(localFile.getPath());
    long l1 = localStatFs.getBlockSize();
    // Keeps four blocks in reserve and clamps at zero. With 4096-byte blocks and 10 available,
    // this gives 6 * 4096 = 24576.
    long l2 = l1 * (localStatFs.getAvailableBlocks() - 4L);
    if (l2 < 0L)
      l2 = 0L;
    return l2;
  }

  /**
   * Returns 0 when external storage is not mounted.
   */
  public static long getExternalAvailableSize()
  {
    long l1 = 0L;
    if ("mounted".equals(Environment.getExternalStorageState()))
    {
      String str = Environment.getExternalStorageDirectory().getPath();
      File localFile = new File(str);
      StatFs localStatFs = new StatFs(localFile.getPath());
      long l2 = localStatFs.getBlockSize();
      long l3 = l2 * (localStatFs.getAvailableBlocks() - 4L);
      if (l3 >= 0L)
        l1 = l3;
    }
    return l1;
  }

  /**
   * Reserves no blocks and skips the mount check. Returns -1 when querying fails.
   */
  public static long getExternalFreeSize()
  {
    long l;
    try
    {
      StatFs localStatFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
      l = localStatFs.getAvailableBlocks();
      l *= localStatFs.getBlockSize();
    }
    catch (Exception localException)
    {
      l = -1L;
      localException.printStackTrace();
    }
    return l;
  }
}
