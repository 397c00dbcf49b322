/*
 * Fragment listing a user's joined channels in a vertical RecyclerView, or an empty layout when
 * there are none. onCreate2 inflates and binds the layout, shows the presenter's cached joined
 * channels, then starts a refresh. startRefresh fetches the first page and stopRefresh asks for
 * the next, and both answer through dataListener. Each result rebuilds the adapter and layout
 * manager from the full list. Row taps go to ChannelRecyclerClickListener.
 */
package com.tencent.gamebible.personalcenter.channel.otherchannel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.personalcenter.channel.mychannel.PersonalPindaoListPresenter;
import com.tencent.gamebible.personalcenter.channel.mychannel.PindaoBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 显示其他人的频道列表
 */

public class OtherPersonChannelViewController extends BaseViewFragment {

    @Bind(R.id.u6)
    RecyclerView recyclerView;
    @Bind(R.id.es)
    LinearLayout                         emptyLayout;
    /**
     * Replaced on every non-empty result; dataListener reads its channels to keep what is already
     * shown when a further page arrives.
     */
    private ChannelRecyclerAdapter       adapter;
    private PersonalPindaoListPresenter channelManager;
    private long userId;
    /**
     * Shows the joined channels: a refresh replaces those shown, a further page is added below them.
     */
    ActivityRequestCallback<List<PindaoBaseInfo>> dataListener = new ActivityRequestCallback<List<PindaoBaseInfo>>(this) {
        @Override
        protected void handleResult(int seqNo, RequestType type, List<PindaoBaseInfo> result, Object... extra) {
            // Before anything is shown the adapter is null, so a first page is used as it is.
            if (type != RequestType.Refresh && adapter != null) {
                // Prepends the shown channels into the result list itself: with 10 shown and a
                // page of 5, showChannels gets 15 with the old 10 first.
                result.addAll(0, adapter.channels);
            }
            showChannels(result);
        }
    };

    @Override
    protected void onDestroy2() {
        // Unregisters this fragment from EventCenter when it is destroyed.
        EventCenter.getInstance().unregister(this);
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        inflateView(R.layout.l5);
        ButterKnife.bind(this, getView());
        channelManager = new PersonalPindaoListPresenter(userId);
        // Cached joined channels fill the list before the network refresh answers.
        showChannels(channelManager.getJoinedChannels());
        startRefresh();
    }

    //刷新频道列表
    @Override
    public void startRefresh() {
        super.startRefresh();
        channelManager.refreshJoinedChannels(dataListener);
    }

    private void showChannels(List<PindaoBaseInfo> list) {

        // A null or empty list hides the recycler and shows the empty layout but leaves the
        // previous adapter in the field, so a later page still prepends that adapter's channels.
        if (list != null && !list.isEmpty()) {
            adapter = new ChannelRecyclerAdapter(getActivity(), list);
            recyclerView.setAdapter(adapter);
            // A new vertical layout manager is set together with each new adapter.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // Ending a refresh here requests the next page of joined channels, which dataListener
        // appends after those already shown.
        channelManager.loadMoreJoinedChannels(dataListener);
    }

    //频道列表适配器
    static public class ChannelRecyclerAdapter extends RecyclerView.Adapter {

        /**
         * Package-visible so that dataListener and ChannelRecyclerClickListener can read it.
         */
        List<PindaoBaseInfo> channels = new ArrayList<>();
        private Context context;

        public ChannelRecyclerAdapter(Context context, List<PindaoBaseInfo> list) {
            this.context = context;
            // Copies the given list, so later changes to the caller's list do not reach the
            // adapter; a null or empty list leaves it empty.
            if (list != null && !list.isEmpty()) {
                this.channels.clear();
                this.channels.addAll(list);
            }
        }

        public ChannelRecyclerHolder createHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent for layout parameters but without attaching, because the
            // RecyclerView adds the row itself.
            ChannelRecyclerHolder holder = new ChannelRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.gy, parent, false));
            return holder;
        }

        public void bindHolder(ChannelRecyclerHolder holder, final int position) {

            // Set again on every bind, so a recycled row reports its current position.
            holder.itemView.setOnClickListener(new ChannelRecyclerClickListener(this, position));
            // Rows with a null channel or base info keep whatever icon and name the recycled view
            // last showed.
            if (channels.get(position) != null && channels.get(position).gettPindaoBaseInfo() != null) {
                holder.iconView.loadImage(channels.get(position).gettPindaoBaseInfo().sIcon);
                holder.nameView.setText(channels.get(position).gettPindaoBaseInfo().sName);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ChannelRecyclerHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }

        class ChannelRecyclerHolder extends RecyclerView.ViewHolder {
            ChannelIconImageView    iconView;
            TextView                nameView;

            /**
             * Looks up the icon and name views once per holder.
             */
            public ChannelRecyclerHolder(View itemView) {
                super(itemView);
                iconView = (ChannelIconImageView) itemView.findViewById(R.id.zn);
                nameView = (TextView) itemView.findViewById(R.id.ze);
            }
        }
    }
}
