/*
 * Requests live programs under protocol 4100, parsed as TGetMyLiveProgramRsp. getBody builds no
 * body.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetMyLiveProgramRsp;

public class TGetMyLiveProgramRequest extends JceRequest {

   /**
    * Read back by MyChannelManager's success handler to filter the returned programs by game.
    */
   public long gameId;


   @Override
   protected JceStruct getBody() {
      return null;
   }

   @Override
   protected Class<? extends JceStruct> getBodyClass() {
      return TGetMyLiveProgramRsp.class;
   }

   public TGetMyLiveProgramRequest(long gameId) {
      super(4100);
      this.gameId = gameId;
   }
}
