/*
 * Lists a channel's PK history in a pull-to-refresh list with one header. startRefresh clears the
 * keyword and loads again. stopRefresh loads with the keyword the callback stored from the last
 * result. The channel id, loader and list view come from the constructor.
 */
package unnamed;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.pk.history.PKHistoryRequest;
import com.tencent.gamebible.channel.pk.history.adapter.PKHistoryAdapter;
import com.tencent.gamebible.channel.pk.history.data.PKHistoryData;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PKHistoryFragment extends BaseFragment {

   PKHistoryAdapter adapter;
   PullToRefreshListView listView;
   String keyword;
   List<PKHistoryData> historyList;
   private HeaderFooterListAdapter<PKHistoryAdapter> headerFooterAdapter;
   private PKHistoryRequest historyManager;
   private long channelId;
   /**
    * Passes this fragment as the Finishable. The callback shares keyword, historyList, adapter and
    * listView with this fragment.
    */
   private ActivityRequestCallback callback = new PKHistoryCallback(this, this);


   public PKHistoryFragment(long channelId, PKHistoryRequest historyManager, PullToRefreshListView listView) {
      this.historyManager = historyManager;
      this.listView = listView;
      this.channelId = channelId;
      this.keyword = "";
      this.historyList = new ArrayList<>();
   }

   @Override
   protected void onCreate2() {
      this.adapter = new PKHistoryAdapter(this.getActivity());
      this.headerFooterAdapter = new HeaderFooterListAdapter<>(this.adapter);
      View header = View.inflate(this.getActivity(), R.layout.p7, null);
      this.headerFooterAdapter.addHeader(header);
      this.headerFooterAdapter.setFixedViewsVisible(false);
      this.setAdapter(this.headerFooterAdapter);
   }

   @Override
   public void stopRefresh() {
      // Reuses the keyword from the last result instead of resetting it, which is the only
      // difference from startRefresh.
      this.historyManager.loadHistoryPage(this.channelId, this.keyword, this.callback);
   }

   @Override
   public void startRefresh() {
      // Cleared first so a refresh never carries over the keyword of earlier results.
      this.keyword = "";
      this.historyManager.loadHistoryPage(this.channelId, this.keyword, this.callback);
   }
}
