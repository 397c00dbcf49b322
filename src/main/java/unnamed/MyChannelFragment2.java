/*
 * Shows the channels a given user created, with a header while the list is non-empty and a
 * load-more footer managed by MyChannelCallback2. onCreate2 builds the adapter chain and views,
 * shows the presenter's held created channels, then requests a refresh. startRefresh reloads the
 * list; stopRefresh and a tap on the footer's empty layout both request the next page. The
 * callback writes to channels, updateList, wrapperAdapter and footerView directly through package
 * access.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.personalcenter.channel.mychannel.PersonalPindaoListPresenter;
import com.tencent.gamebible.personalcenter.channel.mychannel.PindaoBaseInfo;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

 public class MyChannelFragment2 extends BaseFragment implements View.OnClickListener {
	 /**
	  * Wraps adapter so that header and footer views can be added and removed; the callback checks
	  * and changes the footer through it.
	  */
	 HeaderFooterListAdapter<MyChannelAdapter2> wrapperAdapter;
     static final String LOG_TAG = MyChannelFragment2.class.getSimpleName();
     PullToRefreshListView listView;
     private MyChannelAdapter2 adapter;
     PersonalPindaoListPresenter channelManager;
     /**
      * Built during field initialisation, before onCreate2 runs, with this fragment passed both as
      * owner and as the Finishable.
      */
     ActivityRequestCallback callback = new MyChannelCallback2(this, this);
     public MyChannelFragment2(long userId, PullToRefreshListView listView) {
         super();
         this.userId = userId;
         this.listView = listView;
     }

     private View headerView;

     View footerView;

     private RelativeLayout emptyLayout;

     ArrayList<PindaoBaseInfo> channels = new ArrayList<PindaoBaseInfo>();

     /**
      * Field initialisers run before the constructor body, so this 0 is replaced by the
      * constructor's value before onCreate2 reads it.
      */
     private long userId = 0;

     private ArrayList<PindaoBaseInfo> cachedList = new ArrayList<PindaoBaseInfo>();

     @Override
     public void onCreate2() {
         super.onCreate2();
         adapter = new MyChannelAdapter2(getActivity());
         wrapperAdapter = new HeaderFooterListAdapter<MyChannelAdapter2>(adapter);
         channelManager = new PersonalPindaoListPresenter(userId);
         headerView = LayoutInflater.from(getActivity()).inflate(R.layout.gi, null);
         footerView = LayoutInflater.from(getActivity()).inflate(R.layout.gh, null);
         ((TextView) headerView.findViewById(R.id.g8)).setText(R.string.hv);
         // The footer's empty layout is the tap target for loading more pages.
         emptyLayout = (RelativeLayout) footerView.findViewById(R.id.yv);
         emptyLayout.setOnClickListener(this);
         setAdapter(wrapperAdapter);
         // Shows any channels the presenter already holds before the network reply arrives.
         updateList(channelManager.getCreatedChannels());
         channelManager.refreshCreatedChannels(callback);

     }

     /**
      * The header is shown only while there is at least one channel. For example, a reply with 0
      * channels removes the header and gives the adapter the empty list. The guarded calls never
      * add it twice or remove it when absent.
      */
     void updateList(List<PindaoBaseInfo> pindaoInfos) {
         if (pindaoInfos != null && pindaoInfos.size() > 0) {
             if (!wrapperAdapter.containsHeader(headerView)) {
                 wrapperAdapter.addHeader(headerView);
             }
         } else {
             if (wrapperAdapter.containsHeader(headerView)) {
                 wrapperAdapter.removeHeader(headerView);
             }
         }
         adapter.setItems(pindaoInfos);

     }

     @Override
     public void stopRefresh() {
         super.stopRefresh();
         if (channelManager != null) {
             channelManager.loadMoreCreatedChannels(callback);
         }
     }

     @Override
     public void onClick(View v) {
         if (channelManager != null) {
             channelManager.loadMoreCreatedChannels(callback);
         }
     }
 
     @Override
     public void startRefresh() {
         super.startRefresh();
         ConditionalLog.debug(LOG_TAG, "onRefresh");
         if (channelManager != null) {
             channelManager.refreshCreatedChannels(callback);
         }
     }
     
     
 }
