/*
 * Base of the channel ranking screen: three tabs, each standing for a rank type, shown as pages in
 * a ViewPager under a sliding tab strip. Selecting a page builds its view through the abstract
 * createPageView, starts that tab's first load once and reports a page event. Loads go through the
 * nested RankLoader, which turns either of two server responses into a RankData of up to three top
 * items plus a list. RankRequestCallback then hands that RankData to applyRankData, or reports
 * failure through onLoadError. Each RankTab keeps its page view, its paging cursor and a loaded
 * flag that blocks overlapping requests.
 */
package com.tencent.gamebible.channel.rank;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.component.ui.widget.image.ImageLoader;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetHotPindaoRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoRankListReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoRankListRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoRankItem;
import com.tencent.gamebible.jce.GameBible.TPindaoSimpleInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pictext.ViewHolderAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AccessReportManager;
import unnamed.HotPindaoRequest;
import unnamed.NamedItem;
import unnamed.ViewBinder2;

public abstract class ChannelRankViewController extends BaseViewFragment implements ViewPager.OnPageChangeListener {
  /**
   * One loader serves all tabs, and each call gets its own callback that carries the target tab.
   */
  RankLoader loader = new RankLoader();
  View rootView;
  @Bind(R.id.eq)
  SlidingTabLayout tabLayout;
  @Bind(R.id.er)
  ViewPager viewPager;
  /**
   * Order matters: the array index is the pager position and the index used by getStatEventName.
   * The second argument is the rank type sent to the server, and type 3 uses the hot channel
   * request instead.
   */
  RankTab[] tabs = {new RankTab("签到人气榜", 1),
      new RankTab("新增人气榜", 2),
      new RankTab("总人气榜", 3)};
  /**
   * Maps each tab to the views inflated from its stubs, keyed by stub id, so each stub is inflated
   * only once. It is cleared in onDestroy2.
   */
  HashMap<RankTab, SparseArray<View>> pageViews = new HashMap<>();

  @Override
  public void onPageSelected(int position) {
    // The pager adapter's count is tabs.length, so the position stays inside the array.
    final RankTab tab = tabs[position];
    createPageView(tab, position);
    // needsRefresh stays true only until a tab's first loadRank, so this starts one automatic load
    // per tab. Later loads come from pulls on the list.
    if (tab.needsRefresh && !tab.loaded) {
      loadRank(tab, true);
    }

    // 上报埋点
    String eventName = getStatEventName(position);
    // Casts the host activity, so it must implement NamedItem.
    AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) getActivity(), eventName,
      AccessReportManager.PropertiesBuilder.create()
        .addLong("account", LoginManager.getInstance().getCurrentUserId()).build());
  }

  /**
   * Maps a pager position to a report event name. Positions outside 0 to 2 give an empty string.
   */
  String getStatEventName(int position) {
    String eventName = "";
    switch (position) {
      case 0: {
        eventName = "signin_scoreboard_click";
        break;
      }
      case 1: {
        eventName = "bestnew_scoreboard_click";
        break;
      }
      case 2: {
        eventName = "hot_scoreboard_click";
        break;
      }
    }
    return eventName;
  }

  /**
   * loaded works as a pending flag: it is set here and cleared by applyRankData or onLoadError, so
   * another call for the same tab is ignored until the first request answers. A refresh starts at
   * index 0, and a load-more starts at the tab's stored nextIndex.
   */
  void loadRank(RankTab tab, boolean refresh) {
    if (!tab.loaded) {
      tab.loaded = true;
      tab.needsRefresh = false;
      if (refresh) {
        loader.loadFirstPage(tab.rankType, setListener(tab));
      } else {
        loader.loadPageFrom(tab.rankType, tab.nextIndex, setListener(tab));
      }
    }
  }

  /**
   * Only builds a new callback bound to this controller and tab. The controller is also passed as
   * the Finishable the callback belongs to.
   */
  ActivityRequestCallback<RankData> setListener(RankTab tab) {
    return new RankRequestCallback(this, this, tab);
  }

  /**
   * Saves the cursor for the next load-more and clears the pending flag so later pulls can load
   * again.
   */
  protected void applyRankData(RankTab tab, RankData data, boolean refresh) {
    tab.nextIndex = data.nextIndex;
    tab.loaded = false;
  }

  protected void onLoadError(RankTab tab, int code, String msg) {
    tab.loaded = false;
  }

  /**
   * Must run before anything uses tabLayout or viewPager, because the bind call fills those fields
   * from the inflated root.
   */
  protected void getHost() {
    rootView = View.inflate(getActivity(), R.layout.ju, null);
    ButterKnife.bind(this, rootView);
    setupViewPager();
  }

  /**
   * Binds up to three top items into stubs inside the header view, with stub ids listed in display
   * order for index 0, 1 and 2. Null slots are skipped and keep their old content; they occur when
   * a refresh returned fewer than three items, and every slot is null on a load-more.
   */
  void bindTopItems(final RankTab tab, View pageView, RankItem[] topItems) {
    int[] tips = {R.id.a4s, R.id.a4r, R.id.a4t};
    for (int index = 0; index < topItems.length; index++) {
      RankItem item = topItems[index];
      if (item == null) {
        continue;
      }

      // Holders are cached on the tab, so each stub is inflated and wrapped in a holder only once.
      TopRankViewHolder holder = tab.itemViews[index];
      if (holder == null) {
        holder = new TopRankViewHolder(getPageView(tab, pageView, tips[index]));
        tab.itemViews[index] = holder;
      }

      holder.bindItem(null, index, item);
      // Only the first item's icon is also loaded as a bitmap, and BackgroundImageCallback paints
      // it as the header background.
      if (index == 0) {
        try {
          // The try block also catches the case where the view is missing, because findViewById
          // then returns null.
          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            pageView.findViewById(R.id.a4q).setVisibility(View.GONE);
          }
          ImageLoader.loadImage(getActivity(), item.icon, new BackgroundImageCallback(this, pageView));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * The listener is added before setCurrentItem so that the move to position 1 reaches
   * onPageSelected. The tab strip's index is set from the pager before the two are linked, so both
   * start on the same tab.
   */
  void setupViewPager() {
    viewPager.setAdapter(new RankPagerAdapter(this));
    viewPager.addOnPageChangeListener(this);
    viewPager.setCurrentItem(1);
    tabLayout.setCurrentTabIndex(viewPager.getCurrentItem());
    tabLayout.setViewPager(viewPager);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  protected abstract View createPageView(RankTab tab, int order);

  /**
   * Inflates the ViewStub with the given id inside pageView on first use and caches the result per
   * tab and id. A stub can be inflated only once, so every later call must be served from the
   * cache.
   */
  View getPageView(RankTab tab, View pageView, int id) {
    SparseArray<View> views = pageViews.get(tab);
    if (views == null) {
      views = new SparseArray<View>();
      pageViews.put(tab, views);
    }
    View view = views.get(id);
    if (view == null) {
      view = ((ViewStub) pageView.findViewById(id)).inflate();
      views.put(id, view);
    }
    return view;
  }

  /**
   * Drops the cached stub views and detaches from the pager so it stops calling back into this
   * controller.
   */
  @Override
  protected void onDestroy2() {
    super.onDestroy2();
    pageViews.clear();
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(this);
    }
  }

  /**
   * Below 10000 the value is cut to an int, so 9999.9 gives 9999. From 10000 up it is scaled down
   * by 10000 and shown with at most one decimal plus the pattern's suffix, so 12345 becomes 1.2
   * followed by the suffix.
   */
  public static String formatCount(double value) {
    if (value < 10000) {
      return String.valueOf((int) value);
    }
    return new DecimalFormat("###.#万").format(value * 0.0001F);
  }

  /**
   * Loads rank pages of pageSize items. Rank type 3 uses HotPindaoRequest, and every other type
   * uses the request made by buildRequest. First pages go through refreshRequest and later pages
   * through loadMoreRequest. onRequestSuccess parses responses by command: 2058 carries a rank
   * list and 1223 a hot channel list.
   */
  public static class RankLoader extends RequestManager {
    int pageSize = 10;

    private RankLoader() {
    }

    public void loadFirstPage(int rankType, ActivityRequestCallback callback) {
      if (rankType == 3) {
        Request request = new HotPindaoRequest(0, pageSize);
        refreshRequest(request, callback);
      } else {
        Request request = buildRequest(rankType, 0);
        refreshRequest(request, callback);
      }
    }

    /**
     * The body keeps rankType, and onRequestSuccess reads it back from the request to set each
     * item's type.
     */
    Request buildRequest(int rankType, int startIndex) {
      TGetPindaoRankListReq req = new TGetPindaoRankListReq();
      req.startIndex = startIndex;
      req.expectNum = pageSize;
      req.rankType = rankType;
      Request request = BuiltRequest.Builder.create(2058)
        .setBodyClass(TGetPindaoRankListRsp.class).setBody(req).build();
      return request;
    }

    public void loadPageFrom(int rankType, int startIndex, ActivityRequestCallback callback) {
      if (rankType == 3) {
        Request request = new HotPindaoRequest(startIndex, pageSize);
        loadMoreRequest(request, callback);
      } else {
        Request request = buildRequest(rankType, startIndex);
        loadMoreRequest(request, callback);
      }
    }

    @Override
    protected void onRequestSuccess(RequestType type, int command, Request request, ProtocolResponse response) {
      // items is created here, and topItems already has its three slots from RankData.
      RankData data = new RankData();
      data.items = new ArrayList<RankItem>();
      switch (command) {
        case 2058: {
          TGetPindaoRankListRsp rsp = (TGetPindaoRankListRsp) response.getData();
          // An empty rank list is sent on as null data, which RankRequestCallback turns into
          // onLoadError with code 0.
          if (rsp == null || rsp.rankList == null || rsp.rankList.isEmpty()) {
            dispatchResult(command, request, null, rsp);
            break;
          }

          int topIndex = 0;
          for (TPindaoRankItem data0 : rsp.rankList) {
            RankItem item = new RankItem(data0.pindaoId, data0.icon, data0.pindaoName);
            item.memberNum = data0.memberNum;
            item.topicNum = data0.topicsNum;
            // The type comes from the request body, so a 2058 response needs the BuiltRequest that
            // buildRequest made.
            item.type = ((TGetPindaoRankListReq) ((BuiltRequest) request).getBodyStruct()).rankType;
            item.count = data0.num;

            // Only on a refresh do the first three items fill topItems for the header. Every other
            // item, and every item of a load-more, goes to the list. For example, a refresh
            // returning 10 items gives 3 top items and 7 list rows.
            if (type == RequestType.Refresh && topIndex < 3) {
                data.topItems[topIndex++] = item;
            } else {
              data.items.add(item);
            }
          }

          // applyRankData stores this on the tab as the start of the next load-more, and the
          // fragment treats a negative value as no further pages.
          data.nextIndex = rsp.nextIndex;
          dispatchResult(command, request, data, rsp);
          break;
        }
        case 1223: {
          TGetHotPindaoRsp rsp = (TGetHotPindaoRsp) response.getData();
          if (rsp == null || rsp.pindaoList == null || rsp.pindaoList.isEmpty()) {
            // Unlike the 2058 case, an empty hot list is reported as an error that carries the
            // response's code and message.
            dispatchError(command, request, response.getCode(), response.getMessage(), new Object[0]);
            break;
          }

          int topIndex = 0;
          for (TPindaoSimpleInfo data0 : rsp.pindaoList) {
            RankItem item = new RankItem(data0.pindaoId, data0.pindaoIcon, data0.pindaoName);
            item.memberNum = data0.memberNum;
            item.topicNum = data0.topicNum;
            // Hot list items carry no request-side type, so 3 is set here to select the
            // member-count tip.
            item.type = 3;

            if (type == RequestType.Refresh && topIndex < 3) {
              data.topItems[topIndex++] = item;
            } else {
              data.items.add(item);
            }
          }

          data.nextIndex = rsp.nextIndex;
          dispatchResult(command, request, data, rsp);
          break;
        }
      }
    }

    @Override
    protected void onRequestFailure(RequestType type, int command, Request request, ProtocolResponse response) {
      dispatchError(command, request, response.getCode(), response.getMessage(), new Object[0]);
    }
  }

  /**
   * One page of results. topItems has three slots, left null where fewer top items came back and
   * on every load-more, and nextIndex is the start of the next page.
   */
  static class RankData {
    ArrayList<RankItem> items;
    RankItem[] topItems = new RankItem[3];
    int nextIndex;
  }

  /**
   * memberNum is filled from both response kinds and count only from rank list responses. type
   * selects which tip text VHImpl shows.
   */
  static class RankItem {
    long id;
    String icon;
    String name;
    int memberNum = 0;
    int topicNum = 0;
    int type;
    int count;

    public RankItem(long id, String icon, String name) {
      this.id = id;
      this.icon = icon;
      this.name = name;
    }
  }

  /**
   * Per-tab state shared by the controller, the fragment, the pager adapter and the refresh
   * listener. itemViews holds the three top-item holders.
   */
  static class RankTab {
    View pageView;
    int rankType;
    String title;
    /**
     * True until the tab's first load starts.
     */
    boolean needsRefresh = true;
    /**
     * Set while a request is pending and cleared when it answers; see loadRank.
     */
    boolean loaded;
    TopRankViewHolder[] itemViews = new TopRankViewHolder[3];
    int nextIndex;
    int extraCountDummy;

    public RankTab(String title, int rankType) {
      this.title = title;
      this.rankType = rankType;
    }
  }

  /**
   * Holder for one top-three slot in the header. It binds like a list row, then clears the rank
   * text and shows a badge for its position instead, and the first slot also gets a 75 dp icon.
   */
  static class TopRankViewHolder extends VHImpl {

    public TopRankViewHolder(View itemView) {
      ViewBinder2.bind(this, itemView);
      itemView.setOnClickListener(this);
    }

    @Override
    public void bindItem(ArrayAdapter adapter, int position, RankItem item) {
      super.bindItem(adapter, position, item);
      rank.setText("");
      switch (position) {
        case 0: {
          rank.setBackgroundResource(R.drawable.us);
          icon.getLayoutParams().width = icon.getLayoutParams().height = DisplayUtils.dpToPx(75.0f);
          break;
        }
        case 1: {
          rank.setBackgroundResource(R.drawable.ut);
          break;
        }
        case 2: {
          rank.setBackgroundResource(R.drawable.uu);
          break;
        }
      }
    }
  }

  /**
   * Row holder for rank items. A click opens the channel whose id was bound last.
   */
  static class VHImpl extends ViewHolderAdapter.ViewHolder<RankItem> implements View.OnClickListener {
    @Bind(R.id.cs)
    ChannelIconImageView icon;
    @Bind(R.id.ny)
    TextView name;
    @Bind(R.id.on)
    TextView rank;
    @Bind(R.id.so)
    TextView tips;
    long itemId;

    /**
     * The rank shows position + 4 because list rows follow the three top items, so adapter
     * position 0 is fourth overall; TopRankViewHolder clears this text. The tip shows count for
     * types 1 and 2 and the member count for type 3.
     */
    @Override
    public void bindItem(ArrayAdapter adapter, int position, RankItem item) {
      icon.setAsyncImageUrl(item.icon);
      name.setText(item.name);
      rank.setText(String.valueOf(position + 4));
      itemId = item.id;
      switch (item.type) {
        case 1: {
          tips.setText(String.format("昨日%s人签到", formatCount(item.count)));
          break;
        }
        case 2: {
          tips.setText(String.format("昨日新增%s人", formatCount(item.count)));
          break;
        }
        case 3: {
          tips.setText(String.format("%s人加入", formatCount(item.memberNum)));
          break;
        }
      }
    }

    @Override
    public void onClick(View view) {
      ChannelHomeActivity.startChannel(view.getContext(), itemId);
    }

    /**
     * Registers the click listener here as well, so rows created through bindViews open their
     * channel when tapped.
     */
    @Override
    public void bindViews(View itemView) {
      super.bindViews(itemView);
      itemView.setOnClickListener(this);
    }
  }
}
