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

  public static String formatSize(long paramLong)
  {
    return formatSizeWithPrecision(paramLong, 2);
  }

  /**
   * Rounding mode 0 rounds away from zero, and a negative precision counts as 0. Sizes under 1 MB
   * are shown in KB. 1536 with precision 2 gives "1.5KB". 1025 with precision 0 rounds up to
   * "2KB".
   */
  public static String formatSizeWithPrecision(long paramLong, int paramInt)
  {
    String str1;
    int i = Math.max(0, paramInt);
    BigDecimal localBigDecimal1 = new BigDecimal(paramLong);
    if (paramLong >= 1048576L)
    {
      BigDecimal localBigDecimal3 = localBigDecimal1.divide(new BigDecimal(1048576L), i, 0);
      if (i == 0)
        str1 = localBigDecimal3.intValue() + "MB";
      else
        str1 = localBigDecimal3.floatValue() + "MB";
    }
    else
    {
      BigDecimal localBigDecimal2 = localBigDecimal1.divide(new BigDecimal(1024), i, 0);
      if (i == 0)
        str1 = localBigDecimal2.intValue() + "KB";
      else
        str1 = localBigDecimal2.floatValue() + "KB";
    }
    return str1;
  }

  public static boolean equalsIgnoreNull(String paramString1, String paramString2)
  {
    // Two nulls count as equal; one null never does.
    return ((paramString1 == null) && (paramString2 == null)) || ((paramString1 != null) && (paramString1.equals(paramString2)));
  }

  public static String toStringSafe(Object paramObject)
  {
    return paramObject == null ? "" : paramObject.toString();
  }

  public static boolean startsWithIgnoreCase(String paramString1, String paramString2)
  {
    if ((paramString1 == null) || (paramString2 == null))
      return false;
    if (paramString1.equals(paramString2))
      return true;
    // regionMatches returns false when the prefix is longer than the string.
    return paramString1.regionMatches(true, 0, paramString2, 0, paramString2.length());
  }

  public static boolean isHttpUrl(String paramString)
  {
    return (paramString != null) && (paramString.length() != 0) && ((isHttp(paramString)) || (isHttps(paramString)));
  }

  public static boolean isHttp(String paramString)
  {
    // The length guard keeps substring(0, 7) in range.
    return (paramString != null) && (paramString.length() > 6) && (paramString.substring(0, 7).equalsIgnoreCase("http://"));
  }

  public static boolean isHttps(String paramString)
  {
    return (paramString != null) && (paramString.length() > 7) && (paramString.substring(0, 8).equalsIgnoreCase("https://"));
  }

  public static String toJsonString(String paramString)
  {
    String str1 = "null";
    if (paramString == null)
    return str1;
    StringBuilder localStringBuilder = new StringBuilder(1024);
    localStringBuilder.append("\"");
    for (int i = 0; ; i++)
    {
      if (i >= paramString.length())
      {
        localStringBuilder.append("\"");
        str1 = localStringBuilder.toString();
        break;
      }
      char[] arrayOfChar = paramString.toCharArray();
      char c = arrayOfChar[i];
      switch (c) {
        case 34:
        case 47:
        case 92:
          localStringBuilder.append('\\').append(c);
          break;
        case 8:
          localStringBuilder.append("\\b");
          break;
        case 12:
          localStringBuilder.append("\\f");
          break;
        case 10:
          localStringBuilder.append("\\n");
          break;
        case 13:
          localStringBuilder.append("\\r");
          break;
        case 9:
          localStringBuilder.append("\\t");
          break;
        
        default:
        
        if(c <= 31)
        {
          Object[] arrayOfObject = new Object[1];
          arrayOfObject[0] = Integer.valueOf(c);
          localStringBuilder.append(String.format("\\u%04x", arrayOfObject));
        }
        else
          localStringBuilder.append(c);
      }
	}
    return str1;
  }

  /**
   * "#RRGGBB" gets its top byte set to 0xFF, making it opaque. "#AARRGGBB" is kept as given.
   * Parsing happens before the length check, so non-hex text throws NumberFormatException. An
   * empty string fails at charAt(0).
   */
  public static int parseColor(String paramString)
  {
    if (paramString.charAt(0) != '#')
      throw new IllegalArgumentException("Unknown color");
    long l = Long.parseLong(paramString.substring(1), 16);
    if (paramString.length() == 7)
      l |= -16777216L;
    else if (paramString.length() != 9)
      throw new IllegalArgumentException("Unknown color");
    // Keeps only the low 32 bits, so eight hex digits map onto the whole int range.
    return (int)l;
  }

  public static String formatCount(double paramDouble)
  {
    String str;
    // Counts below 1000 are truncated toward zero.
    if (paramDouble < 1000.0D)
      str = String.valueOf((int)paramDouble);
    else if (paramDouble < 10000.0D)
    {
      DecimalFormat localDecimalFormat2 = new DecimalFormat("#.#千");
      str = localDecimalFormat2.format(0.0010000000474974513D * paramDouble);
    }
    else
    {
      DecimalFormat localDecimalFormat1 = new DecimalFormat("###.#万");
      str = localDecimalFormat1.format(9.999999747378752E-5D * paramDouble);
    }
    return str;
  }
}
