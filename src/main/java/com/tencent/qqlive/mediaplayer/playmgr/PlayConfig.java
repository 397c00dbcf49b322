package com.tencent.qqlive.mediaplayer.playmgr;

import java.util.Map;

/**
 * Immutable settings built through Builder, except that the headers map is held by reference.
 */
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
   * Copies each builder field once, so changing the builder later leaves this config as it was.
   */
  public PlayConfig( PlayConfig.Builder paramBuilder)
  {
    this.url = paramBuilder.url;
    this.vid = paramBuilder.vid;
    this.format = paramBuilder.format;
    this.online = paramBuilder.online;
    this.record = paramBuilder.record;
    // The same map object as the builder's; changes made to it by the caller show up here.
    this.headers = paramBuilder.headers;
    this.extra = paramBuilder.extra;
    this.ckey = paramBuilder.ckey;
    this.proxyUrl = paramBuilder.proxyUrl;
    this.type = paramBuilder.type;
    this.ckeyVersion = paramBuilder.ckeyVersion;
    this.codec = paramBuilder.codec;
    this.fileName = paramBuilder.fileName;
    this.quality = paramBuilder.quality;
    this.priority = paramBuilder.priority;
  }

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
   * There are no setters for format, type, fileName, quality or priority, so those stay 0 or null
   * in every built config.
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

    /**
     * The URL is fixed when the builder is created and cannot be changed later.
     */
    public Builder(String paramString)
    {
      this.url = paramString;
    }

    public PlayConfig.Builder setVid(String paramString)
    {
      this.vid = paramString;
      return this;
    }

    public PlayConfig.Builder setOnline(boolean paramBoolean)
    {
      this.online = paramBoolean;
      return this;
    }

    public PlayConfig.Builder setRecord(boolean paramBoolean)
    {
      this.record = paramBoolean;
      return this;
    }

    /**
     * Stored as given, not copied; null is kept as null.
     */
    public PlayConfig.Builder setHeaders(Map<String, String> paramMap)
    {
      this.headers = paramMap;
      return this;
    }

    public PlayConfig.Builder setExtra(String paramString)
    {
      this.extra = paramString;
      return this;
    }

    public PlayConfig.Builder setCkey(String paramString)
    {
      this.ckey = paramString;
      return this;
    }

    public PlayConfig.Builder setProxyUrl(String paramString)
    {
      this.proxyUrl = paramString;
      return this;
    }

    public PlayConfig.Builder setCkeyVersion(String paramString)
    {
      this.ckeyVersion = paramString;
      return this;
    }

    public PlayConfig.Builder setCodec(int paramInt)
    {
      this.codec = paramInt;
      return this;
    }
  }
}
