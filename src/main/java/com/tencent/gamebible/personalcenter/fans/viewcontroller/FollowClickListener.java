/*
 * Handles the +关注 button on fans rows. Each click reads the FollowItem from the button's tag and
 * reports a self_sub_button event while the page is still alive. It then asks FollowManager to
 * follow that uid, and FollowRequestCallback later updates this same button. The base
 * DebouncedClickListener decides when onDebouncedClick runs.
 */
package com.tencent.gamebible.personalcenter.fans.viewcontroller;

import android.view.View;
import android.widget.TextView;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.gamebible.personalcenter.bussiness.FollowManager;
import com.tencent.gamebible.personalcenter.fans.model.FollowItem;

import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

class FollowClickListener extends DebouncedClickListener {
    final BaseFollowAdapter adapter;

    FollowClickListener(BaseFollowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View v) {
        FollowItem item = (FollowItem) v.getTag();
        TextView textView = (TextView) v;
        if (adapter.pageRef != null) {
            NamedItem page = adapter.pageRef.get();
            if (page != null) {
                Properties properties = AccessReportManager.PropertiesBuilder.create().addString("source_list", "sub_list_item_click").build();
                AccessReportManager.getBeaconReporter().reportPageEventProps(page, "self_sub_button", properties);
            }
        }
        FollowManager.getInstance().followUser(item.uid, new FollowRequestCallback(this, null, textView));
    }
}
