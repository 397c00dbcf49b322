/*
 * Opens SearchActivity from the channel fragment, passing the fragment's activity and its page
 * name, "home_channels".
 */
package com.tencent.gamebible.home;

import android.view.View;

import com.tencent.gamebible.search.SearchActivity;

class SearchClickListener implements View.OnClickListener
{

    final HomeChannelFragment fragment;

    SearchClickListener(HomeChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        SearchActivity.startSearch(fragment.getActivity(), fragment.getPageName());
    }
}
