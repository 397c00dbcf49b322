/*
 * Request with two ids, an account type and an account string in tags 0 to 3. All are written
 * unconditionally and all are required on read, so a message missing any tag fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoMakingFriendsNotifyReq extends JceStruct
{
  public String account = "";
  public int accountType = 0;
  public long pindaoId = 0L;
  public long topicOwnerId = 0L;

  public void writeTo(JceOutputStream out)
  {
    out.write(this.topicOwnerId, 0);
    out.write(this.pindaoId, 1);
    out.write(this.accountType, 2);
    out.write(this.account, 3);
  }

  public void readFrom(JceInputStream in)
  {
    this.topicOwnerId = in.read(this.topicOwnerId, 0, true);
    this.pindaoId = in.read(this.pindaoId, 1, true);
    this.accountType = in.read(this.accountType, 2, true);
    this.account = in.readString(3, true);
  }
}
