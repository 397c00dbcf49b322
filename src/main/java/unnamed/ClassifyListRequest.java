/*
 * Builds the request for a game's classify list. getBody copies the game id stored by the
 * constructor into a new TGetPindaoClassifyListReq, and getBodyClass gives
 * TGetPindaoClassifyListRsp as the response type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoClassifyListReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoClassifyListRsp;

public class ClassifyListRequest
  extends JceRequest
{
  private long gameId = 0L;
  
  public ClassifyListRequest(long gameId)
  {
    super(1213);
    this.gameId = gameId;
  }
  
  @Override
  protected JceStruct getBody()
  {
    TGetPindaoClassifyListReq req = new TGetPindaoClassifyListReq();
    req.gameId = gameId;
    return req;
  }
  
  @Override
  protected Class<? extends JceStruct> getBodyClass()
  {
    return TGetPindaoClassifyListRsp.class;
  }
}
