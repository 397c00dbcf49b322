/*
 * Screen that lists a channel's members in grouped sections with pinned headers, pull-to-refresh
 * and load-more. On create it reads the channel id and member count from the intent and first
 * shows cached members through the requester. Both cached and network results pass through
 * MemberListCallback, which updates channelData, nextIndex and the adapter. The title-bar menu
 * sets filterType and reloads. Admin events from EventCenter trigger a reload that uses the
 * current filter.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog.ActionItem;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberData;
import com.tencent.gamebible.pulltorefresh.PinnedHeaderPullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ChannelMembersActivity extends ActionBarActivity implements EventReceiver {

    ChannelMemberRequester requester;

    long channelId;

    private int channelCount = 0;

    MemberListAdapter adapter;

    PinnedHeaderPullToRefreshListView listView;

    /**
     * Null until the first result arrives. Callbacks then replace it on a Refresh and merge into
     * it for other request types.
     */
    ChannelMemberData channelData = null;

    ActivityRequestCallback<ChannelMemberData> callback = new MemberListCallback(this, this);

    /**
     * Start index for the next load-more page; the value -1 means no further pages exist.
     */
    int nextIndex = 0;

    /**
     * Values 0 to 3 are set by the filter menu items and sent with every list request.
     */
    int filterType = 0;

    private ActionSheetDialog menuDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cb);

        channelId = getIntent().getLongExtra("__channel_id", 0L);
        channelCount = getIntent().getIntExtra("__channel_count", 0);

        // Subscribes to event codes 1 and 2 from the "channel_member_admin" source; onDestroy
        // removes the subscription.
        EventCenter.getInstance().addObserver(this, "channel_member_admin", 1, 2);

        requester = new ChannelMemberRequester();

        collectListeners();
        setupHeader(channelCount);

        // Cached members are shown before any network request; the cache result reaches the
        // callback with result code 1.
        requester.loadCachedMemberList(channelId, callback);
        filterType = 0;
    }

    private void setupHeader(int channelCount) {
        setTitleCount(channelCount);

        getTitleBar().addLeftButton(R.drawable.pr, new ShowMenuClickListener(this));
    }

    private void collectListeners() {
        listView = (PinnedHeaderPullToRefreshListView) findView(R.id.o4);
        listView.setMode(3);
        listView.getInnerListView().setSelector(android.R.color.transparent);
        listView.getRefreshableView().setWillNotCacheDrawing(true);
        listView.getRefreshableView().setDrawingCacheEnabled(false);
        listView.setOnRefreshListener(new MemberListRefreshListener(this));
        listView.setRefreshing();
        listView.setDefaultEmptyMessage("当前无任何内容");

        adapter = new MemberListAdapter(this, requester);
        // channelData is still null at this point, so the adapter starts out empty.
        adapter.setMemberData(channelData);

        listView.getInnerListView().setAdapter(adapter);

        View searchView = LayoutInflater.from(this).inflate(R.layout.ca, null);
        ((TextView) searchView.findViewById(R.id.o3)).setOnClickListener(new SearchClickListener(this));
        listView.getInnerListView().addHeaderView(searchView);

    }

    final void reloadMembers() {
        // Filter 0 asks for the first page directly. Any other filter first empties the current
        // sections, so the list shows no stale rows before the filtered results arrive.
        if (filterType == 0) {
            requester.requestMemberList(channelId, filterType, callback);
        } else {
            // 清空列表，重新刷新
            if (null != channelData) {
                channelData.sectionList.clear();
            }
            requester.refreshMemberList(channelId, filterType, callback);
        }
    }

    /**
     * @param context 上下文信息
     * @param channelId 频道ID
     * @param memberCount 频道成员数量
     */
    public static void start(Context context, long channelId, int memberCount) {
        // A null context does nothing. The extra keys must match the ones onCreate reads.
        if (null != context) {
            Intent intent = new Intent(context, ChannelMembersActivity.class);
            intent.putExtra("__channel_id", channelId);
            intent.putExtra("__channel_count", memberCount);
            context.startActivity(intent);
        }
    }

    final void setTitleCount(int userCount) {
        // For example, a count of 12 shows "频道成员（12人）".
        setActionBarTitle(String.format("频道成员（%s人）", userCount));
    }

    final void showMenuDialog() {
        // The dialog is created once and reused, but its items are rebuilt on each call so they
        // follow the latest permission flags.
        if (null == menuDialog) {
            menuDialog = new ActionSheetDialog(this);
        }

        List<ActionItem> menuList = new ArrayList<ActionItem>();
        ActionItem item1 = new ActionItem();
        item1.text = getString(R.string.gv);
        item1.listener = new FilterAllClickListener(this);
        menuList.add(item1);

        ActionItem item2 = new ActionItem();
        item2.text = getString(R.string.gx);
        item2.listener = new FilterOwnerClickListener(this);
        menuList.add(item2);

        ActionItem item3 = new ActionItem();
        item3.text = getString(R.string.gy);
        item3.listener = new FilterAdminClickListener(this);
        menuList.add(item3);

        // Before any channel data has loaded, only the three filter items appear.
        if (null != channelData) {
            // 非频道管理员，不用显示禁言
            if (channelData.isOwner || channelData.isAdmin) {
                ActionItem item4 = new ActionItem();
                item4.text = getString(R.string.gw);
                item4.listener = new FilterGagClickListener(this);
                menuList.add(item4);
            }
        }

        menuDialog.setItems(menuList, true);
        menuDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    public void onEvent(Event event) {
        // Both event codes reload the first page with the current filter.
        if (null != event && "channel_member_admin".equals(event.source.name)) {
            switch (event.what) {
            case 1:
            case 2:
                requester.requestMemberList(channelId, filterType, callback);
                break;
            }
        }
    }
}
