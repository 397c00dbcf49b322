/*
 * Request header record for JCE transfer, with 16 fields at tags 0 to 15. Protocol version,
 * platform, channel, app id, app version, device id and user id at tags 0 to 6 are required both
 * ways. Network type, the client address as text and as a number, a review flag, device details,
 * uuid and three version strings at tags 7 to 15 are optional and skipped on write when null or 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPkgReqHead extends JceStruct
{
  public String appVer = "";
  public long appId = 0L;
  public String channel = "";
  public String clientIp = "";
  public long clientIpValue = 0L;
  public String deviceId = "";
  public String deviceInfo = "";
  public int iOSReviewFlag = 0;
  public String netType = "";
  /**
   * platform and protocolVer are shorts, so the short overloads of read and write handle tags 0
   * and 1.
   */
  public short platform = 0;
  public short protocolVer = 0;
  public long userId = 0L;
  public String uuid = "";
  public String versionBuildCode = "";
  public String versionCode = "";
  public String versionName = "";

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // Fields are matched by tag, not by name, so the reads follow the tag numbers, which a peer
    // must share.
    this.protocolVer = paramJceInputStream.read(this.protocolVer, 0, true);
    this.platform = paramJceInputStream.read(this.platform, 1, true);
    this.channel = paramJceInputStream.readString(2, true);
    this.appId = paramJceInputStream.read(this.appId, 3, true);
    this.appVer = paramJceInputStream.readString(4, true);
    this.deviceId = paramJceInputStream.readString(5, true);
    this.userId = paramJceInputStream.read(this.userId, 6, true);
    this.netType = paramJceInputStream.readString(7, false);
    this.clientIp = paramJceInputStream.readString(8, false);
    // clientIpValue holds the address as a long beside the text form at tag 8; the two are
    // optional and independent of each other.
    this.clientIpValue = paramJceInputStream.read(this.clientIpValue, 9, false);
    this.iOSReviewFlag = paramJceInputStream.read(this.iOSReviewFlag, 10, false);
    this.deviceInfo = paramJceInputStream.readString(11, false);
    this.uuid = paramJceInputStream.readString(12, false);
    this.versionName = paramJceInputStream.readString(13, false);
    this.versionCode = paramJceInputStream.readString(14, false);
    this.versionBuildCode = paramJceInputStream.readString(15, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.protocolVer, 0);
    paramJceOutputStream.write(this.platform, 1);
    paramJceOutputStream.write(this.channel, 2);
    paramJceOutputStream.write(this.appId, 3);
    paramJceOutputStream.write(this.appVer, 4);
    paramJceOutputStream.write(this.deviceId, 5);
    // Tags 0 to 6 are written even when they are 0 or empty, since the reader requires them.
    paramJceOutputStream.write(this.userId, 6);
    if (this.netType != null)
      paramJceOutputStream.write(this.netType, 7);
    if (this.clientIp != null)
      paramJceOutputStream.write(this.clientIp, 8);
    // For example, clientIpValue 0 and iOSReviewFlag 1 write tag 10 but not tag 9.
    if (this.clientIpValue != 0L)
      paramJceOutputStream.write(this.clientIpValue, 9);
    if (this.iOSReviewFlag != 0)
      paramJceOutputStream.write(this.iOSReviewFlag, 10);
    if (this.deviceInfo != null)
      paramJceOutputStream.write(this.deviceInfo, 11);
    if (this.uuid != null)
      paramJceOutputStream.write(this.uuid, 12);
    if (this.versionName != null)
      paramJceOutputStream.write(this.versionName, 13);
    if (this.versionCode != null)
      paramJceOutputStream.write(this.versionCode, 14);
    if (this.versionBuildCode != null)
      paramJceOutputStream.write(this.versionBuildCode, 15);
  }
}
