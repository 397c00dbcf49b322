/*
 * Builds a free-item gain request: the stored item id is copied into a new TBodyGainFreeItemReq on
 * each getBody call, and replies decode as TBodyGainFreeItemResp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBodyGainFreeItemReq;
import com.tencent.gamebible.jce.GameBible.TBodyGainFreeItemResp;

/**
 * Gains the free item itemId (4102). The reply, TBodyGainFreeItemResp, carries the new balance.
 */
public class GainFreeItemRequest
  extends JceRequest
{
  private int itemId;

  public GainFreeItemRequest(int itemId)
  {
    super(4102);
    this.itemId = itemId;
  }

  @Override
  protected JceStruct getBody()
  {
    TBodyGainFreeItemReq req = new TBodyGainFreeItemReq();
    // Only the item id is set here, while GiftRequest passes the same 4102 and also sends iGainId.
    req.iItemId = itemId;
    return req;
  }

  @Override
  protected Class<? extends JceStruct> getBodyClass()
  {
    return TBodyGainFreeItemResp.class;
  }
}
