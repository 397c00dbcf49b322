/*
 * Passes live-program results to VideoChannelFragment, replacing its adapter items and ending the
 * refresh. Errors end the refresh with false.
 */
package unnamed;

import com.tencent.gamebible.channel.mine.data.LiveChannelInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class VideoChannelCallback extends ActivityRequestCallback {
   final VideoChannelFragment fragment;

   VideoChannelCallback(VideoChannelFragment fragment, Finishable finishable) {
      super(finishable);
      this.fragment = fragment;
   }

   @Override
   protected void handleError(int protocolId, RequestType type, int code, String message, Object... extras) {
      // Results and errors that arrive after the fragment starts finishing are dropped.
      if(!this.fragment.isFinishing()) {
         this.fragment.refresh(false);
      }
   }

   @Override
   protected void handleResult(int protocolId, RequestType type, Object data, Object[] extras) {
      this.handleLiveChannels(protocolId, type, (List)data, extras);
   }

   protected void handleLiveChannels(int protocolId, RequestType type, List<LiveChannelInfo> list, Object... extras) {
      if(!this.fragment.isFinishing()) {
         // The list is already filtered to one game and replaces the items whole, with no paging.
         this.fragment.adapter.setItems(list);
         this.fragment.refresh(true);
      }
   }
}
