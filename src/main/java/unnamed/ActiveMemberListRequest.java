/*
 * Builds one paged request for a pindao's active members. The constructor stores the pindao id,
 * start index and page size. getBody copies them into a new TGetPindaoActiveMemberListReq each
 * time it is called, and getBodyClass gives TGetPindaoActiveMemberListRsp as the response type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoActiveMemberListReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoActiveMemberListRsp;

public class ActiveMemberListRequest
  extends JceRequest
{
  private long pindaoId;
  private int startIndex;
  private int pageSize;
  
  public ActiveMemberListRequest(long pindaoId, int startIndex, int pageSize)
  {
    super(5303);
    this.pindaoId = pindaoId;
    this.startIndex = startIndex;
    this.pageSize = pageSize;
  }
  
  @Override
  protected JceStruct getBody()
  {
    TGetPindaoActiveMemberListReq req = new TGetPindaoActiveMemberListReq();
    req.lPindaoId = pindaoId;
    // Page size and start index are copied as given with no range check, so zero or negative
    // values reach the request unchanged.
    req.iPageSize = pageSize;
    req.iStartIndex = startIndex;
    return req;
  }
  
  @Override
  protected Class<? extends JceStruct> getBodyClass()
  {
    return TGetPindaoActiveMemberListRsp.class;
  }
}
