/*
 * Holds a gift request's fields, and getBody copies them into a new TBodyConsumeFreeItemReq each
 * time it is called. getBodyClass names the reply type the request expects.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBodyConsumeFreeItemReq;
import com.tencent.gamebible.jce.GameBible.TBodyConsumeFreeItemResp;

/**
 * Gives giftNum of the gift giftId to the anchor of a live stream (4103). The reply, TBodyConsumeFreeItemResp, carries the balance left.
 */
public class SendGiftRequest
  extends JceRequest
{
  private int giftId;
  private int giftNum;
  private long anchorId;
  private long tvId;
  private String streamId;

  public SendGiftRequest(int giftId, int giftNum, long anchorId, long tvId, String streamId)
  {
    // 4103 is the command id passed to JceRequest.
    super(4103);
    this.giftId = giftId;
    this.giftNum = giftNum;
    this.anchorId = anchorId;
    this.tvId = tvId;
    this.streamId = streamId;
  }

  @Override
  protected JceStruct getBody()
  {
    // A new body is built on each call from the fields as they are at that moment; streamId is
    // passed through even when it is null.
    TBodyConsumeFreeItemReq req = new TBodyConsumeFreeItemReq();
    req.iItemId = giftId;
    req.iItemNum = giftNum;
    req.lAnchorUid = anchorId;
    req.lTVId = tvId;
    req.sStreamId = streamId;
    return req;
  }

  @Override
  protected Class<? extends JceStruct> getBodyClass()
  {
    // The reply is read as TBodyConsumeFreeItemResp.
    return TBodyConsumeFreeItemResp.class;
  }
}
