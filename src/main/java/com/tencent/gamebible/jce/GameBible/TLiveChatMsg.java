/*
 * Envelope for one live-chat message: a required type code at tag 0 followed by eight optional
 * payload structs at tags 1 through 8. readFrom decodes each payload in tag order, using a lazily
 * created static template, and writeTo emits only the payloads that are non-null. Nothing here
 * ties msgType to which payload is set, so a consumer must check msgType and the non-null fields
 * itself; any combination of payloads can be present.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLiveChatMsg
  extends JceStruct
{
  /**
   * Templates shared by all instances and created on the first readFrom; each tells the stream
   * which struct type to decode for its tag.
   */
  static TLiveChatTextMsg cache_textMsg;
  static TLiveChatGiftMsg cache_giftMsg;
  static TLiveChatPraiseMsg cache_praiseMsg;
  static TLiveChatStickerErase cache_stickerErase;
  static TLiveChatStickerAssign cache_stickerAssign;
  static TLiveChatStickerUse cache_stickerUse;
  static TStickerQualification cache_stickerQualification;
  static TLiveChatOfficialTextMsg cache_officialTextMsg;
  /**
   * Always written, even when 0, and required when reading, so a stream without tag 0 fails to
   * decode.
   */
  public int msgType = 0;
  public TLiveChatTextMsg textMsg = null;
  public TLiveChatGiftMsg giftMsg = null;
  public TLiveChatPraiseMsg praiseMsg = null;
  public TLiveChatStickerErase stickerErase = null;
  public TLiveChatStickerAssign stickerAssign = null;
  public TLiveChatStickerUse stickerUse = null;
  public TStickerQualification stickerQualification = null;
  public TLiveChatOfficialTextMsg officialTextMsg = null;
  
  public TLiveChatMsg() {}
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    // msgType is read first to match tag 0; the payload reads that follow keep ascending tag
    // order, the same order writeTo uses.
    this.msgType = stream.read(this.msgType, 0, true);
    if (cache_textMsg == null) {
      cache_textMsg = new TLiveChatTextMsg();
    }
    this.textMsg = ((TLiveChatTextMsg)stream.read(cache_textMsg, 1, false));
    if (cache_giftMsg == null) {
      cache_giftMsg = new TLiveChatGiftMsg();
    }
    this.giftMsg = ((TLiveChatGiftMsg)stream.read(cache_giftMsg, 2, false));
    if (cache_praiseMsg == null) {
      cache_praiseMsg = new TLiveChatPraiseMsg();
    }
    this.praiseMsg = ((TLiveChatPraiseMsg)stream.read(cache_praiseMsg, 3, false));
    if (cache_stickerErase == null) {
      cache_stickerErase = new TLiveChatStickerErase();
    }
    this.stickerErase = ((TLiveChatStickerErase)stream.read(cache_stickerErase, 4, false));
    if (cache_stickerAssign == null) {
      cache_stickerAssign = new TLiveChatStickerAssign();
    }
    this.stickerAssign = ((TLiveChatStickerAssign)stream.read(cache_stickerAssign, 5, false));
    if (cache_stickerUse == null) {
      cache_stickerUse = new TLiveChatStickerUse();
    }
    this.stickerUse = ((TLiveChatStickerUse)stream.read(cache_stickerUse, 6, false));
    if (cache_stickerQualification == null) {
      cache_stickerQualification = new TStickerQualification();
    }
    this.stickerQualification = ((TStickerQualification)stream.read(cache_stickerQualification, 7, false));
    if (cache_officialTextMsg == null) {
      cache_officialTextMsg = new TLiveChatOfficialTextMsg();
    }
    this.officialTextMsg = ((TLiveChatOfficialTextMsg)stream.read(cache_officialTextMsg, 8, false));
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    // Payloads below are written in ascending tag order, mirroring readFrom, and a null payload is
    // simply left out.
    stream.write(this.msgType, 0);
    if (this.textMsg != null) {
      stream.write(this.textMsg, 1);
    }
    if (this.giftMsg != null) {
      stream.write(this.giftMsg, 2);
    }
    if (this.praiseMsg != null) {
      stream.write(this.praiseMsg, 3);
    }
    if (this.stickerErase != null) {
      stream.write(this.stickerErase, 4);
    }
    if (this.stickerAssign != null) {
      stream.write(this.stickerAssign, 5);
    }
    if (this.stickerUse != null) {
      stream.write(this.stickerUse, 6);
    }
    if (this.stickerQualification != null) {
      stream.write(this.stickerQualification, 7);
    }
    if (this.officialTextMsg != null) {
      stream.write(this.officialTextMsg, 8);
    }
  }
}
