package unnamed;

import com.tencent.gamebible.channel.mine.data.ChannelBriefInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class MyChannelCallback extends ActivityRequestCallback {
   final MyChannelFragment fragment;

   MyChannelCallback(MyChannelFragment fragment, Finishable finishable) {
      super(finishable);
      this.fragment = fragment;
   }

   @Override
   protected void handleResult(int protocolId, RequestType type, Object data, Object[] extras) {
      this.handleChannelList(protocolId, type, (List)data, extras);
   }

   @Override
   protected void handleError(int protocolId, RequestType type, int code, String message, Object... extras) {
      if(!this.fragment.isFinishing()) {
         // Errors end the refresh with true, the same flag a completed load uses.
         this.fragment.refresh(true);
      }
   }

   // Keeps requesting pages until the server reports the end, then shows the list.
   protected void handleChannelList(int protocolId, RequestType type, List<ChannelBriefInfo> list, Object... extras) {
      if(!this.fragment.isFinishing()) {
         // Offset 0 marks the first page, so the list is cleared only then.
         if(this.fragment.offset == 0) {
            this.fragment.channels.clear();
         }

         if(list != null && list.size() > 0) {
            this.fragment.channels.addAll(list);
         }

         // extras[0] is the manager's hasMore flag and extras[1] the size of the server's page.
         // Offset advances by the whole page, channels the manager dropped too: pages of 20 and 15
         // leave it at 35. Without them, the previous refreshing value and offset are kept.
         if(extras != null && extras.length > 1) {
            this.fragment.refreshing = ((Boolean)extras[0]).booleanValue();
            this.fragment.offset += ((Integer)extras[1]).intValue();
         }

         // The list is redrawn only after the last page. Pages in between are requested back to
         // back and not shown.
         if(!this.fragment.refreshing) {
            this.fragment.refreshChannelList();
            this.fragment.refresh(true);
            return;
         }

         this.fragment.manager.requestChannels(this.fragment.offset, 20, this.fragment.callback);
      }
   }
}
