/*
 * Screen for one channel type. start passes the type id and name as extras, and onCreate reads
 * them back and builds the list page. A ChannelTypeController, added as data source, loads the
 * channels for that id.
 */
package com.tencent.gamebible.channel.type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class ChannelTypeActivity extends RefreshableListUIActivity {
    public static final String TAG = com.tencent.gamebible.channel.type.ChannelTypeActivity.class.getSimpleName();
    @Bind(R.id.pm) PullToRefreshListView mListView;
    private int channelTypeId;
    private String channelTypeName;


    public static void start(Context context, int channelTypeId, String channelTypeName) {
        Intent intent = new Intent(context, com.tencent.gamebible.channel.type.ChannelTypeActivity.class);
        intent.putExtra("channel_type_id", channelTypeId);
        intent.putExtra("channel_type_name", channelTypeName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayoutMode(0);
        Intent intent = getIntent();
        // A missing id falls back to 0, and a missing name falls back to null.
        channelTypeId = intent.getIntExtra("channel_type_id", 0);
        channelTypeName = intent.getStringExtra("channel_type_name");
        setContentView(R.layout.cu);
        initViews();
    }

    private void initViews() {
        // Binding needs the layout set by setContentView in onCreate; if called earlier, mListView
        // would not be found.
        ButterKnife.bind(this);
        setupListView(mListView);
        // The title is the channel type name followed by a fixed suffix.
        setActionBarTitle(channelTypeName+"频道推荐");
        getListView().setMode(3);
        ChannelTypeController controller = new ChannelTypeController(channelTypeId);
        addDataSource(controller);
    }

    @Override
    public String getPageName() {
        return "ChannelType";
    }
}
