/*
 * Hosts the message center as a two-page ViewPager, chat list at 0 and MsgCenterFragment at 1,
 * with a sliding tab strip in the action bar carrying a red dot per tab. Notices from
 * RedDotManager reach updateChatTab and updateInteractiveTab through MsgRedDotListener, and a
 * tab's dot shows only when there is news and that tab is not current. currentPage is the state
 * the helper classes share: selectPage sets it, hides its dot and clears that tab's unread counts.
 * syncSelectedPage chooses the page to open from the kind of pending messages, and the outer home
 * pager drives it through onPageSelected.
 */
package com.tencent.gamebible.message;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBar;
import com.tencent.gamebible.home.HomeKeyListener;
import com.tencent.gamebible.message.business.MsgCenterManager;
import com.tencent.gamebible.message.business.MsgCenterManager.MsgTab;
import com.tencent.gamebible.message.business.RedDotManager;
import com.tencent.gamebible.message.business.RedDotManager.NewMsgType;

import unnamed.AccessReportManager;
import unnamed.ChatListFragment;
import unnamed.ConditionalLog;
import unnamed.NamedItem;
import unnamed.UnreadCounter;
import unnamed.UnreadMessageManager;

/**
 *
 * 消息中心fragment
 *
 */
public class MsgTabFragment extends BaseFragment implements NamedItem, HomeKeyListener{

	static final String TAG = MsgTabFragment.class.getSimpleName();

    private View rootView;
    private ViewPager viewPager;
    private ActionBar actionBar;
    private MsgPagerAdapter pagerAdapter;
    /**
     * Assigned by the adapter when it creates page 1 and null until then, hence the null checks
     * before each use.
     */
    private MsgCenterFragment msgFragment;

	SlidingTabLayout tabLayout; // 消息分类的Tab

	/**
	 * Index of the page treated as open, 0 for chat or 1 for interactive; starts at 0 and is
	 * written only by selectPage.
	 */
	int currentPage;

	private RedDotManager.RedDotListener redDotListener = new MsgRedDotListener(this);
	private OnTabSelectListener tabSelectListener = new TabSelectListener(this);
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RedDotManager.getInstance().addNewMsgListener(redDotListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fa, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ConditionalLog.debug(TAG, "onResume ###");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews(){
        actionBar = (ActionBar) rootView.findViewById(R.id.df);
        viewPager = (ViewPager) rootView.findViewById(R.id.uz);
        viewPager.addOnPageChangeListener(new MsgPageChangeListener(this));
        pagerAdapter = new MsgPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // initTabs must run before syncSelectedPage, which uses the tabLayout it creates.
        initTabs();

        NewMsgType type = RedDotManager.getInstance().computeNewMsgType();
        RedDotManager.getInstance().setCurrentType(type);
        syncSelectedPage();

    }

    /**
     * 初始化Tabs
     */
    private void initTabs(){
    	View titlePanel = LayoutInflater.from(getActivity()).inflate(R.layout.fb, null);

    	tabLayout = (SlidingTabLayout) titlePanel.findViewById(R.id.eq);

        // Two titles in page order, matching the adapter's count of 2.
        tabLayout.setViewPager(viewPager, new String[]{getString(R.string.ha), getString(R.string.n0)});

        tabLayout.setOnTabSelectListener(tabSelectListener);
        actionBar.setBackgroundColor(getResources().getColor(R.color.a));
        actionBar.setCustomTitle(titlePanel);
        actionBar.getLeftButton().setVisibility(View.GONE);
        actionBar.getBottomLine().setVisibility(View.GONE);
    }

    final void updateChatTab(){
    	boolean showNewMsg = UnreadCounter.hasUnreadMessages();
    	// Reports only when the dot is currently gone, so one exposure is counted per
    	// hidden-to-shown change.
    	if (showNewMsg && isTabHidden(0)) { //从不可见到可见才上报
    		AccessReportManager.getBeaconReporter().reportCustomEventProps("msg", "chat_tab_exposure", null);
    	}

		if (showNewMsg && currentPage != 0) {
			tabLayout.showDot(0);
		} else {
			tabLayout.hideDot(0);
		}
    }

    /**
     * True only when tabLayout exists and the dot view is GONE; any exception is printed and
     * yields false, which also suppresses the exposure report.
     */
    private boolean isTabHidden(int position){
    	boolean ret = false;
    	try {

    	    if(tabLayout != null && tabLayout.getDotView(position).getVisibility() == View.GONE){
    		    ret = true;
    	    }
        } catch (Exception e) {
            e.printStackTrace();
        }
    	return ret;
    }

    void updateInteractiveTab(boolean showNewMsg){
        if (showNewMsg && isTabHidden(1)) { //从不可见到可见才上报
    		AccessReportManager.getBeaconReporter().reportCustomEventProps("msg", "interactive_tab_exposure", null);
    	}
        // Notices may arrive off the main thread, and views may only be changed on the UI thread,
        // so the update is posted through InteractiveTabUpdater, which applies the same rule; the
        // exposure report above still runs on the calling thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadPool.runOnUiThread(new InteractiveTabUpdater(this, showNewMsg));
        } else {
            if (showNewMsg && currentPage != 1) {
                tabLayout.showDot(1);
            } else {
                tabLayout.hideDot(1);
            }
        }
    }

	/**
	 * Updates state only, without moving the pager; syncSelectedPage and onPageSelected follow it
	 * with setCurrentItem.
	 */
	void selectPage(int pos) {
		currentPage = pos;
		tabLayout.hideDot(pos);
		RedDotManager.getInstance().notifyDotVisibility(false);
		switch(pos) {
		case 0: // 聊天
            // Opening chat clears the system message count and stores the remaining total as the
            // saved unread points.
            UnreadCounter.clearSysMsgUnreadCount(getActivity());
            UnreadMessageManager.getInstance().notifyUnreadCleared();
            UnreadCounter.saveUnreadPoints(getActivity(), UnreadCounter.totalUnreadMessages());
            // Leaving the interactive page for chat sends a hide to MsgCenterFragment, and opening
            // page 1 sends a show, so its controller follows the inner page.
            if (msgFragment != null) {
                msgFragment.onPageUnselected(0);
            }
			break;
		case 1: // 互动消息
		    // Opening the interactive page resets its pending count to zero, which
		    // TabSelectListener later reads as no red dot.
		    MsgCenterManager.getInstance().setNewInteractiveNum(0);
		    if (msgFragment != null) {
                msgFragment.onPageSelected(0);
            }
			break;
		default:
			ConditionalLog.debug(TAG, "msg vaild page");
		}
	}

    private void syncSelectedPage() {
		NewMsgType type = RedDotManager.getInstance().computeNewMsgType();
		// Starts from the current page, so when the pending type matches none of the cases below
		// the page is kept as it is.
		int position = currentPage;

		if (viewPager != null) {
			switch(type) {
			// With both kinds pending, a tab stored in MsgCenterManager wins and is consumed by
			// resetting it to TAB_NONE, and the dot goes on the other tab; with none stored, chat
			// opens and the interactive dot shows. The tab's ordinal is used as the page index, so
			// MsgTab's order must match the pager's.
			case Both:
				MsgTab tab = MsgCenterManager.getInstance().getCurrentTab();
				if (tab == MsgTab.TAB_NONE) {
					position = 0;
					tabLayout.showDot(1);
				} else {
					position = tab.ordinal();
					if (position == 0) {
						tabLayout.showDot(1);
					} else {
						tabLayout.showDot(0);
					}
					MsgCenterManager.getInstance().setCurrentTab(MsgTab.TAB_NONE);
				}
				break;
			case Chat:
				position = 0;
				break;
			case Interative:
				position = 1;
				break;
			}

			// selectPage then hides the chosen page's dot, e.g. a stored interactive tab shows dot
			// 0, opens page 1 and hides dot 1.
			selectPage(position);
			viewPager.setCurrentItem(position, true);

		}
	}

	@Override
	public void onPageSelected(int position) {
        // On position 0 the page is recomputed from pending messages and a red-dot click is
        // reported when any kind is pending; on position 1 the current page is reapplied without
        // recomputing.
        RedDotManager.getInstance().setDotShown(true);
        if (position == 0) {
            syncSelectedPage();
            if (RedDotManager.getInstance().computeNewMsgType() != NewMsgType.None) {
                AccessReportManager.getBeaconReporter().reportCustomEventProps("msg", "red_point_click", null);
            }
        } else if(position == 1) {
            selectPage(currentPage);
            viewPager.setCurrentItem(currentPage, true);
        }

        // Starts a page event that endEvent in onPageUnselected closes.
        AccessReportManager.getBeaconReporter().reportEvent(getActivity(), getPageName());
	}

    @Override
    public void onPageUnselected(int position) {
    	RedDotManager.getInstance().setDotShown(false);
        if (msgFragment != null) {
            msgFragment.onPageUnselected(position);
        }
        AccessReportManager.getBeaconReporter().endEvent(getActivity(), getPageName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public String getPageName() {
        return "msg";
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    /**
     * Any position other than 0 builds a new MsgCenterFragment and stores it in msgFragment so
     * selectPage and onPageUnselected can reach it.
     */
    private class MsgPagerAdapter extends FragmentPagerAdapter {

        public MsgPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ConditionalLog.debug(TAG,"get item position:"+position);
            BaseFragment fragment = null;
            if (position == 0) {
                fragment = ChatListFragment.newInstance();
            } else {
                msgFragment = new MsgCenterFragment();
                fragment = msgFragment;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay equal to the two tab titles set in initTabs.
            return 2;
        }
    }
}
