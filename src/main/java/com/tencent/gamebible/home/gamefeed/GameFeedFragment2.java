/*
 * Hosts a tab pager with one feed fragment per followed game, built from the cached list first and
 * then from a fetch whose result comes back through GameListCallback. onCreate registers four
 * EventCenter listeners; three of them only set followChanged, and onResume or onPageSelected then
 * sees the flag and fetches again. The root view, adapter and banner controller are built once and
 * reused across onCreateView calls. The tabs list is shared by reference with the adapter and both
 * page listeners, so it is changed in place and never replaced.
 */
package com.tencent.gamebible.home.gamefeed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventHandler;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.home.HomeBannerController;
import com.tencent.gamebible.home.HomeKeyListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.NamedItem;

/**
 * 游戏动态 信息流模块
 */
public class GameFeedFragment2 extends BaseFragment implements NamedItem, HomeKeyListener {
	
	/**
	 * Hidden in landscape and shown otherwise by onConfigurationChanged.
	 */
	private View contentView;
	private SlidingTabLayout tabLayout;
	private ViewPager viewPager;
	/**
	 * May start as a ViewStub; showEmptyMessage swaps in the inflated view the first time it runs.
	 */
	private View emptyView;
	/**
	 * Handed to HomeBannerController, so it must be looked up before that controller is created.
	 */
	private ViewStub emptyViewStub;
	
	/**
	 * The same instance the adapter holds; buildFollowGameTabs clears and refills it so the
	 * adapter sees the change.
	 */
	List<GameTab> tabs = new ArrayList<GameTab>();
	private GameTabAdapter pagerAdapter;
	
	private HomeBannerController headerPresenter;
	
	/**
	 * Created in onCreate, so onCreateView depends on onCreate having run first.
	 */
	private FollowGameRepository gameFeedModel;
	
	/**
	 * Last list from the cache or a fetch, stored even when empty; GameListCallback.handleError
	 * reads it to decide whether an error covers the screen.
	 */
	List<GameInfo> followGames;

	/**
	 * Set by the login, sort and follow listeners; read by checkFollowChange.
	 */
	boolean followChanged = false;
	
	private View.OnClickListener clickListener = new ToolbarClickListener(GameFeedFragment2.this);
	
	/**
	 * Bound to the Looper of the thread that constructs the fragment; the delayed refresh tasks
	 * run there.
	 */
	Handler handler = new Handler();
	
	/**
	 * Built with a null Finishable and reused for every fetch.
	 */
	private ActivityRequestCallback<List<GameInfo>> gameListCallback = new GameListCallback(this, null);
	
	/**
	 * Shared by the listener classes so all their logs carry one tag.
	 */
	static final String TAG = GameFeedFragment2.class.getSimpleName();

	/**
	 * Cached so the pager and its tab fragments survive when the view is detached and requested
	 * again.
	 */
	private View rootView;
	
	public GameFeedFragment2() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		gameFeedModel = new FollowGameRepository();

		// event
		registerGameSortEvent();
		// Every registration here is undone in onDestroy(). Keep the two lists matched so no listener
		// outlives the fragment.
		registerLoginEvent();
		registerFollowGameHandler();
		registerFollowGameEvent();
	}

	@Override
	public void onResume() {
		super.onResume();
		ConditionalLog.debug(TAG, "onResume:" + followChanged);
		// Fetches again only if an event marked the follow list stale while the fragment was away.
		checkFollowChange();

	}

    private void checkFollowChange() {
    	ConditionalLog.debug(TAG, "checkFollowGameChange:" + followChanged);
    	if (followChanged) {
			// No dialog here: the user already sees tabs or the empty view.
			requestFollowGames(false);
		}
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//event
		unregisterGameSortEvent();
		unregisterLoginEvent();
		unregisterFollowGameHandler();
		unregisterFollowGameEvent();
		
		// headerPresenter is set only when the view is first built, so it may still be null here.
		if (headerPresenter != null) {
			headerPresenter.dismiss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The whole view tree is built only on the first call; later calls return the same
		// rootView.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.f_, container, false);
			initViews(rootView);

			// Must follow initViews, which assigns viewPager; the adapter receives the same tabs
			// list this fragment mutates.
			pagerAdapter = new GameTabAdapter(getChildFragmentManager(), tabs, viewPager);
			viewPager.setAdapter(pagerAdapter);
			tabLayout.setViewPager(viewPager);
			
			// Needs emptyViewStub from initViews, so it is created after it.
			headerPresenter = new HomeBannerController(getActivity(), emptyViewStub);
			refreshHeader();

			// 有缓存就不显示请求框
			boolean hasCache = restoreCache();
			ConditionalLog.debug(TAG, "hasCache:" + hasCache);
			// A cached, non-empty list already built tabs, so the fetch runs quietly; with no
			// cache the loading dialog covers the wait.
			requestFollowGames(!hasCache);
		}

		// A View can have only one parent, so it is detached from the old container before being
		// returned for the new one.
		if (rootView.getParent() != null) {
			((ViewGroup)rootView.getParent()).removeView(rootView);
		}

		return rootView;
	}

	private void initViews(View rootView) {
		// views
		contentView = rootView.findViewById(R.id.df);
		tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.eq);
		viewPager = (ViewPager) rootView.findViewById(R.id.iw);
		emptyView = rootView.findViewById(R.id.ux);
		// pageChangeListener is a field initializer, so it is already set when this runs.
		viewPager.addOnPageChangeListener(pageChangeListener);
		emptyViewStub = (ViewStub) rootView.findViewById(R.id.uy);
		
		// listener
		rootView.findViewById(R.id.uv).setOnClickListener(clickListener);
		rootView.findViewById(R.id.uw).setOnClickListener(clickListener);
	}
	
	/**
	 * Returns true only for a non-empty cached list, after building tabs from it.
	 */
	private boolean restoreCache() {
		followGames = gameFeedModel.getCachedGameInfoList();
		if (followGames != null && followGames.size() > 0) {
			buildFollowGameTabs(followGames);
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * The dialog shown here is dismissed in GameListCallback on both the result and the error
	 * path.
	 */
	void requestFollowGames(boolean showDialog) {
		if (showDialog) {
			showActivityLoading();
		}
		
		gameFeedModel.fetchSortedFollowGames(gameListCallback);
	}

	void buildFollowGameTabs(List<GameInfo> gameInfos) {
		ConditionalLog.info(TAG, "buildFollowGameTabs:" + gameInfos);
		// An empty or null list leaves the current tabs and empty view as they are.
		if (gameInfos == null || gameInfos.size() == 0) {
			return ;
		}
		
		// hide empty view
		hideEmptyView();
		
		// 通过应用关注游戏数，构造tab
		ConditionalLog.debug(TAG, "tabSize:" + tabs.size() + ", gameSize:" + gameInfos.size());
		// Rebuilds only when the game ids differ by position; cached [A, B] followed by fetched
		// [A, B] keeps the existing fragments.
		if (isTabsChanged(gameInfos)) {
			List<GameTab> gameTabs = new ArrayList<GameTab>();
			for (int i = 0; i < gameInfos.size(); i++) {
				GameInfo gameInfo = gameInfos.get(i);
				// Null entries are skipped, so tabs can end up shorter than gameInfos; for [A,
				// null, B] it holds 2 tabs, and the next call sees 3 against 2 and rebuilds again.
				if (gameInfo != null) {
					GameTab gameTab = new GameTab();
					gameTab.gameId = gameInfo.gameId;
					gameTab.gameName = gameInfo.gameName;
					gameTab.fragment = new GameFeedFragment();
					Bundle args = new Bundle();
					// Each new feed fragment receives its GameInfo as a Parcelable under
					// "game_info".
					args.putParcelable("game_info", gameInfo);
					gameTab.fragment.setArguments(args);
					
					gameTabs.add(gameTab);
				}
			}

			// Cleared and refilled in place because the adapter and listeners hold this exact
			// list.
			tabs.clear();
			tabs.addAll(gameTabs);

			// getItemPosition returns POSITION_NONE, so every page is recreated from the new tabs.
			pagerAdapter.notifyDataSetChanged();
			tabLayout.notifyDataSetChanged();
			// expand preload pages num
			int tabNum = pagerAdapter.getCount();
			final int MAX_OFFSCREEN_PAGE_LIMIT = 10;
			// Keeps every tab alive up to ten: 4 tabs give a limit of 4, 15 tabs give 10.
			int offscreenPageLimit = tabNum > MAX_OFFSCREEN_PAGE_LIMIT ? MAX_OFFSCREEN_PAGE_LIMIT : tabNum;
			viewPager.setOffscreenPageLimit(offscreenPageLimit);
			refreshCurrentTab();
		}
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new TabPageListener(this);
	
	/**
	 * Position is read now; the report runs 100 ms later on the fragment's handler, after the
	 * pager has taken the new pages.
	 */
	private void refreshCurrentTab() {
		// refresh primary fragment
		int curPos = viewPager.getCurrentItem();
		handler.postDelayed(new PrimaryRefreshTask(GameFeedFragment2.this, curPos), 100);
	}

	/**
	 * hide empty view
	 */
	private void hideEmptyView() {
		if (emptyView.getVisibility() != View.GONE) {
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * Compares size, then gameId index by index; a changed gameName alone does not count as a
	 * change.
	 */
	private boolean isTabsChanged(List<GameInfo> gameInfos) {
		ConditionalLog.debug(TAG, "tabSize:" + tabs.size() + ", gameSize:" + gameInfos.size());
		if (tabs.size() != gameInfos.size()) {
			return true;
		}
		
		for (int i = 0; i < tabs.size(); i++) {
			GameTab tab = tabs.get(i);
			GameInfo gameInfo = gameInfos.get(i);
			// A null entry counts as a change, matching the tabs it would be skipped from.
			if (gameInfo == null) {
				return true;
			}
			ConditionalLog.debug(TAG, "tabId:" + tab.gameId + ", gameId:" + gameInfo.gameId);
			if (tab.gameId != gameInfo.gameId) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * show empty or error message
	 */
	void showEmptyMessage(String msg) {
		// inflate the stub on first use
		if (emptyView instanceof ViewStub) {
			// ViewStub.inflate may be called only once; storing the result makes later calls skip
			// this branch.
			emptyView = ((ViewStub) emptyView).inflate();
		}
		
		emptyView.setVisibility(View.VISIBLE);
		TextView message = (TextView) emptyView.findViewById(R.id.g2);
		message.setText(msg);
		// A tap on the message fetches again with the loading dialog.
		emptyView.setOnClickListener(new EmptyClickListener(GameFeedFragment2.this));
	}

	private Fragment getCurrentFragment() {
		int curPos = viewPager.getCurrentItem();
		// Returns the stored tab fragment, not a new instance; with no tabs getCount is 0 and the
		// result is null.
		if (pagerAdapter.getCount() > curPos) {
			return pagerAdapter.getItem(curPos);
		}
		return null;
	}
	
	/**
	 * 实现NamedItem接口，用于统计
	 */
	@Override
	public String getPageName() {
		// Also passed as the source page when opening search, and used as the stats event name.
		return "home_feeds";
	}

	@Override
	public String getSubtitle() {
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The try also catches the NullPointerException thrown if this runs before initViews has
		// set contentView.
		try {
			if (newConfig.orientation== Configuration.ORIENTATION_LANDSCAPE) {
				contentView.setVisibility(View.GONE);
			} else {
				contentView.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onConfigurationChanged(newConfig);
	}

	//event handler
	private EventReceiver gameSortListener = new GameSortListener(GameFeedFragment2.this);
	
	private EventReceiver loginListener = new LoginEventListener(GameFeedFragment2.this);
	
	private EventHandler<GameFeedFragment.RefreshHeaderEvent> followGameHandler = new FollowGameHandler(GameFeedFragment2.this);
	
	private EventReceiver followGameListener = new FollowGameListener(GameFeedFragment2.this);
	

	private void registerGameSortEvent() {
		// "GameSort" with code 1 matches what GameSortListener checks.
		EventCenter.getInstance().register(gameSortListener, "GameSort", 1);
	}
	
	private void unregisterGameSortEvent() {
		EventCenter.getInstance().unregister(gameSortListener);
	}
	
	private void registerLoginEvent() {
		// Codes 1 and 3 match the cases LoginEventListener reacts to.
		EventCenter.getInstance().register(loginListener, "login_manager", 1, 3);
	}

	private void unregisterLoginEvent() {
		EventCenter.getInstance().unregister(loginListener);
	}
	
	// 更新游戏头显示逻辑
	private void registerFollowGameHandler() {
		// Registered by event class rather than by source name and code.
		EventCenter.getInstance().register(followGameHandler, GameFeedFragment.RefreshHeaderEvent.class);
	}
	
	private void unregisterFollowGameHandler() {
		EventCenter.getInstance().unregister(followGameHandler);
	}
	
	private void registerFollowGameEvent() {
		// Codes 1 and 2 match the cases FollowGameListener reacts to.
		EventCenter.getInstance().register(followGameListener, "follow_game_event", 1, 2);
	}
	
	private void unregisterFollowGameEvent() {
		EventCenter.getInstance().unregister(followGameListener);
	}
	
	/**
	 * Called when this whole page becomes selected in its host; the stats event started here is
	 * ended in onPageUnselected.
	 */
	@Override
	public void onPageSelected(int position) {
		if (headerPresenter != null) {
			headerPresenter.release();
		}
		// Lets changes made on other pages show up as soon as the user comes back.
		checkFollowChange();
		
		// stat
		AccessReportManager.getBeaconReporter().reportEvent(getActivity(), getPageName());
	}

	@Override
	public void onPageUnselected(int position) {
		ConditionalLog.debug(TAG, "onLeave");
		
		// Pauses the visible feed tab so it stops while the host shows another page.
		Fragment fragment = getCurrentFragment();
		if (fragment != null) {
			fragment.onPause();
		}
		
		// stat
        AccessReportManager.getBeaconReporter().endEvent(getActivity(), getPageName());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Never consumes key events.
		return false;
	}

	private void showActivityLoading() {
		// Loading is shown only when the host is a CommonControlActivity; otherwise, including
		// when getActivity returns null, nothing happens.
		final android.support.v4.app.FragmentActivity ac = getActivity();
		if (ac instanceof CommonControlActivity) {
			((CommonControlActivity) ac).showLoading();
		}
	}

	final void hideActivityLoading() {
		final android.support.v4.app.FragmentActivity ac = getActivity();
		if (ac instanceof CommonControlActivity) {
			((CommonControlActivity) ac).dismissLoading();
		}
	}

	/**
	 * Used both by FollowGameHandler and by onPageSelected.
	 */
	final void refreshHeader() {
		if (headerPresenter != null) {
			headerPresenter.release();
		}
	}

	/**
	 * Serves the fragments stored in the tabs list by index and registers its own page listener to
	 * pause the previously shown tab.
	 */
	static class GameTabAdapter extends FragmentStatePagerAdapter {

		List<GameTab> tabs;
		private ViewPager viewPager;
        /**
         * Starts at 0 and is updated only by AdapterPageListener after it pauses the previous
         * page.
         */
        int currentPosition;
		private ViewPager.OnPageChangeListener pageListener = new AdapterPageListener(this);
		static final String TAG = GameTabAdapter.class.getSimpleName();
		
		public GameTabAdapter(FragmentManager fm, List<GameTab> tabs, ViewPager viewPager) {
			super(fm);
			this.tabs = tabs;
			this.viewPager = viewPager;
			// Added in addition to the fragment's own TabPageListener, so both run on each page
			// change.
			viewPager.addOnPageChangeListener(pageListener);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			ConditionalLog.debug(TAG, "setPrimaryItem position:" + position);

		}

		@Override
		public Fragment getItem(int index) {
			ConditionalLog.debug(TAG, "getItem");
			Fragment fragment = tabs.get(index).fragment;
			return fragment;
		}

		@Override
		//tabs
		public int getCount() {
			return tabs.size();
		}
		

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE: always recreate pages on data change
			return -2; 
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String tabName = tabs.get(position).gameName;
			// Names longer than 8 characters keep their first 8 plus "...": a 10-character name
			// shows 8 characters and the dots, an 8-character name is shown whole, and null passes
			// through.
			return tabName != null && tabName.length() > 8 ? tabName.substring(0, 8) + "..." : tabName;
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			ConditionalLog.debug(TAG, "finishUpdate");
			super.finishUpdate(container);
		}
	}

	/**
	 * One tab's game id, title and feed fragment; the private constructor limits creation to
	 * GameFeedFragment2.
	 */
	static class GameTab {
		public long gameId;
		public String gameName;
		public Fragment fragment;

		private GameTab() {
		}
	}
}
