/*
 * Computes message digests of strings, byte arrays and files as lowercase hex strings, plus a
 * table-driven CRC-64 and a raw char-to-byte conversion. The string and file entry points funnel
 * into digestBytes or computeFileDigest, and both end in toHexString. Failures in the non-throwing
 * entry points are printed and turned into a null result. The CRC lookup table is a static array
 * filled once by the static initializer before any crc64 call can run.
 */
package com.tencent.component.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil
{
  /**
   * Indexed by a 4-bit value from 0 to 15 in toHexString, so it must hold exactly sixteen entries.
   */
  private static final char[] HEX_DIGITS = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };
  /**
   * Filled by the static block below; crc64 reads it but nothing else writes it.
   */
  private static long[] CRC64_TABLE = new long[256];

  public static String md5String(String text)
  {
    return digestString(text, "MD5");
  }

  public static String digestString(String text, String algorithm)
  {
    String str = null;
    if (text != null)
    {
      // Text is encoded as UTF-8, so the same string hashes the same on every platform default
      // charset.
      byte[] arrayOfByte = text.getBytes(Charset.forName("UTF-8"));
      str = digestBytes(arrayOfByte, algorithm);
    }
    return str;
  }

  public static String digestBytes(byte[] data, String algorithm)
  {
    String str = null;
    // Null or empty input yields null rather than the digest of zero bytes; an unknown algorithm
    // name also yields null after printing the stack trace.
    if ((data != null) && (data.length != 0))
    {
      try
      {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        digest.update(data);
        str = toHexString(digest.digest());
      }
      catch (NoSuchAlgorithmException e)
      {
        e.printStackTrace();
      }
    }
    return str;
  }

  public static String md5File(File file)
  {
    return digestFile(file, "MD5");
  }

  public static String digestFile(File file, String algorithm)
  {
    String str = null;
    // Missing paths and directories return null without touching the disk; IO and algorithm errors
    // are printed and also return null.
    if ((file != null) && (file.exists()) && (file.isFile()))
    {
      try
      {
        str = computeFileDigest(file, algorithm);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      catch (NoSuchAlgorithmException e)
      {
        e.printStackTrace();
      }
    }
    return str;
  }

  /**
   * Unlike digestFile, this lets IO and algorithm exceptions propagate to the caller, but still
   * closes the stream in finally.
   */
  public static String computeFileDigest(File file, String algorithm)
    throws IOException, NoSuchAlgorithmException
  {
    FileInputStream input = null;
    String str = null;
    if (file != null)
    {
      try
      {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        input = new FileInputStream(file);
        byte[] arrayOfByte = new byte[1024];
        int i = 0;
        while (true)
        {
          i = input.read(arrayOfByte);
          // read returns -1 at end of stream; a 0 count also ends the loop.
          if (i <= 0)
            break;
          digest.update(arrayOfByte, 0, i);
        }
        str = toHexString(digest.digest());
      }
      finally
      {
        if (input != null)
        {
          try
          {
            input.close();
          }
          catch (IOException e)
          {
            e.printStackTrace();
          }
        }
      }
    }
    return str;
  }

  public static String toHexString(byte[] bytes)
  {
    String str = null;
    if ((bytes != null) && (bytes.length != 0))
    {
      char[] arrayOfChar = new char[2 * bytes.length];
      int i = 0;
      while (i < bytes.length)
      {
        // Worked example: byte 0xAB is -85 as an int; j & 0xF gives 11 for the second char, and j
        // >>> 4 gives 0x0FFFFFFA, which the byte cast and mask reduce to 10 for the first char, so
        // high nibble comes first.
        int j = bytes[i];
        int k = j & 0xF;
        arrayOfChar[(1 + i * 2)] = HEX_DIGITS[k];
        arrayOfChar[(i * 2)] = HEX_DIGITS[(0xF & (byte)(j >>> 4))];
        i++;
      }
      str = new String(arrayOfChar);
    }
    return str;
  }

  /**
   * Starts from all ones and applies no final inversion; a null array throws NullPointerException.
   */
  public static long crc64(byte[] data)
  {
    long l1 = -1L;
    int i = data.length;
    for (int j = 0; j < i; j++)
    {
      // Only the low 8 bits of the running value matter here, because they are XORed with the data
      // byte and then masked to a table index.
      int k = 255 & ((int)l1 ^ data[j]);
      // Shift binds tighter than XOR, so this is table[k] ^ (l1 >> 8).
      l1 = CRC64_TABLE[k] ^ l1 >> 8;
    }
    return l1;
  }

  /**
   * Emits two bytes per UTF-16 char, low byte first; for example 'A' (0x41) becomes 0x41, 0x00.
   * '\b' is 8, so the second byte is the high byte. A null string throws.
   */
  public static byte[] toBytes(String text)
  {
    byte[] arrayOfByte = new byte[2 * text.length()];
    int j = 0;
    char[] arrayOfChar = text.toCharArray();
	int k=arrayOfChar.length;
    for (int n=0; n<k; n++)
    {
		char c=arrayOfChar[n];
      arrayOfByte[(j++)] = ((byte)(c & 0xFF));
      arrayOfByte[(j++)] = ((byte)(c >> '\b'));
    }
    return arrayOfByte;
  }

  // CRC-64 lookup table
  static
  {
    // Each entry is built from its index by eight shift-right steps, XORing in the constant
    // whenever the bit shifted out was 1.
    for (int i = 0; i < 256; i++)
    {
      long l2 = i;
      for (int j = 0; j < 8; j++)
      {
        int k = 0x1 & (int)l2;
        long l3 = 0L;
        if (k != 0)
          l3 = -7661587058870466123L;
        l2 = l2 >> 1 ^ l3;
      }
      CRC64_TABLE[i] = l2;
    }
  }
}
