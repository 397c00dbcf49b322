/*
 * Search button handler for the discover fragment. It opens the search screen tagged with the
 * fragment's page name, then reports a discover_search event carrying the current user id as
 * account_id.
 */
package com.tencent.gamebible.channel.recommond;

import android.view.View;

import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.search.SearchActivity;

import unnamed.AccessReportManager;

class DiscoverSearchClickListener implements View.OnClickListener {
    final DiscoverFragment owner;

    DiscoverSearchClickListener(DiscoverFragment discovery) {
        owner = discovery;
    }

    @Override
    public void onClick(View v) {
        SearchActivity.startSearch(owner.getActivity(), owner.getPageName());
        AccessReportManager.getBeaconReporter().reportPageEventProps(owner, "discover_search", AccessReportManager.PropertiesBuilder.create()
                .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId()).build());
    }
}
