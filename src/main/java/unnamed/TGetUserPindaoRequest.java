/*
 * Requests one page of a user's channels under protocol 2008, parsed as TGetUserPindaoRsp.
 * MyChannelManager builds it with the current user id.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoReq;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoRsp;

public class TGetUserPindaoRequest extends JceRequest {

   public int index;
   private int reqNum;
   private long uid = 0L;


   @Override
   protected JceStruct getBody() {
      TGetUserPindaoReq req = new TGetUserPindaoReq();
      req.index = this.index;
      req.reqNum = this.reqNum;
      req.uid = this.uid;
      return req;
   }

   @Override
   protected Class<? extends JceStruct> getBodyClass() {
      return TGetUserPindaoRsp.class;
   }

   /**
    * index takes the fragment's running offset, and reqNum the requested count, which the shown
    * callers set to 20.
    */
   public TGetUserPindaoRequest(long uid, int index, int reqNum) {
      super(2008);
      this.index = index;
      this.reqNum = reqNum;
      this.uid = uid;
   }
}
