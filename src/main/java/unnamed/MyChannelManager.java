/*
 * Loads the user's channel pages and live programs from the server and turns the responses into
 * the lists the fragments' callbacks expect. Channel pages (protocol 2008) are dispatched with
 * hasMore and the raw page size as extras, and refresh results are also saved to a local table
 * that getMyChannels reads back. Live programs (protocol 4100) replace a static cache shared by
 * every instance, on a thread-pool task that then dispatches the programs for one game. Later
 * non-forced loads answer from that cache without sending a request.
 */
package unnamed;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.mine.data.ChannelBriefInfo;
import com.tencent.gamebible.channel.mine.data.LiveChannelInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetMyLiveProgramRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoRsp;
import com.tencent.gamebible.jce.GameBible.TLiveProgramInfo;
import com.tencent.gamebible.jce.GameBible.TPindaoBriefInfo;
import com.tencent.gamebible.jce.GameBible.TUserPindaoInfo;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.Iterator;

public class MyChannelManager extends RequestManager {

   /**
    * Null until the first live-program response. After that, every instance filters from it.
    */
   static ArrayList<LiveChannelInfo> liveProgramCache;
   private EntityDao<ChannelBriefInfo> myChannelTable = new EntityDao<>(ChannelBriefInfo.class, "MyChannelManager_MY_CHANNEL_TABLE", true);


   // Lets the cache update task reach the private filter.
   static ArrayList filterByGame(MyChannelManager manager, long gameId) {
      return manager.filterLiveChannelsByGame(gameId);
   }

   @Override
   protected void onRequestFailure(RequestType type, int protocolId, Request request, ProtocolResponse response) {
      if(response == null) {
         // A missing response reports code 0 and a null message.
         this.dispatchError(protocolId, request, 0, (String)null, new Object[0]);
      } else {
         this.dispatchError(protocolId, request, response.getCode(), response.getMessage(), new Object[0]);
      }
   }

   @Override
   protected void onRequestSuccess(RequestType type, int protocolId, Request request, ProtocolResponse response) {
      Object result;
      switch(protocolId) {
      case 2008:
         result = new ArrayList();
         boolean hasMore;
         // The channels the server's page held, dropped ones too: the next page starts after them.
         int pageSize = 0;
         if(response != null && response.getData() != null) {
            TGetUserPindaoRsp rsp = (TGetUserPindaoRsp)response.getData();
            // isEnd XOR true is the negation of isEnd, so hasMore stays true while the server has
            // further pages.
            hasMore = rsp.isEnd ^ true;
            pageSize = rsp.userPindaoList != null ? rsp.userPindaoList.size() : 0;
            if(rsp.userPindaoInfoMap != null && rsp.userPindaoList != null) {
               Iterator iterator = rsp.userPindaoList.iterator();

               while(iterator.hasNext()) {
                  TPindaoBriefInfo briefInfo = (TPindaoBriefInfo)iterator.next();
                  TUserPindaoInfo userInfo = rsp.userPindaoInfoMap.get(Long.valueOf(briefInfo.pindaoId));
                  // Only channels with a matching per-user entry in the map are kept. A page of 20
                  // with 2 unmatched entries dispatches 18 channels but a pageSize of 20.
                  if(userInfo != null) {
                     ((ArrayList)result).add(new ChannelBriefInfo(briefInfo, userInfo.userLevel, userInfo.isSigned));
                  }
               }
            }
         } else {
            hasMore = false;
         }

         this.dispatchResult(protocolId, request, result, Boolean.valueOf(hasMore), Integer.valueOf(pageSize));
         // Only refresh-type results are stored. requestChannels uses refreshRequest only for
         // index 0.
         if(type == RequestType.Refresh) {
            this.myChannelTable.insertAll((ArrayList)result);
            return;
         }
         break;
      case 4100:
         result = new ArrayList();
         if(response != null && response.getData() != null) {
            TGetMyLiveProgramRsp rsp = (TGetMyLiveProgramRsp)response.getData();
            if(rsp.liveProgramList != null) {
               Iterator iterator = rsp.liveProgramList.iterator();

               while(iterator.hasNext()) {
                  TLiveProgramInfo programInfo = (TLiveProgramInfo)iterator.next();
                  ((ArrayList)result).add(new LiveChannelInfo(programInfo));
               }
            }
         }

         // The game id is read back from the request so the task can filter the new list by it.
         long gameId = ((TGetMyLiveProgramRequest)request).gameId;
         // The cache update and the filtered dispatch run on a pool thread, not inside this
         // handler.
         ThreadPool.execute(new UpdateLiveCacheTask(this, (ArrayList)result, protocolId, request, gameId));
         return;
      // Any other protocol id dispatches nothing.
      default:
         return;
      }

   }

   public ArrayList<ChannelBriefInfo> getMyChannels() {
      return (ArrayList)this.myChannelTable.loadAll();
   }

   public void requestChannels(int index, int count, ActivityRequestCallback callback) {
      TGetUserPindaoRequest request = new TGetUserPindaoRequest(LoginManager.getInstance().getCurrentUserId(), index, count);
      // Index 0 starts a fresh listing through refreshRequest. Any other index continues it
      // through loadMoreRequest.
      if(index == 0) {
         this.refreshRequest(request, callback);
         return;
      }

      this.loadMoreRequest(request, callback);
   }

   public void loadLiveProgramsByGame(long gameId, ActivityRequestCallback callback, boolean forceRefresh) {
      Logger2.log(new Object[]{"gamid:", Long.valueOf(gameId), "foceRefresh:", Boolean.valueOf(forceRefresh), "sLiveProgramInfos:"
         , liveProgramCache});
      // When a cache exists and the load is not forced, the callback gets the filtered list
      // synchronously as a Refresh result and no request is sent.
      if(liveProgramCache != null && !forceRefresh) {
         callback.onResult(4100, RequestType.Refresh, this.filterLiveChannelsByGame(gameId));
         return;
      }

      TGetMyLiveProgramRequest request = new TGetMyLiveProgramRequest(gameId);
      this.refreshRequest(request, callback);
   }

   private ArrayList<LiveChannelInfo> filterLiveChannelsByGame(long gameId) {
      ArrayList<LiveChannelInfo> result = new ArrayList<>();

      // Requires liveProgramCache to be set. Both callers reach this only after checking or
      // filling it, and results keep the cache's order.
      for(int i = 0; i < liveProgramCache.size(); ++i) {
         LiveChannelInfo info = liveProgramCache.get(i);
         if(info.tLiveProgramInfo.gameId == gameId) {
            result.add(info);
         }
      }

      return result;
   }
}
