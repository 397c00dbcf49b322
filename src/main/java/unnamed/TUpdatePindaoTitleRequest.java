/*
 * Sends an update of a channel's titles under protocol 5304, with a status and a map from integers
 * to strings.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TUpdatePindaoTitleReq;

import java.util.Map;

public class TUpdatePindaoTitleRequest extends JceRequest {

   public Map<Integer, String> mapData;
   public long pindaoId;
   public int status;


   @Override
   protected JceStruct getBody() {
      // Built fresh on each call from the public fields, so those fields can be changed after
      // construction.
      TUpdatePindaoTitleReq req = new TUpdatePindaoTitleReq();
      req.iStatus = this.status;
      req.lPindaoId = this.pindaoId;
      req.mapData = this.mapData;
      return req;
   }

   @Override
   protected Class<? extends JceStruct> getBodyClass() {
      // Returns null, so no response body type is named for this protocol.
      return null;
   }

   public TUpdatePindaoTitleRequest(long pindaoId, int status, Map<Integer, String> mapData) {
      super(5304);
      this.pindaoId = pindaoId;
      this.status = status;
      this.mapData = mapData;
   }
}
