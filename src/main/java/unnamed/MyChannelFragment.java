/*
 * Lists the current user's channels under a create-channel header, with a footer that expands the
 * list. MyChannelCallback fills channels page by page and advances offset until no more remain,
 * then calls refreshChannelList. The manager's local table seeds the list at creation and on login
 * event 1, and event 3 empties it. The listeners and the callback in this package read and write
 * channels, offset, showAll and refreshing directly.
 */
package unnamed;

import android.view.View;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.mine.adapter.MyChannelAdapter;
import com.tencent.gamebible.channel.mine.data.ChannelBriefInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import java.util.ArrayList;

public class MyChannelFragment extends BaseFragment implements EventReceiver {

   ArrayList<ChannelBriefInfo> channels;
   private HeaderFooterListAdapter<MyChannelAdapter> listAdapter;
   private MyChannelAdapter adapter;
   private View header;
   private View footer;
   MyChannelManager manager;
   /**
    * Index of the next page to request. While it is zero, the callback treats the next result as a
    * fresh first page and clears channels before adding to it.
    */
   int offset;
   boolean showAll;
   boolean refreshing = false;
   ActivityRequestCallback callback = new MyChannelCallback(this, this);


   @Override
   public void startRefresh() {
      if(this.manager != null) {
         // Offset is reset before the request so the callback sees 0 and drops the old channels.
         // Index 0 also makes the manager send a refresh request instead of a load-more.
         this.offset = 0;
         this.manager.requestChannels(this.offset, 20, this.callback);
      }
   }

   @Override
   protected void onDestroy2() {
      // Unregisters the observer added in onCreate2.
      EventCenter.getInstance().removeObserver(this);
   }

   @Override
   public void onEvent(Event event) {
      if(!this.isFinishing() && "login_manager".equals(event.source.name)) {
         switch(event.what) {
         // Event 1 reloads from the local table and redraws. Event 3 empties the list. These are
         // the only two codes subscribed in onCreate2.
         case 1:
            this.channels.clear();
            this.offset = 0;
            ArrayList<ChannelBriefInfo> cached = this.manager.getMyChannels();
            if(cached != null) {
               this.channels.addAll(cached);
            }

            this.refreshChannelList();
            return;
         case 3:
            this.channels.clear();
            this.offset = 0;
            this.refreshing = false;
            this.adapter.setItems(this.channels);
            return;
         default:
         }
      }
   }

   // Shows at most six channels with a "show all" footer until the user expands the list.
   final void refreshChannelList() {
      // Example: with eight channels and showAll false, the footer is added and channels 0 to 5
      // are shown. After the footer is clicked, all eight show and the footer is removed. subList
      // is a view of channels, not a copy.
      if(this.channels.size() > 6 && !this.showAll) {
         if(!this.listAdapter.containsFooter(this.footer)) {
            this.listAdapter.addFooter(this.footer);
         }

         this.adapter.setItems(this.channels.subList(0, 6));
      } else {
         if(this.listAdapter.containsFooter(this.footer)) {
            this.listAdapter.removeFooter(this.footer);
         }

         this.adapter.setItems(this.channels);
      }
   }

   @Override
   protected void onCreate2() {
      this.manager = new MyChannelManager();
      this.adapter = new MyChannelAdapter(this.getActivity());
      this.listAdapter = new HeaderFooterListAdapter<>(this.adapter);
      this.offset = 0;
      this.showAll = false;
      this.channels = new ArrayList<>();
      this.header = View.inflate(this.getActivity(), R.layout.pd, null);
      this.header.findViewById(R.id.aij).setOnClickListener(new CreateChannelListener(this));
      this.listAdapter.addHeader(this.header);
      this.footer = View.inflate(this.getActivity(), R.layout.pc, null);
      this.footer.setOnClickListener(new ShowAllChannelsListener(this));
      // The footer starts attached, so the first refreshChannelList call removes it when there are
      // six or fewer channels.
      this.listAdapter.addFooter(this.footer);
      this.listAdapter.setFixedViewsVisible(false);
      // Cached rows from the local table render before any network load. An empty or null table
      // leaves the list empty.
      ArrayList<ChannelBriefInfo> cached = this.manager.getMyChannels();
      if(cached != null && cached.size() > 0) {
         this.channels.addAll(cached);
         this.refreshChannelList();
      }

      this.setAdapter(this.listAdapter);
      EventCenter.getInstance().addObserver(this, "login_manager", new int[]{1, 3});
   }
}
