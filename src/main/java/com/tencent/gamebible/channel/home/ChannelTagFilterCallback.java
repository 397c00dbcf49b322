/*
 * Applies a new tag filter from the filter fragment to the channel feed. It first sets the empty
 * text or shows loading, then passes the built filters to the feed and scrolls to the top.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.channel.friends.filter.data.ChannelGameTagInfo;

import java.util.List;

class ChannelTagFilterCallback implements ChannelFilterFragment.FilterListener
{
    final ChannelHomeActivity activity;

    ChannelTagFilterCallback(ChannelHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(boolean noResult, ChannelGameTagInfo tagInfo)
    {
        // Nothing happens if the feed controller has not been created yet.
        if (activity.feedController != null)
        {
            if (noResult)
            {
                // When there is no result, empty text is shown instead of the loading state. The
                // filters are still applied below.
                activity.feedController.setEmptyText("暂时没有找到小伙伴");
            }
            else
            {
                activity.feedController.showLoading();
            }
            List<ChannelFeedsModel.ChannelFeedFilter> filters = ChannelFilterFragment.buildFilterItems(tagInfo);
            activity.feedController.applyFilterItems(filters);
            activity.scrollToTop();
        }
    }
}
