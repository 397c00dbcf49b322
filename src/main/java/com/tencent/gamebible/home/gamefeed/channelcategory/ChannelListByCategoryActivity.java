/*
 * Opens a full-screen list of the channels in one category of a game. start packs the game id and
 * category type into the intent. onCreate reads them back, sets the action bar title from the
 * type, and hands both values to a ChannelListByCategoryController that loads and shows the list.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class ChannelListByCategoryActivity extends RefreshableListUIActivity {

    private long gameId;
    private int categoryType;

    /**
     * ChannelCategoryModuleAdapter calls this with a module index of 5 or 6 as type.
     */
    public static void start(Context ctx, long gameId, int type) {
        Intent intent = new Intent(ctx, ChannelListByCategoryActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("category_type", type);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bh);

        // The extras must be read before the title and controller use gameId and categoryType.
        readIntentExtras();
        updateTitle();
        initView();
    }

    private void updateTitle() {
        // Types 3 and 4 share one title, and any other type leaves the action bar title unchanged.
        switch (categoryType) {
            case 3:
            case 4: {
                setActionBarTitle("打卡频道");
                break;
            }
            case 5: {
                setActionBarTitle("视频集锦");
                break;
            }
            case 6: {
                setActionBarTitle("交友频道");
                break;
            }
            default:
                break;
        }
    }

    private void readIntentExtras() {
        // Missing extras default to 0, a type that gets neither a title nor a header image.
        gameId = getIntent().getLongExtra("game_id", 0);
        categoryType = getIntent().getIntExtra("category_type", 0);
    }

    private void initView() {
        PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.k3);
        setupListView(listView);
        listView.setEmptyViewEnable(false);

        // The controller is added as a data source, and its own onCreate2 creates the adapter and
        // starts loading.
        addDataSource(new ChannelListByCategoryController(gameId, categoryType));
    }
}
