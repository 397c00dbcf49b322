/*
 * Requests a channel's title information under protocol 5300. It sends only the channel id and
 * parses the reply as TGetPindaoTitleInfoRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoTitleInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoTitleInfoRsp;

public class TGetPindaoTitleInfoRequest extends JceRequest {

   public long pindaoId;


   @Override
   protected JceStruct getBody() {
      // A new body is built on every call from the public pindaoId, so a later change to that
      // field is sent.
      TGetPindaoTitleInfoReq req = new TGetPindaoTitleInfoReq();
      req.lPindaoId = this.pindaoId;
      return req;
   }

   @Override
   protected Class<? extends JceStruct> getBodyClass() {
      return TGetPindaoTitleInfoRsp.class;
   }

   public TGetPindaoTitleInfoRequest(long pindaoId) {
      super(5300);
      this.pindaoId = pindaoId;
   }
}
