/*
 * Loads and shows the channels of one channel type in a list with a banner header. onCreate2 and
 * startRefresh request the type's channels, and stopRefresh requests the next 10 other-game
 * channels starting from nextIndex. handleResponse turns a response into ChannelTypeBriefInfo
 * rows, titled by game name for followed games and by a fixed heading for other games. It appends
 * them to channels and passes the whole list to the adapter. nextIndex and channels are shared
 * across responses, and channels is emptied only by clearChannels.
 */
package com.tencent.gamebible.channel.type;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.type.model.ChannelTypeBriefInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TGetPindaoByTypeRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoBriefInfo;
import com.tencent.gamebible.medal.MyMedalActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;
import unnamed.NamedItem;
import unnamed.PindaoDataManager;

public class ChannelTypeController extends BaseFragment {

    @Bind(R.id.pn) GameBibleAsyncImageView mChannelTypeIcon;
    private View headerView;
    public static final String TAG = MyMedalActivity.TAG;
    ChannelTypeAdapter adapter;
    private HeaderFooterListAdapter<ChannelTypeAdapter> headerAdapter;
    private int channelTypeId;
    /**
     * Offset of the next other-game page, set from each response; -1 means no more pages remain.
     */
    int nextIndex = 0;
    private PindaoDataManager channelRequest = PindaoDataManager.getInstance();
    List<ChannelTypeBriefInfo> channels = new ArrayList<ChannelTypeBriefInfo>();
    private ActivityRequestCallback callback = new ChannelTypeRequestCallback(this, this);
    public ChannelTypeController(int channelTypeId) {
        super();
        this.channelTypeId = channelTypeId;
    }
    @Override
    protected void onCreate2() {
        super.onCreate2();
        setupViews();
        channelRequest.requestPindaoByType(callback, channelTypeId);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        channelRequest.requestPindaoByType(callback, channelTypeId);
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // 分页加载更多游戏频道
        channelRequest.requestOtherGamePindao(callback, channelTypeId, nextIndex, 10);
    }

    /**
     * The header must be bound before setForeground is called on mChannelTypeIcon, because
     * ButterKnife.bind is what assigns that field from headerView.
     */
    private void setupViews() {
        adapter = new ChannelTypeAdapter(getActivity(), (NamedItem) getActivity(), channelTypeId);
        headerAdapter = new HeaderFooterListAdapter<ChannelTypeAdapter>(adapter);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.cv, null);
        ButterKnife.bind(this, headerView);
        headerAdapter.addHeader(headerView);
        headerAdapter.setFixedViewsVisible(true);
        mChannelTypeIcon.setForeground(null);
        setAdapter(headerAdapter);
    }

    /**
     * Returns whether more other-game channels remain. A null response clears the adapter and
     * returns false.
     */
    boolean handleResponse(TGetPindaoByTypeRsp rsp) {
        boolean hasMore = false;
        if (rsp != null) {
            nextIndex = rsp.other_game_next_index;
            hasMore = nextIndex != -1;
            if (!TextUtils.isEmpty(rsp.pindao_type_banner_icon)) {
                // An empty banner hides only the icon and leaves the header view's visibility as
                // it was.
                headerView.setVisibility(View.VISIBLE);
                mChannelTypeIcon.setVisibility(View.VISIBLE);
                mChannelTypeIcon.loadImage(rsp.pindao_type_banner_icon);
            } else {
                mChannelTypeIcon.setVisibility(View.GONE);
            }

            if (rsp.follow_game_pindao != null && rsp.follow_game_pindao.size() > 0) {
                // Followed channels arrive as one inner list per game, and null or empty inner
                // lists are skipped. Each brief takes its game name as title, so the adapter heads
                // each game's group with that name.
                for (List<TPindaoBriefInfo> item : rsp.follow_game_pindao) {
                    if (item != null && item.size() > 0) {
                        for (TPindaoBriefInfo brief : item) {
                            ChannelTypeBriefInfo info = new ChannelTypeBriefInfo();
                            info.pindaoInfo = brief;
                            info.title = brief.gameName;
                            channels.add(info);
                        }
                    }
                }
            }

            if (rsp.other_game_pindao != null && rsp.other_game_pindao.size() > 0) {
                for (TPindaoBriefInfo brief : rsp.other_game_pindao) {
                    ChannelTypeBriefInfo info = new ChannelTypeBriefInfo();
                    info.pindaoInfo = brief;
                    // All other-game channels share this title, so they fall under a single
                    // heading after the followed groups.
                    info.title = "更多频道";
                    channels.add(info);
                }
            }
            // The adapter gets the full accumulated list, so rows from earlier responses stay
            // ahead of the new ones.
            adapter.setItems(channels);
        } else {
            adapter.setItems(null);
        }
        return hasMore;
    }

    final void clearChannels() {
        if (channels != null && channels.size() >0) {
            channels.clear();
        }
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();

        clearChannels();
    }
}
