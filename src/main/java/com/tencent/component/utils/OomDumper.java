package com.tencent.component.utils;

import android.content.Context;
import android.os.Debug;
import android.view.InflateException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.LogDispatcher;

/**
 * Writes heap dumps for qualifying errors into the "oom" cache directory. Each file is named
 * "<timestamp>#<error class>.hprof", for example "<timestamp>#OutOfMemoryError.hprof".
 */
public class OomDumper
{
  private static ThreadLocal<SimpleDateFormat> dateFormat = new DateFormatThreadLocal();

  private static String getTimestamp()
  {
    return dateFormat.get().format(new Date(System.currentTimeMillis()));
  }

  public static boolean dumpHprof(Context context, Throwable paramThrowable)
  {
    boolean bool = false;
    // Dumping runs only on debuggable builds and only for an error found by isOutOfMemory.
    if ((context != null) && (DebugUtils.isDebuggable(context)) && (paramThrowable != null) && (isOutOfMemory(paramThrowable)))
    {
      try
      {
        String str1 = getDumpDir(context);
        String str2 = getTimestamp() + "#" + paramThrowable.getClass().getSimpleName() + ".hprof";
        String str3 = null;
        if (str1 != null)
          str3 = str1 + File.separator + str2;
        File localFile = null;
        if (str3 != null)
          localFile = new File(str3);
        if (localFile != null)
        {
          boolean bool2 = DebugUtils.isDebuggable(context);
          if (!bool2)
            FileUtils.deleteContents(localFile.getParentFile(), true);
        }
        // A plain file sitting where the directory should be is replaced, so the dump has
        // somewhere to go.
        if ((localFile != null) && (ensureDir(localFile.getParentFile())))
          Debug.dumpHprofData(str3);
      }
      catch (Throwable localThrowable)
      {
        LogDispatcher.warnWithThrowable("OOMHelper", "fail to dump hprof", localThrowable);
      }
      // Returns true once the throwable qualifies, even if the dump itself threw and was only
      // logged.
      bool = true;
    }
    return bool;
  }

  public static boolean isOutOfMemory(Throwable paramThrowable)
  {
    int i = 0;
    boolean bool = false;
    Throwable localThrowable = paramThrowable;
    // The depth limit also ends the loop on a cause chain that loops back on itself.
    while (localThrowable != null)
    {
      int j = i + 1;
      // only the first five levels of the cause chain are examined
      if (i >= 5)
        break;
      if (isDumpableError(localThrowable))
      {
        bool = true;
        break;
      }
      localThrowable = localThrowable.getCause();
      i = j;
    }
    return bool;
  }

  private static boolean isDumpableError(Throwable paramThrowable)
  {
    // InflateException is treated like OutOfMemoryError.
    return (paramThrowable != null) && ((paramThrowable instanceof OutOfMemoryError) || (paramThrowable instanceof InflateException));
  }

  private static String getDumpDir(Context context)
  {
    return FileUtils.getStorageDir(context,"oom",true);
  }

  private static boolean isExistingDir(File paramFile)
  {
    return (paramFile != null) && (paramFile.isDirectory()) && (paramFile.exists());
  }

  /**
   * Deletes a non-directory at this path, then creates the directory and its parents. Returns
   * false for null or when mkdirs fails.
   */
  private static boolean ensureDir(File paramFile)
  {
    if (paramFile != null)
    {
      if (!isExistingDir(paramFile))
      {
        FileUtils.delete(paramFile);
        return paramFile.mkdirs();
      }
      return true;
    }
    return false;
  }
}
