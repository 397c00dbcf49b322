/*
 * Builds the request for one page of pindaos in a classify of a game. getBody copies the game id,
 * classify id, start index and expected count into a new TGetPindaosInClassifyReq, and
 * getBodyClass gives TGetPindaosInClassifyRsp as the response type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaosInClassifyReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaosInClassifyRsp;

public class PindaoInClassifyRequest
  extends JceRequest
{
  private long gameId = 0L;
  /**
   * Unlike the other fields, this one is public, so callers can read or change it after
   * construction and before getBody runs.
   */
  public int classifyId = 0;
  private int startIndex = 0;
  private int expectNum = 0;
  
  public PindaoInClassifyRequest(long gameId, int classifyId, int startIndex, int expectNum)
  {
    super(1214);
    this.gameId = gameId;
    this.classifyId = classifyId;
    this.startIndex = startIndex;
    this.expectNum = expectNum;
  }
  
  @Override
  protected JceStruct getBody()
  {
    TGetPindaosInClassifyReq req = new TGetPindaosInClassifyReq();
    req.gameId = gameId;
    req.classifyId = classifyId;
    req.startIndex = startIndex;
    // The values are copied as given, with no range check.
    req.expectNum = expectNum;
    return req;
  }
  
  @Override
  protected Class<? extends JceStruct> getBodyClass()
  {
    return TGetPindaosInClassifyRsp.class;
  }
}
