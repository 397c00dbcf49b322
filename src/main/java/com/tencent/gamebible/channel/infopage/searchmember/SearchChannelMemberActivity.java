/*
 * Shows a pull to refresh list for searching the members of one channel. start puts the channel id
 * and the viewer's owner and admin flags into the Intent. onCreate reads them back and passes them
 * to a SearchMemberFragment, which is added as the list's data source.
 */
package com.tencent.gamebible.channel.infopage.searchmember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.SearchMemberFragment;

/**
 * Search for a member inside a channel.<br/>
 * <br/>
 *
 */

public class SearchChannelMemberActivity extends RefreshableListUIActivity {

    private long channelId;

    private boolean isAdmin;

    private boolean isOwner;

    /**
     * The extras are put here under "channel_id", "is_channel_admin" and "is_channel_owner", and
     * readIntentExtras reads them back under the same keys. Both places must change together.
     */
    public static void start(Context context, long channelId, boolean isOwner, boolean isAdmin) {
        Intent intent = new Intent(context, SearchChannelMemberActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("is_channel_admin", isAdmin);
        intent.putExtra("is_channel_owner", isOwner);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mt);

        setupList();
        // The extras must be read before initListView, because the fragment is built with
        // channelId, isAdmin and isOwner. If initListView ran first, it would get 0 and false.
        readIntentExtras();
        initListView();
    }

    /**
     * 设置列表的刷新模式
     */
    private void setupList() {
        getListView().setMode(1);
    }

    private void readIntentExtras() {
        // If the Intent has no extras, the defaults are channel 0 with no admin or owner rights,
        // and the adapter then shows no operation row for anyone.
        channelId = getIntent().getLongExtra("channel_id", 0L);
        isAdmin = getIntent().getBooleanExtra("is_channel_admin", false);
        isOwner = getIntent().getBooleanExtra("is_channel_owner", false);
    }

    private void initListView() {

        PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.dx);
        setupListView(listView);
        // The list's empty view is turned off, so a search with no matches shows an empty list.
        listView.setEmptyViewEnable(false);
        SearchMemberFragment frag = new SearchMemberFragment(channelId, isAdmin, isOwner);
        addDataSource(frag);
    }
}
