/*
 * A fragment with two selectable tabs that reports taps to an OnTabChangeListener.
 * TabClickListener turns a click on either tab view into index 0 or 1 and calls onTabClicked. That
 * notifies the listener and then marks the chosen view as selected. The selected index is
 * remembered, so a selectTab call made before the views exist is applied in onCreate2.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;

/**
 * 顶部两个选项tab的fragment
 */

public class RankTabFragment extends BaseViewFragment {


    static final String TAG = RankTabFragment.class.getSimpleName();

    private View firstTabView;

    private View secondTabView;

    private View.OnClickListener tabClickListener;

    /**
     * Index of the selected tab: 0 for the first, any other value for the second.
     */
    private int selectedTab;

    public interface OnTabChangeListener {

        /**
         * 点击了tab
         *
         * @param tab 0：第一个tab 1：第二个tab
         */
        public abstract void onTabSelected(int tab);
    }

    public RankTabFragment() {
        selectedTab = 0;
        tabClickListener = new TabClickListener(this);
    }


    @Override
    protected void onCreate2() {
        super.onCreate2();
        inflateView(R.layout.ou);
        firstTabView = findView(R.id.ai8);
        secondTabView = findView(R.id.ai9);

        firstTabView.setOnClickListener(tabClickListener);
        secondTabView.setOnClickListener(tabClickListener);

        // Applies a selection made before the views were inflated.
        selectTab(selectedTab);
    }

    /**
     * 选中点击的选项，对其他没有点击的取消选中
     */
    void selectTab(int tab) {
        // Stored before the view check so the choice survives until onCreate2 applies it.
        selectedTab = tab;
        // 检验
        if (firstTabView == null || secondTabView == null) {
            return;
        }
        // Both tabs are cleared first so exactly one ends up selected.
        firstTabView.setSelected(false);
        secondTabView.setSelected(false);
        // 根据点击的选项
        if (tab == 0) {
            firstTabView.setSelected(true);
        } else {
            secondTabView.setSelected(true);
        }
    }

    /**
     * 被TabClickListener类调用
     */
    final void onTabClicked(int tabId) {
        // The listener is notified before the selection changes; with no listener set, only the
        // selection changes.
        if (tabListener != null) {
            tabListener.onTabSelected(tabId);
        }
        selectTab(tabId);
    }

    
    private OnTabChangeListener tabListener;

    /**
     * A later call replaces the listener; passing null stops notifications.
     */
    public void setListener(OnTabChangeListener tabListener) {

        this.tabListener = tabListener;
    }
}
