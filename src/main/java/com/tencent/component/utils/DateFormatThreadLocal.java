/*
 * Gives each thread its own lazily created SimpleDateFormat with a millisecond timestamp pattern,
 * since one shared SimpleDateFormat instance is not safe to use across threads.
 */
package com.tencent.component.utils;

import java.text.SimpleDateFormat;

final class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat>
{
  protected SimpleDateFormat initialValue()
  {
    return createFormat();
  }

  protected SimpleDateFormat createFormat()
  {
    return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss.SSS");
  }
}
