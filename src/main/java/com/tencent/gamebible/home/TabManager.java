package com.tencent.gamebible.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import java.util.ArrayList;

import unnamed.ConditionalLog;

/**
 * Each tab's fragment is created on its first selection and reused afterwards. Tab ids should be
 * unique: findTabById returns the first match, while doTabChange picks the last.
 */
public class TabManager {

	public static final class TabInfo {
		public final int tabId;
		public final Class<?> fragmentClass;
		public Fragment fragment;
		public Bundle arguments;

		TabInfo(int id, Class<?> clss, Bundle args) {
			tabId = id;
			fragmentClass = clss;
			arguments = args;
		}
	}

	public static final class TabHolder {
		View view;
		TabInfo info;
	}

	public interface OnTabChangeListener {

		/**
		 * Notifies this listener that tab was changed.
		 * 
		 * @param tabId
		 *            the current tab id
		 * @param lastTabId
		 *            last tab id
		 * @param currentFragment
		 *            the current selected tab
		 * @param lastFragment
		 *            last selected tab
		 */
		void onTabChanged(int tabId, int lastTabId, Fragment currentFragment, Fragment lastFragment);
	}

	public interface OnTabReselectListener {

		/**
		 * Notifies this listener that tab was reselected.
		 * 
		 * @param tabId
		 *            the current tab id
		 * @param fragment
		 *            current fragment
		 */
		void onTabReselected(int tabId, Fragment fragment);
	}

	static final String TAG = TabManager.class.getSimpleName();

	private final Context context;
	private final FragmentManager fragmentManager;
	private final int containerId;
	final ArrayList<TabHolder> tabs = new ArrayList<TabHolder>();

	private OnTabChangeListener changeListener;
	private OnTabReselectListener reselectListener;
	private TabInfo currentTab;

	protected TabManager(Context context, FragmentManager manager, int containerId) {
		this.context = context;
		this.fragmentManager = manager;
		this.containerId = containerId;
	}

	/**
	 * Duplicate ids are not rejected. tabBar becomes clickable and selects this id when clicked.
	 */
	public void addTab(int tag, View tabBar, Class<? extends Fragment> fgtClz, Bundle args) {
		TabHolder thetab = new TabHolder();
		thetab.view = tabBar;

		// Create a TabInfo
		TabInfo info = new TabInfo(tag, fgtClz, args);
		thetab.info = info;
		tabs.add(thetab);

		thetab.view.setClickable(true);
		thetab.view.setOnClickListener(new TabClickListener(this, tag));
	}

	/**
	 * An unknown id throws IllegalStateException before the try block. The transaction is
	 * committed allowing state loss, so a tab selected while the activity is stopped (its state
	 * saved) still changes the page. Other transaction failures are only printed, and the tab
	 * views' selected state is updated either way.
	 */
	public void selectTab(int tab) {
		FragmentTransaction ft = doTabChange(tab, null);
		if (ft != null) {
			try {
				ft.commitAllowingStateLoss();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		for (int i = 0; i < tabs.size(); ++i) {
			TabHolder tabHolder = tabs.get(i);
			if (tabHolder.info.tabId == tab) {
				tabHolder.view.setSelected(true);
			} else {
				tabHolder.view.setSelected(false);
			}
		}
	}

	private FragmentTransaction doTabChange(int tab, FragmentTransaction ft) {
		ConditionalLog.debug(TAG, "doTabChange:" + tab + ", " + ft);
		TabInfo newTab = null;
		for (int i = 0; i < tabs.size(); ++i) {
			TabInfo tabInfo = tabs.get(i).info;
			if (tab == tabInfo.tabId) {
				newTab = tabInfo;
			}
		}
		if (newTab == null) {
			throw new IllegalStateException("No tab known for tag " + tab);
		}
		// Selecting the tab that is already current fires only the reselect listener and creates
		// no transaction.
		if (currentTab != newTab) {

			if (null == ft) {
				ft = fragmentManager.beginTransaction();
			}

			if (currentTab != null && currentTab.fragment != null) {
				ft.hide(currentTab.fragment);
			}
			if (newTab.fragment == null) {
				newTab.fragment = Fragment.instantiate(context, newTab.fragmentClass.getName(), newTab.arguments);
				// The fragment is tagged with its tab id as a string, e.g. "2".
				ft.add(containerId, newTab.fragment, String.valueOf(newTab.tabId));
			} else {
				ft.show(newTab.fragment);
			}

			if (null != changeListener) {
				// On the first selection the listener gets -1 and a null last fragment.
				int lastTabId = -1;
				Fragment lastFgt = null;
				if (null != currentTab) {
					lastTabId = currentTab.tabId;
					lastFgt = currentTab.fragment;
				}
				// This runs before currentTab is reassigned, so getCurrentFragment still returns
				// the previous fragment inside onTabChanged.
				changeListener.onTabChanged(newTab.tabId, lastTabId, newTab.fragment, lastFgt);
			}
		} else {
			// call reselect tab
			if (null != reselectListener) {
				reselectListener.onTabReselected(currentTab.tabId, currentTab.fragment);
			}
		}

		currentTab = newTab;

		return ft;
	}

	public TabHolder findTabById(int tabId) {
		for (int i = 0; i < tabs.size(); ++i) {
			if (tabId == tabs.get(i).info.tabId) {
				return tabs.get(i);
			}
		}
		return null;
	}

	public int getCurrentTabId() {
		// -1 until the first selectTab.
		return null != currentTab ? currentTab.tabId : -1;
	}

	public Fragment getCurrentFragment() {
		return null != currentTab ? currentTab.fragment : null;
	}

	public void setOnTabChangeListener(OnTabChangeListener listener) {
		changeListener = listener;
	}

	public void setOnTabReselectListener(OnTabReselectListener listener) {
		reselectListener = listener;
	}
}
