/*
 * Compact rank section for a list. It reuses the parent rank controller's tabs and loader, but
 * caps each load at five entries. It binds a top panel and at most two rows into a lazily inflated
 * page for each tab, then sizes the view pager in dp from what was actually bound. applyRankData
 * stores that height on the tab, and onPageSelected restores it, so the height follows tab
 * switches. The first successful apply also attaches the root view and adds top padding once,
 * which in turn gates the cleanup in onLoadError.
 */
package com.tencent.gamebible.channel.rank;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

public class ChannelRankSectionController extends ChannelRankViewController {
    /**
     * Set on the first applyRankData; while false, the root view has not been attached, so load
     * errors skip view cleanup.
     */
    boolean paddingApplied = false;

    @Override
    public void stopRefresh() { }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        getHost();
    }

    @Override
    protected View createPageView(RankTab tab, int index) {
        // Inflates the page layout lazily and caches it on the tab, so each tab inflates at most
        // once and later calls return the same view.
        return tab.pageView != null ? tab.pageView
                : (tab.pageView = View.inflate(getActivity(), R.layout.jw, null));
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        RankTab tab = tabs[position];
        // extraCountDummy stays zero until data has been applied to that tab, so switching to an
        // unloaded tab keeps the current height.
        if (tab.extraCountDummy > 0) {
            viewPager.getLayoutParams().height = DisplayUtils.dpToPx(tab.extraCountDummy);
        }
    }

    @Override
    void loadRank(RankTab tab, boolean forceRefresh) {
        // Pages of five (the top three and two rows) are forced before every load, including the
        // forced reload from startRefresh.
        loader.pageSize = 5;
        super.loadRank(tab, forceRefresh);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        // Refreshes only the tab currently shown, forcing a reload rather than accepting cached
        // data.
        RankTab tab = tabs[viewPager.getCurrentItem()];
        loadRank(tab, true);
    }

    @Override
    protected void applyRankData(RankTab tab, RankData rankData, boolean isUpdated) {
        super.applyRankData(tab, rankData, isUpdated);
        // Root setup runs once per controller, on the first data that arrives for any tab.
        if (paddingApplied == false) {
            setView(rootView);
            paddingApplied = true;
            rootView.setPadding(0, DisplayUtils.dpToPx(10.0F), 0, 0);
        }
        // cleanup the rank items first
        removeExtraViews(tab, false);

        // Height budget in dp, summed from the parts actually bound: 180 for the top panel, 77 per
        // shown row, 50 for the more link and 10 of base padding. Example: top items, two rows and
        // a next page give 180 + 154 + 50 + 10 = 394 dp.
        int extraCount = 0;
        if (rankData.topItems != null) {
            View topChannelPanel = getPageView(tab, tab.pageView, R.id.a4u);
            bindTopItems(tab, topChannelPanel, rankData.topItems);
            extraCount += 180;
        }

        for (int i = 0, ids[] = { R.id.a4v, R.id.a4w }; i < ids.length; i++) {
            View item = getPageView(tab, tab.pageView, ids[i]);

            // Rows past the end of the returned items are hidden, so a single item shows the first
            // row and hides the second.
            if (i >= rankData.items.size()) {
                // invisible
                item.setVisibility(View.GONE);
            } else {
                // create the vh and bind to item
                VHImpl holder = new VHImpl();
                holder.bindViews(item);
                holder.bindItem(null, i, rankData.items.get(i));

                // store the vh
                item.setTag(holder);
                item.setVisibility(View.VISIBLE);
                extraCount += 77;
            }
        }

        // A positive nextIndex means entries exist beyond this page, so the more view is fetched
        // and its button wired to open the full rank screen on the current tab.
        if (rankData.nextIndex > 0) {
            extraCount += 50;
            View view = getPageView(tab, tab.pageView, R.id.a4x);
            view.findViewById(R.id.a4y).setOnClickListener(new ChannelRankItemClickListener(this));
        }

        extraCount += 10;
        tab.extraCountDummy = extraCount;
        // The height is applied at once, whichever tab this data belongs to.
        viewPager.getLayoutParams().height = DisplayUtils.dpToPx(tab.extraCountDummy);
    }

    @Override
    protected void onLoadError(RankTab tab, int t, String msg) {
        super.onLoadError(tab, t, msg);
        // Before the first successful bind the page has not been set up, so there is nothing to
        // remove.
        if (paddingApplied) {
            // cleanup the rank items first
            removeExtraViews(tab, true);
        }
    }

    /**
     * Removes the padding view taken over from the parent layout, then either makes sure the jt
     * view exists (error path) or removes it (data path). Any exception, such as a null page view,
     * is only printed, so binding carries on.
     */
    void removeExtraViews(RankTab tab, boolean inflateIfNeed) {
        try {
            // the padding view of the parent controller is not shown in this section
            ViewGroup vg = (ViewGroup) tab.pageView;
            View viewpaddingView = tab.pageView.findViewById(R.id.q8);
            vg.removeView(viewpaddingView);

            if (inflateIfNeed) {
                getPageView(tab, tab.pageView, R.id.jt);
            } else {
                View targetView = pageViews.get(tab).get(R.id.jt);
                vg.removeView(targetView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
