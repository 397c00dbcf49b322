package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBodyGetFreeItemBalanceReq;
import com.tencent.gamebible.jce.GameBible.TBodyGetFreeItemBalanceResp;

/**
 * Asks for the balance of the free item itemId (4101); changeCount is the number a day gives, kept with the request.
 */
public class ExchangeFreeItemRequest
  extends JceRequest
{
  private int itemId;
  final int changeCount;

  public ExchangeFreeItemRequest(int itemId, int changeCount)
  {
    super(4101);
    this.itemId = itemId;
    this.changeCount = changeCount;
  }

  @Override
  protected JceStruct getBody()
  {
    TBodyGetFreeItemBalanceReq req = new TBodyGetFreeItemBalanceReq();
    req.iItemId = itemId;
    return req;
  }

  @Override
  protected Class<? extends JceStruct> getBodyClass()
  {
    return TBodyGetFreeItemBalanceResp.class;
  }
}
