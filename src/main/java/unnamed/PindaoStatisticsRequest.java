/*
 * Builds the statistics request for one pindao. getBody copies the stored pindao id into a new
 * TGetPindaoStatisticsReq, and getBodyClass gives TGetPindaoStatisticsRsp as the response type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoStatisticsReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoStatisticsRsp;

public class PindaoStatisticsRequest
  extends JceRequest
{
  private long pindaoId;
  
  public PindaoStatisticsRequest(long pindaoId)
  {
    super(5301);
    this.pindaoId = pindaoId;
  }
  
  @Override
  protected JceStruct getBody()
  {
    TGetPindaoStatisticsReq req = new TGetPindaoStatisticsReq();
    req.lPindaoId = pindaoId;
    return req;
  }
  
  @Override
  protected Class<? extends JceStruct> getBodyClass()
  {
    return TGetPindaoStatisticsRsp.class;
  }
}
