package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBodyGainFreeItemReq;
import com.tencent.gamebible.jce.GameBible.TBodyGainFreeItemResp;

/**
 * Gains the live gift giftId (4102); gainId tells the first gain after entering (1) from a refill (2). The reply carries the balance and the refill time span.
 */
public class GiftRequest
  extends JceRequest
{
  private int giftId;
  private int gainId;

  public GiftRequest(int giftId, int gainId)
  {
    super(4102);
    this.giftId = giftId;
    this.gainId = gainId;
  }

  @Override
  protected JceStruct getBody()
  {
    TBodyGainFreeItemReq req = new TBodyGainFreeItemReq();
    req.iItemId = giftId;
    req.iGainId = gainId;
    return req;
  }

  @Override
  protected Class<? extends JceStruct> getBodyClass()
  {
    return TBodyGainFreeItemResp.class;
  }
}
