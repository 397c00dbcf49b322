/*
 * Runs on a pool thread. It replaces MyChannelManager's static live-program cache with a new
 * response, then dispatches the programs that match one game id under the original protocol and
 * request.
 */
package unnamed;

import com.tencent.gamebible.core.network.request.Request;

import java.util.ArrayList;

class UpdateLiveCacheTask implements Runnable {
   final MyChannelManager manager;
   final ArrayList channels;
   final int protocolId;
   final Request request;
   final long gameId;

   UpdateLiveCacheTask(MyChannelManager manager, ArrayList channels, int protocolId, Request request, long gameId) {
      this.manager = manager;
      this.channels = channels;
      this.protocolId = protocolId;
      this.request = request;
      this.gameId = gameId;
   }

   @Override
   public void run() {
      if(MyChannelManager.liveProgramCache == null) {
         MyChannelManager.liveProgramCache = new ArrayList();
      }

      // Cleared before adding, so the cache holds only the latest response.
      MyChannelManager.liveProgramCache.clear();
      MyChannelManager.liveProgramCache.addAll(this.channels);
      MyChannelManager.dispatchResult(this.protocolId, this.request, MyChannelManager.filterByGame(this.manager, this.gameId));
   }
}
