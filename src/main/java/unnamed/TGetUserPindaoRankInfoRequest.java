/*
 * Requests rank information for one channel under protocol 1100. It sends only the channel id and
 * parses the reply as TGetUserPindaoRankInfoRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoRankInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoRankInfoRsp;

public class TGetUserPindaoRankInfoRequest extends JceRequest {

   /**
    * Zero until the constructor sets it. No other code here changes it.
    */
   private long pindaoId = 0L;


   @Override
   protected JceStruct getBody() {
      TGetUserPindaoRankInfoReq req = new TGetUserPindaoRankInfoReq();
      req.lPindaoId = this.pindaoId;
      return req;
   }

   @Override
   protected Class<? extends JceStruct> getBodyClass() {
      return TGetUserPindaoRankInfoRsp.class;
   }

   public TGetUserPindaoRankInfoRequest(long pindaoId) {
      super(1100);
      this.pindaoId = pindaoId;
   }
}
