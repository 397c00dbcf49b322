/*
 * Finds and caches the name of the current process, and whether it is the app's main process.
 * getProcessName uses double-checked locking on volatile fields, so the ActivityManager lookup in
 * queryProcessName runs once per process. checkMainProcess builds on it by comparing that name
 * with the application's default process name and then caching the result.
 */
package com.tencent.component.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public class ProcessUtil
{
  /**
   * Valid only once mainProcessChecked is true.
   */
  private static volatile boolean mainProcess = false;
  private static volatile boolean mainProcessChecked = false;
  private static volatile String processName;

  /**
   * The first call runs the lookup under the class lock; later calls read the volatile field
   * without locking.
   */
  public static String getProcessName(Context context)
  {
    String str;
    if (processName != null)
      str = processName;
    else
    {
      synchronized (ProcessUtil.class)
      {
        if (processName != null)
        {
          str = processName;
        }
        else
        {
          str = queryProcessName(context);
          // The "unknow" fallback is cached too, so a failed lookup is never retried.
          processName = str;
        }
      }
    }
    return str;
  }

  public static boolean checkMainProcess(Context context)
  {
    if (!mainProcessChecked)
    {
      String str = getProcessName(context);
      // The main process is the one named in the manifest's application processName, which
      // defaults to the package name.
      mainProcess = (str != null) && (str.equals(context.getApplicationInfo().processName));
      mainProcessChecked = true;
    }
    return mainProcess;
  }

  /**
   * Scans running app processes for this pid; if none matches or the list is empty, the
   * placeholder name is returned.
   */
  private static String queryProcessName(Context context)
  {
    String name = "unknow";
    int pid = android.os.Process.myPid();
    ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
    List processes = activityManager.getRunningAppProcesses();
    if ((processes != null) && (processes.size() > 0))
    {
      Iterator iterator = processes.iterator();
      while (iterator.hasNext())
      {
        ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)iterator.next();
        if ((info != null) && (info.pid == pid))
        {
          name = info.processName;
          break;
        }
      }
    }
    return name;
  }

  private ProcessUtil()
  {
  }
}
