/*
 * Opens the search screen with the host fragment's page name, then reports a discover_search event
 * with the current user id, using the host itself as the reporting page.
 */
package com.tencent.gamebible.channel.recommond;

import android.view.View;

import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.search.SearchActivity;

import unnamed.AccessReportManager;

/**
 * 搜索按钮点击监听器
 */
class SearchClickListener implements View.OnClickListener {

    final DiscoverFragment host;

    SearchClickListener(DiscoverFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        SearchActivity.startSearch(host.getActivity(), host.getPageName());
        AccessReportManager.getBeaconReporter().reportPageEventProps(host, "discover_search", AccessReportManager.PropertiesBuilder.create()
                .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                .build());
    }
}
