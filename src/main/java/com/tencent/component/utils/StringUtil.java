/*
 * Holds string helpers: size and count formatting, null-tolerant comparisons, URL scheme checks,
 * JSON string escaping and parsing of #RRGGBB / #AARRGGBB colors. Each method is a standalone
 * static function, and formatSize simply delegates to formatSizeWithPrecision with two decimal
 * places.
 */
package com.tencent.component.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

public class StringUtil
{
  private static final Pattern EMAIL_PATTERN = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
  private static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new DateFormatThreadLocal();
  private static final ThreadLocal<SimpleDateFormat> timeFormatHolder = new DateFormatThreadLocal();

  public static String formatSize(long size)
  {
    return formatSizeWithPrecision(size, 2);
  }

  /**
   * Rounding mode 0 is BigDecimal.ROUND_UP, which rounds away from zero. Example: 1536 bytes at
   * precision 2 gives 1.50, shown as "1.5KB" because floatValue drops trailing zeros. Sizes of
   * 1048576 and more are shown in MB, and a negative precision is treated as 0.
   */
  public static String formatSizeWithPrecision(long size, int precision)
  {
    String text;
    int i = Math.max(0, precision);
    BigDecimal value = new BigDecimal(size);
    if (size >= 1048576L)
    {
      BigDecimal megabytes = value.divide(new BigDecimal(1048576L), i, 0);
      if (i == 0)
        text = megabytes.intValue() + "MB";
      else
        text = megabytes.floatValue() + "MB";
    }
    else
    {
      BigDecimal kilobytes = value.divide(new BigDecimal(1024), i, 0);
      if (i == 0)
        text = kilobytes.intValue() + "KB";
      else
        text = kilobytes.floatValue() + "KB";
    }
    return text;
  }

  public static boolean equalsIgnoreNull(String a, String b)
  {
    // Two nulls are equal; a null and a non-null string are not.
    return ((a == null) && (b == null)) || ((a != null) && (a.equals(b)));
  }

  public static String toStringSafe(Object obj)
  {
    return obj == null ? "" : obj.toString();
  }

  public static boolean startsWithIgnoreCase(String str, String prefix)
  {
    if ((str == null) || (prefix == null))
      return false;
    if (str.equals(prefix))
      return true;
    // Returns false when the prefix is longer than str, so no bounds check is needed here.
    return str.regionMatches(true, 0, prefix, 0, prefix.length());
  }

  public static boolean isHttpUrl(String url)
  {
    return (url != null) && (url.length() != 0) && ((isHttp(url)) || (isHttps(url)));
  }

  public static boolean isHttp(String url)
  {
    // The length check keeps substring(0, 7) in range; the same holds for the 8-character https
    // check.
    return (url != null) && (url.length() > 6) && (url.substring(0, 7).equalsIgnoreCase("http://"));
  }

  public static boolean isHttps(String url)
  {
    return (url != null) && (url.length() > 7) && (url.substring(0, 8).equalsIgnoreCase("https://"));
  }

  /**
   * Wraps the text in double quotes and escapes quote, slash, backslash and control characters; a
   * null input returns the unquoted literal null.
   */
  public static String toJsonString(String str)
  {
    String json = "null";
    if (str == null)
    return json;
    StringBuilder builder = new StringBuilder(1024);
    builder.append("\"");
    for (int i = 0; ; i++)
    {
      if (i >= str.length())
      {
        builder.append("\"");
        json = builder.toString();
        break;
      }
      char[] arrayOfChar = str.toCharArray();
      char c = arrayOfChar[i];
      switch (c) {
        case 34:
        case 47:
        case 92:
          builder.append('\\').append(c);
          break;
        case 8:
          builder.append("\\b");
          break;
        case 12:
          builder.append("\\f");
          break;
        case 10:
          builder.append("\\n");
          break;
        case 13:
          builder.append("\\r");
          break;
        case 9:
          builder.append("\\t");
          break;
        
        default:
        
        if(c <= 31)
        {
          Object[] arrayOfObject = new Object[1];
          arrayOfObject[0] = Integer.valueOf(c);
          builder.append(String.format("\\u%04x", arrayOfObject));
        }
        else
          builder.append(c);
      }
	}
    return json;
  }

  /**
   * "#RRGGBB" gets its alpha byte forced to 0xFF, so "#ff0000" gives 0xFFFF0000; "#AARRGGBB" is
   * used as given. Other lengths throw IllegalArgumentException, non-hex digits throw
   * NumberFormatException, and an empty string throws StringIndexOutOfBoundsException.
   */
  public static int parseColor(String color)
  {
    if (color.charAt(0) != '#')
      throw new IllegalArgumentException("Unknown color");
    long l = Long.parseLong(color.substring(1), 16);
    if (color.length() == 7)
      l |= -16777216L;
    else if (color.length() != 9)
      throw new IllegalArgumentException("Unknown color");
    return (int)l;
  }

  /**
   * Counts below 1000 are truncated to an int. From 1000 they are scaled to thousands with one
   * decimal and the 千 suffix, for example 1234 gives "1.2千"; from 10000 they are scaled to
   * ten-thousands with the 万 suffix, for example 12345 gives "1.2万". The multipliers are
   * approximations of 0.001 and 0.0001.
   */
  public static String formatCount(double count)
  {
    String str;
    if (count < 1000.0D)
      str = String.valueOf((int)count);
    else if (count < 10000.0D)
    {
      DecimalFormat format = new DecimalFormat("#.#千");
      str = format.format(0.0010000000474974513D * count);
    }
    else
    {
      DecimalFormat format = new DecimalFormat("###.#万");
      str = format.format(9.999999747378752E-5D * count);
    }
    return str;
  }
}
