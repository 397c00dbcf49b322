/*
 * Collects host registration details as thirteen optional fields at tags 0 to 12. Declaration
 * order differs from tag order: EMail and BankAddress are declared first but travel at tags 11 and
 * 12, after the other eleven. readFrom and writeTo both follow tag order, writing numbers only
 * when nonzero and strings only when non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLiveHostRegReq
  extends JceStruct
{
  /**
   * Declared ahead of the rest but carried at tag 11; its position here has no effect on the wire
   * format.
   */
  public String EMail="";
  public String BankAddress="";
  public String Name = "";
  public int Sex = 0;
  public long QQ = 0L;
  public String Phone = "";
  public String Card = "";
  public String CardPic = "";
  public String BankNo = "";
  public String Bank = "";
  public String Address = "";
  public String PindaoName = "";
  public String Game = "";
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    // Reads run in ascending tag order, the same order writeTo uses, so a new field would take tag
    // 13 or above and go at the end of both methods.
    this.Name = stream.readString(0, false);
    this.Sex = stream.read(this.Sex, 1, false);
    this.QQ = stream.read(this.QQ, 2, false);
    this.Phone = stream.readString(3, false);
    this.Card = stream.readString(4, false);
    this.CardPic = stream.readString(5, false);
    this.BankNo = stream.readString(6, false);
    this.Bank = stream.readString(7, false);
    this.Address = stream.readString(8, false);
    this.PindaoName = stream.readString(9, false);
    this.Game = stream.readString(10, false);
    this.EMail = stream.readString(11, false);
    this.BankAddress = stream.readString(12, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.Name != null) {
      stream.write(this.Name, 0);
    }
    if (this.Sex != 0) {
      stream.write(this.Sex, 1);
    }
    if (this.QQ != 0L) {
      stream.write(this.QQ, 2);
    }
    if (this.Phone != null) {
      stream.write(this.Phone, 3);
    }
    if (this.Card != null) {
      stream.write(this.Card, 4);
    }
    if (this.CardPic != null) {
      stream.write(this.CardPic, 5);
    }
    if (this.BankNo != null) {
      stream.write(this.BankNo, 6);
    }
    if (this.Bank != null) {
      stream.write(this.Bank, 7);
    }
    if (this.Address != null) {
      stream.write(this.Address, 8);
    }
    if (this.PindaoName != null) {
      stream.write(this.PindaoName, 9);
    }
    if (this.Game != null) {
      stream.write(this.Game, 10);
    }
    if (this.EMail != null) {
      stream.write(this.EMail, 11);
    }
    if (this.BankAddress != null) {
      stream.write(this.BankAddress, 12);
    }
  }
}
