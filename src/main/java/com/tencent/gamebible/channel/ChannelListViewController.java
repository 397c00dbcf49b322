/*
 * Screen listing the channels of one topic, with a header that shows the topic's title and
 * background image. The intent supplies the topic ID, and a posted RefreshRunnable then starts the
 * first refresh. PageLoader sends page requests of 20 items, and PageRequestCallback fills the
 * shared adapter and stores nextIndex for the next page. Join buttons in rows call the server
 * through ChannelInfoManager. Events about channels joined or left elsewhere update the matching
 * row's flag and redraw the list.
 */
package com.tencent.gamebible.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableCommonListViewActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TSpecialSubjectPageReq;
import com.tencent.gamebible.jce.GameBible.TSpecialSubjectPageRsp;
import com.tencent.gamebible.jce.GameBible.TSpecialSubjectPindaoInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pictext.ViewHolderAdapter;

import unnamed.AccessReportManager;
import unnamed.ChannelInfoManager;
import unnamed.ViewBinder2;

public class ChannelListViewController extends RefreshableCommonListViewActivity.ViewController implements EventReceiver {

    /**
     * Topic ID from the launching intent; it defaults to 0 when the extra is absent.
     */
    int topicId;

    /**
     * Created once, on the first intent; refresh and load-more do nothing while it is null.
     */
    PageLoader pageLoader;

    /**
     * Stays null until createAdapter runs. onEvent, ItemClickListener and both callbacks read it
     * directly.
     */
    ViewHolderAdapter<TSpecialSubjectPindaoInfo> adapter;

    @Bind(R.id.it)
    GameBibleAsyncImageView backgroundView;

    @Override
    protected void onCreate2() {
        super.onCreate2();
        listView.setEmptyViewEnable(false);
        View headerView = View.inflate(getHostActivity(), R.layout.cs, null);
        ViewBinder2.bind(this, headerView);
        // The header is added as non-selectable but still counts in list positions, which is why
        // ItemClickListener subtracts the header count.
        listView.getInnerListView().addHeaderView(headerView, null, false);
        listView.getInnerListView().setOnItemClickListener(new ItemClickListener(this));

        // Subscribes to the join/exit event with what-codes 1 and 2, which onEvent handles.
        EventCenter.getInstance().addObserver(this, "join_or_exit_channel", 1, 2);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Unregisters so events stop reaching this controller after it is destroyed.
        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    public void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        topicId = intent.getIntExtra("ext_topic_id", 0);
        if (pageLoader == null) {
            pageLoader = new PageLoader();
        }
        // The first load is posted rather than run inline. RefreshRunnable shows the loading
        // indicator before calling startRefresh.
        ThreadPool.post(new RefreshRunnable(this));
    }

    ActivityRequestCallback<TSpecialSubjectPageRsp> createPageCallback(RefreshableCommonListViewActivity activity) {
        // Passes null as the Finishable; the activity argument is used by the list-activity
        // callback base.
        return new PageRequestCallback(this, null, activity);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        if (pageLoader != null) {
            // Resets the page cursor to 0 and requests the first page.
            pageLoader.refresh(topicId, createPageCallback(getHostActivity()));
        }
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        if (pageLoader != null) {
            // Requests the page that starts at the nextIndex stored from the last response.
            pageLoader.loadMore(topicId, createPageCallback(getHostActivity()));
        }
    }

    @Override
    public String getViewTitle() {
        return "";
    }

    @Override
    public ListAdapter createAdapter() {
        // Built lazily once, so every caller shares one adapter instance.
        if (adapter == null) {
            adapter = new ChannelListAdapter(this, getHostActivity(), R.layout.ct);
        }
        return adapter;
    }

    public static void launch(Context context, int topicId) {
        Bundle params = new Bundle();
        params.putInt("ext_topic_id", topicId);
        // The topic ID travels under "ext_topic_id", the key that onIntentReceived reads back.
        launch(context, params, ChannelListViewController.class);
    }

    // Keeps the join button in sync when a channel is joined (1) or left (2) elsewhere.
    @Override
    public void onEvent(Event event) {
        // Ignores events once the host is finishing, so a closing screen's list is left as it is.
        if (isFinishing()) {
            return;
        }
        if (! "join_or_exit_channel".equals(event.source.name)) {
            return;
        }
        long channelId = 0;
        if (event.params != null && event.params.length > 0) {
            channelId = (Long) event.params[0];
        }

        switch (event.what) {
            case 1:
            case 2:
                // params[0] must be a boxed Long, or the cast throws.
                if (event.params != null && event.params.length > 0) {
                    channelId = (Long) event.params[0];
                }
                // For example, what=2 with params[0]=5L sets the flag of the first row whose
                // pindaoId is 5 to false. The redraw then makes its join button visible again.
                for (int i = 0; i < adapter.getCount(); i ++) {
                    TSpecialSubjectPindaoInfo info = adapter.getItem(i);
                    if (info.pindaoId == channelId) {
                        info.addPindaoFlag = event.what == 1;
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Row view holder, bound from a row view by ViewBinder2 and filled by bindItem.
     */
    class VHImpl extends ViewHolderAdapter.ViewHolder<TSpecialSubjectPindaoInfo> {

        /**
         * Gives JoinChannelCallback a path to the controller's adapter and host activity.
         */
        final ChannelListViewController outer = ChannelListViewController.this;

        @Bind(R.id.fc)
        ChannelIconImageView gameIcon;

        @Bind(R.id.ft)
        TextView gameName;

        @Bind(R.id.pk)
        Button btnJoin;

        @Bind(R.id.pl)
        TextView recommendTips;

        /**
         * Last position bound to this holder. Holders are reused, so join acts on the row
         * currently shown.
         */
        int position = 0;

        @OnClick(R.id.pk)
        void join() {
            TSpecialSubjectPindaoInfo info = adapter.getItem(position);
            if (info.addPindaoFlag) {
                return;
            }
            getHostActivity().showLoading();
            AccessReportManager.getBeaconReporter().reportCustomEventProps(
                    "discover_topic",
                    "channel_join_button",
                    AccessReportManager.PropertiesBuilder.create()
                            .addLong("account", LoginManager.getInstance().getCurrentUserId())
                            .addLong("channel_id", info.pindaoId)
                            .addString("module_id", "频道专栏页")
                            .build()
            );
            new ChannelInfoManager().joinChannel(info.pindaoId, new JoinChannelCallback(this, getHostActivity(), info));
        }

        @Override
        public void bindItem(ArrayAdapter adapter, int position, TSpecialSubjectPindaoInfo item) {
            this.position = position;
            gameIcon.loadImage(item.pindaoIcon);
            gameName.setText(item.pindaoName);
            recommendTips.setText(item.recommendation);
            // The join button is hidden for joined channels, so flag changes become visible only
            // after notifyDataSetChanged.
            if (item.addPindaoFlag) {
                btnJoin.setVisibility(View.GONE);
            } else {
                btnJoin.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Request manager for topic pages, using command 2057.
     */
    public static class PageLoader extends RequestManager {

        /**
         * Private, so only the enclosing controller can create it.
         */
        private PageLoader() {}

        /**
         * Offset of the next page. PageRequestCallback copies it from each response, and -1 marks
         * that no further page exists.
         */
        int nextIndex;

        public void refresh(int topicId, ActivityRequestCallback callback) {
            nextIndex = 0;
            refreshRequest(buildRequest(0, topicId), callback);
        }

        Request buildRequest(int index, int topicId) {
            TSpecialSubjectPageReq req = new TSpecialSubjectPageReq();
            req.index = index;
            // Each request asks for at most 20 channels starting at index.
            req.pageSize = 20;
            req.specialSubjectId = topicId;
            return BuiltRequest.Builder.create(2057)
                    .setBodyClass(TSpecialSubjectPageRsp.class)
                    .setBody(req)
                    .build();
        }

        public void loadMore(int topicId, ActivityRequestCallback callback) {
            loadMoreRequest(buildRequest(nextIndex, topicId), callback);

        }

        @Override
        protected void onRequestSuccess(RequestType requestType, int cmd, Request request, ProtocolResponse response) {
            switch (cmd) {
                // Only command 2057 is dispatched; the response data is passed both as the result
                // and as the first custom parameter.
                case 2057:
                    dispatchResult(cmd, request, response.getData(),
                            new Object[]{response.getData()});
                    break;
            }
        }

        @Override
        protected void onRequestFailure(RequestType requestType, int cmd, Request request, ProtocolResponse response) {
            // Failures of any command forward the server code and message to the callback's error
            // path.
            dispatchError(cmd, request, response.getCode(), response.getMessage());
        }
    }



    @Override
    public String getPageName() {
        // Same name as the beacon event page used in join.
        return "discover_topic";
    }
}
