/*
 * Shows the channels of one classify for one game in a pull-to-refresh list. onViewCreated reads
 * the ids from the arguments, creates the data manager, installs ClassifyRefreshListener and calls
 * refreshList. The listener requests pages through the data manager with the fragment's callback.
 * ClassifyRequestCallback then fills dataList and rebuilds the adapter from it. Tapping a row
 * opens that channel's home activity and sends a click event. The listener and callback read and
 * write this fragment's package-visible fields directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamebible.app.base.PullRefreshListFragment;
import com.tencent.gamebible.channel.classify.data.ClassifyDataManager;
import com.tencent.gamebible.channel.classify.data.SingleClassifyDetailInfo;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment
  extends PullRefreshListFragment
  implements AdapterView.OnItemClickListener
{
  static final String TAG = ClassifyFragment.class.getSimpleName();
  PullToRefreshListView listView;
  /**
   * Holds every item loaded so far across pages. The callback clears it on refresh and copies it
   * back into the adapter after each page.
   */
  List<SingleClassifyDetailInfo> dataList = new ArrayList();
  /**
   * Set to 0 by the refresh listener on each pull release.
   */
  int startIndex;
  int classifyId;
  long gameId = 0L;
  ClassifyDataManager dataManager;
  
  /**
   * The values go into fields and into the arguments Bundle, so they survive recreation.
   */
  public static ClassifyFragment newInstance(int classifyId, long gameId)
  {
    ClassifyFragment fragment = new ClassifyFragment();
    fragment.classifyId = classifyId;
    fragment.gameId = gameId;
    Bundle args = new Bundle();
    args.putInt("classify_id", classifyId);
    args.putLong("game_id", gameId);
    fragment.setArguments(args);
    return fragment;
  }
  
  ItemListAdapter<SingleClassifyDetailInfo> adapter;
  /**
   * Passes this fragment both as the owner whose list the callback updates and as the Finishable.
   */
  ActivityRequestCallback callback = new ClassifyRequestCallback(this, this);
  
  @Override
  protected PullToRefreshListView createListView()
  {
    // Returns the list view kept by setupListView when there is one, so a recreated view gets the
    // same widget.
    if (listView == null) {
      return super.createListView();
    }
    return listView;
  }
  
  @Override
  protected void setupListView(PullToRefreshListView listView)
  {
    // Only the first list view is stored and set up; later calls do nothing.
    if (this.listView == null)
    {
      this.listView = listView;
      super.setupListView(listView);
    }
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    
    // Argument values win, and the fields set by newInstance are the defaults when a key is
    // missing.
    Bundle args = getArguments();
    if (args != null)
    {
      classifyId = args.getInt("classify_id", classifyId);
      gameId = args.getLong("game_id", gameId);
    }
    
    // A new data manager is created every time the view is created, so paging state starts over
    // with the view.
    dataManager = new ClassifyDataManager();
    
    // The empty view stays off until the callback turns it on after the first result or error.
    getListView().setEmptyViewEnable(false);
    getListView().setOnRefreshListener(new ClassifyRefreshListener(this));
    
    refreshList();
  }
  
  void ensureAdapter()
  {
    // The adapter, click listener and adapter binding are set only once; later calls do nothing.
    if (adapter == null)
    {
      adapter = new ClassifyAdapter(this, getListView().getContext());
      getListView().getInnerListView().setOnItemClickListener(this);
      getListView().getInnerListView().setAdapter(adapter);
    }
  }
  
  public void refreshList()
  {
    // Only the call that creates the adapter shows the refreshing state, so a second call changes
    // nothing visible.
    boolean startLoading = adapter == null;
    ensureAdapter();
    if (startLoading) {
      getListView().setRefreshing();
    }
  }
  
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // An empty adapter ignores taps.
    if (adapter.isEmpty()) {
      return;
    }
    // The click position is used directly as the adapter index.
    SingleClassifyDetailInfo classify = adapter.getItem(position);
    if (classify != null)
    {
      ChannelHomeActivity.startChannel(getActivity(), classify.pindaoId);
      AccessReportManager.getBeaconReporter().reportCustomEventProps("game_detail", "channel_click", AccessReportManager.PropertiesBuilder.create().addString("account_id", "" + LoginManager.getInstance().getCurrentUserId()).addString("channel_type", String.valueOf(classify.contentType)).addString("channel_id", "" + classify.pindaoId).addString("game_id", "" + gameId).addString("program_id", "-1").addString("feeds_rank_id", "" + position).build());
    }
  }
}
