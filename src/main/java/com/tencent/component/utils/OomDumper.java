/*
 * Writes an hprof heap dump when a Throwable whose cause chain contains an out-of-memory or
 * inflate error reaches a debuggable app. dumpHprof checks the context and error, builds a
 * timestamped file name inside a storage directory from FileUtils, and makes sure the parent
 * directory exists before calling Debug.dumpHprofData. Timestamps come from a per-thread
 * formatter, so concurrent callers never share one SimpleDateFormat.
 */
package com.tencent.component.utils;

import android.content.Context;
import android.os.Debug;
import android.view.InflateException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.LogDispatcher;

public class OomDumper
{
  private static ThreadLocal<SimpleDateFormat> dateFormat = new DateFormatThreadLocal();

  private static String getTimestamp()
  {
    return dateFormat.get().format(new Date(System.currentTimeMillis()));
  }

  /**
   * Returns true whenever the app is debuggable and the error qualifies, even if the dump itself
   * failed and was only logged.
   */
  public static boolean dumpHprof(Context context, Throwable error)
  {
    boolean qualifies = false;
    if ((context != null) && (DebugUtils.isDebuggable(context)) && (error != null) && (isOutOfMemory(error)))
    {
      try
      {
        String dumpDir = getDumpDir(context);
        // Example name: "2024-01-02_03-04-05.678#OutOfMemoryError.hprof", with the timestamp taken
        // from the per-thread formatter.
        String fileName = getTimestamp() + "#" + error.getClass().getSimpleName() + ".hprof";
        String path = null;
        if (dumpDir != null)
          path = dumpDir + File.separator + fileName;
        File file = null;
        if (path != null)
          file = new File(path);
        if (file != null)
        {
          boolean debuggable = DebugUtils.isDebuggable(context);
          if (!debuggable)
            FileUtils.deleteContents(file.getParentFile(), true);
        }
        // The dump is attempted only when the parent directory exists or could be created.
        if ((file != null) && (ensureDir(file.getParentFile())))
          Debug.dumpHprofData(path);
      }
      catch (Throwable t)
      {
        LogDispatcher.warnWithThrowable("OOMHelper", "fail to dump hprof", t);
      }
      qualifies = true;
    }
    return qualifies;
  }

  /**
   * Walks the cause chain at most five levels deep: i counts the levels examined, so levels 0 to 4
   * are tested and the loop stops at i == 5. A self-referencing cause chain therefore still ends.
   */
  public static boolean isOutOfMemory(Throwable error)
  {
    int i = 0;
    boolean found = false;
    Throwable cause = error;
    while (cause != null)
    {
      int j = i + 1;
      // only the first five levels of the cause chain are examined
      if (i >= 5)
        break;
      if (isDumpableError(cause))
      {
        found = true;
        break;
      }
      cause = cause.getCause();
      i = j;
    }
    return found;
  }

  /**
   * An InflateException counts too, so layout inflation failures also trigger a dump.
   */
  private static boolean isDumpableError(Throwable error)
  {
    return (error != null) && ((error instanceof OutOfMemoryError) || (error instanceof InflateException));
  }

  private static String getDumpDir(Context context)
  {
    return FileUtils.getStorageDir(context,"oom",true);
  }

  private static boolean isExistingDir(File dir)
  {
    return (dir != null) && (dir.isDirectory()) && (dir.exists());
  }

  /**
   * A plain file occupying the directory path is deleted first so that mkdirs can succeed; the
   * result is false for null or when creation fails.
   */
  private static boolean ensureDir(File dir)
  {
    if (dir != null)
    {
      if (!isExistingDir(dir))
      {
        FileUtils.delete(dir);
        return dir.mkdirs();
      }
      return true;
    }
    return false;
  }
}
