/*
 * Requests one page of a channel's ranking under protocol 1101, parsed as TGetPindaoRankRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoRankReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoRankRsp;

public class TGetPindaoRankRequest extends JceRequest {

   private int startIndex = 0;
   private long pindaoId = 0L;
   private int pageSize = 5;


   @Override
   protected JceStruct getBody() {
      TGetPindaoRankReq req = new TGetPindaoRankReq();
      req.iPageSize = this.pageSize;
      req.iStartIndex = this.startIndex;
      req.lPindaoId = this.pindaoId;
      return req;
   }

   @Override
   protected Class<? extends JceStruct> getBodyClass() {
      return TGetPindaoRankRsp.class;
   }

   /**
    * The argument order is pindaoId, startIndex, pageSize, unlike the field order. All three go
    * into the body as lPindaoId, iStartIndex and iPageSize.
    */
   public TGetPindaoRankRequest(long pindaoId, int startIndex, int pageSize) {
      super(1101);
      this.startIndex = startIndex;
      this.pindaoId = pindaoId;
      this.pageSize = pageSize;
   }
}
