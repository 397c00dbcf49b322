/*
 * Builds one paged request for a pindao's global increment list. The constructor stores the start
 * index, page size and pindao id. getBody copies them into a new TGetGlobeIncrementListReq, and
 * getBodyClass gives TGetGlobeIncrementListRsp as the response type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetGlobeIncrementListReq;
import com.tencent.gamebible.jce.GameBible.TGetGlobeIncrementListRsp;

public class GlobalIncrementRequest
  extends JceRequest
{
  private int startIndex;
  private int pageSize;
  private long pindaoId;
  
  public GlobalIncrementRequest(int startIndex, int pageSize, long pindaoId)
  {
    super(5302);
    this.startIndex = startIndex;
    this.pageSize = pageSize;
    this.pindaoId = pindaoId;
  }
  
  @Override
  protected JceStruct getBody()
  {
    TGetGlobeIncrementListReq req = new TGetGlobeIncrementListReq();
    req.iPageSize = pageSize;
    req.iStartIndex = startIndex;
    // All three values are copied as given, with no range check.
    req.lPindaoId = pindaoId;
    return req;
  }
  
  @Override
  protected Class<? extends JceStruct> getBodyClass()
  {
    return TGetGlobeIncrementListRsp.class;
  }
}
