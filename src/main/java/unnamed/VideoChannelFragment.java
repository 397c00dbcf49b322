/*
 * Shows the live programs matching the id passed to the constructor, loaded through this
 * fragment's own MyChannelManager. Creation may answer from the shared static cache, a refresh
 * always goes to the server, and login event 3 empties the adapter.
 */
package unnamed;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.mine.adapter.VideoChannelAdapter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

public class VideoChannelFragment extends BaseFragment implements EventReceiver {

   VideoChannelAdapter adapter;
   private MyChannelManager manager;
   private long uid;
   private ActivityRequestCallback callback = new VideoChannelCallback(this, this);


   @Override
   protected void onCreate2() {
      this.adapter = new VideoChannelAdapter(this.getActivity());
      this.setAdapter(this.adapter);
      // The constructor's uid is passed as the game id. With force false, an existing cache
      // answers at once.
      this.manager.loadLiveProgramsByGame(this.uid, this.callback, false);
      EventCenter.getInstance().addObserver(this, "login_manager", new int[]{3});
   }

   @Override
   public void startRefresh() {
      // Forcing skips the cache, so the response replaces it for every manager instance.
      this.manager.loadLiveProgramsByGame(this.uid, this.callback, true);
   }

   @Override
   protected void onDestroy2() {
      EventCenter.getInstance().removeObserver(this);
   }

   @Override
   public void onEvent(Event event) {
      if(!this.isFinishing() && "login_manager".equals(event.source.name)) {
         switch(event.what) {
         case 3:
            this.adapter.setItems(null);
            return;
         default:
         }
      }
   }

   public VideoChannelFragment(long uid) {
      this.uid = uid;
      this.manager = new MyChannelManager();
   }
}
