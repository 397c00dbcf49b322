/*
 * Holds the settings for one playback, filled in through the nested Builder and copied into final
 * fields by the constructor. Callers chain Builder setters, each returning the same builder, then
 * pass it to the PlayConfig constructor; only some of the copied fields have getters here.
 */
package com.tencent.qqlive.mediaplayer.playmgr;

import java.util.Map;

public class PlayConfig
{
  private final String ckey;
  private final String ckeyVersion;
  private final int codec;
  private final int format;
  private final Map<String, String> headers;
  private final boolean online;
  private final boolean record;
  private final String vid;
  private final String url;

  /**
   * Copies each builder field as it stands at this moment, so later setter calls on the builder do
   * not change this config; headers keeps the same Map reference, so later edits to that map do
   * show through getHeaders.
   */
  public PlayConfig( PlayConfig.Builder builder)
  {
    this.url = builder.url;
    this.vid = builder.vid;
    this.format = builder.format;
    this.online = builder.online;
    this.record = builder.record;
    this.headers = builder.headers;
    this.extra = builder.extra;
    this.ckey = builder.ckey;
    this.proxyUrl = builder.proxyUrl;
    this.type = builder.type;
    this.ckeyVersion = builder.ckeyVersion;
    this.codec = builder.codec;
    this.fileName = builder.fileName;
    this.quality = builder.quality;
    this.priority = builder.priority;
  }

  /**
   * Declared after the constructor but, like the fields above, final and set only there.
   */
  private final String extra;

  private final String fileName;

  private final String proxyUrl;

  private final int quality;

  private final int type;

  private final int priority;

  public String getUrl()
  {
    return this.url;
  }

  public String getVid()
  {
    return this.vid;
  }

  /**
   * False when the builder's setOnline was never called.
   */
  public boolean isOnline()
  {
    return this.online;
  }

  public Map<String, String> getHeaders()
  {
    return this.headers;
  }

  public String getProxyUrl()
  {
    return this.proxyUrl;
  }

  public int getType()
  {
    return this.type;
  }

  public String getFileName()
  {
    return this.fileName;
  }

  public int getCodec()
  {
    return this.codec;
  }

  /**
   * url is fixed when the builder is made; every other field keeps its Java default (null, 0 or
   * false) until its setter runs, and setters may be called in any order or repeated, the last
   * value winning.
   */
  public static class Builder
  {
    private final String url;
    private String vid;
    private int format;
    private boolean online;
    private boolean record;
    private Map<String, String> headers;
    private String extra;
    private String ckey;
    private String proxyUrl;
    private int type;
    private String ckeyVersion;
    private int codec;
    private String fileName;
    private int quality;
    private int priority;

    public Builder(String url)
    {
      this.url = url;
    }

    public PlayConfig.Builder setVid(String vid)
    {
      this.vid = vid;
      return this;
    }

    public PlayConfig.Builder setOnline(boolean online)
    {
      this.online = online;
      return this;
    }

    public PlayConfig.Builder setRecord(boolean record)
    {
      this.record = record;
      return this;
    }

    /**
     * Stores the caller's map itself, not a copy.
     */
    public PlayConfig.Builder setHeaders(Map<String, String> headers)
    {
      this.headers = headers;
      return this;
    }

    public PlayConfig.Builder setExtra(String extra)
    {
      this.extra = extra;
      return this;
    }

    public PlayConfig.Builder setCkey(String ckey)
    {
      this.ckey = ckey;
      return this;
    }

    public PlayConfig.Builder setProxyUrl(String proxyUrl)
    {
      this.proxyUrl = proxyUrl;
      return this;
    }

    public PlayConfig.Builder setCkeyVersion(String ckeyVersion)
    {
      this.ckeyVersion = ckeyVersion;
      return this;
    }

    public PlayConfig.Builder setCodec(int codec)
    {
      this.codec = codec;
      return this;
    }
  }
}
