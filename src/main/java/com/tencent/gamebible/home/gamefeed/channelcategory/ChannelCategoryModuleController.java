/*
 * Builds the module strip on a game page by inflating its layout, hiding the strip and its
 * companion view, and asking ChannelCategoryRequester for the module types. ModuleListCallback
 * later fills adapter and shows or hides both views. It does this by reading the package-visible
 * fields layout, adapter and emptyView directly, so they are all set before the first request is
 * sent.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.home.gamefeed.GameInfo;
import com.tencent.gamebible.home.gamefeed.channelcategory.widget.DynamicAverageLayout;

import java.util.List;

import unnamed.RecordInfo;
import unnamed.RefreshableViewController;

public class ChannelCategoryModuleController extends RefreshableViewController implements Finishable {

    DynamicAverageLayout layout;
    ChannelCategoryModuleAdapter adapter;
    View emptyView;

    /**
     * Built at field initialisation with this controller acting as both the target and the
     * Finishable.
     */
    private ActivityRequestCallback<List<RecordInfo>> callback = new ModuleListCallback(this, this);
    private ChannelCategoryRequester requester;
    private long gameId;
    private GameInfo gameInfo;

    public ChannelCategoryModuleController(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        this.gameId = gameInfo.gameId;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        inflateView(R.layout.bf);
        getHost();
    }


    private void getHost() {

        layout = (DynamicAverageLayout) findView(R.id.jz);
        // Both views start hidden until ModuleListCallback decides whether there are enough
        // entries to show.
        layout.setVisibility(View.GONE);
        emptyView = findView(R.id.k0);
        emptyView.setVisibility(View.GONE);

        // adapter and requester are first created here, so startRefresh depends on onCreate2
        // having run.
        adapter = new ChannelCategoryModuleAdapter(getActivity(), gameInfo);
        requester = new ChannelCategoryRequester();
        requester.requestModuleTypes(gameId, callback);
    }

    @Override
    public void startRefresh() {
        requester.requestModuleTypes(gameId, callback);
    }

}
