/*
 * Fragment showing a user's joined channels as icons under a header that names whose channels they
 * are and how many there are. onCreate2 wraps ChannelIconAdapter in an EmptyAwareAdapter with an
 * empty hint, then in a header and footer adapter. It shows any cached channels and requests a
 * refresh, whose results ChannelRequestCallback feeds back through updateChannels. The header is
 * built on the first updateChannels call, and tapping it opens the full channel page through
 * HeaderClickListener.
 */
package com.tencent.gamebible.personalcenter.channel.otherchannel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.app.base.EmptyAwareAdapter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.channel.mychannel.PersonalPindaoListPresenter;
import com.tencent.gamebible.personalcenter.channel.mychannel.PindaoBaseInfo;
import com.tencent.gamebible.personalcenter.post.EmptyHintAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.HeaderFooterListAdapter;

//其他人个人中心的我的频道列表
public class OtherChannelController extends BaseFragment {


    static final    String TAG         = OtherChannelController.class.getSimpleName();
    /**
     * Accumulated list owned by this fragment; ChannelRequestCallback clears it on refresh,
     * appends each page, then passes it back to updateChannels.
     */
    ArrayList<PindaoBaseInfo>                        channels   = new ArrayList<>();
    long                                             userId     = 0;
    /**
     * Passes this fragment both as the controller to update and as the Finishable the base
     * callback is tied to.
     */
    ActivityRequestCallback                          dataListener = new ChannelRequestCallback(this, this);
    /**
     * Null until initHeader runs, so ChannelRequestCallback may write to it only after
     * updateChannels has been called.
     */
    TextView                                         countView;
    private ChannelIconAdapter                       channelAdapter;
    private HeaderFooterListAdapter<EmptyAwareAdapter> wrapperAdapter;
    private PersonalPindaoListPresenter              channelManager;
    private View                                     headerView;

    public OtherChannelController(long userId) {
        this.userId = userId;
    }

    @Override
    public void onCreate2() {
        super.onCreate2();
        channelManager = new PersonalPindaoListPresenter(userId);
        channelAdapter = new ChannelIconAdapter(getActivity());
        EmptyHintAdapter emptyAdapter = null;
        // The wording of the empty hint depends on whether the shown user is the logged-in one.
        if (userId == LoginManager.getInstance().getCurrentUserId()) {
            emptyAdapter = new EmptyHintAdapter(getActivity(), "你还没有加入任何频道", false);
        } else {
            emptyAdapter = new EmptyHintAdapter(getActivity(), "TA还没有加入任何频道", false);
        }

        EmptyAwareAdapter adapter = new EmptyAwareAdapter(getActivity(), channelAdapter, emptyAdapter);

        wrapperAdapter = new HeaderFooterListAdapter<>(adapter);
        wrapperAdapter.setFixedViewsVisible(false);
        setAdapter(wrapperAdapter);
        // Cached channels, when the presenter has any, are shown at once so the list is not blank
        // while the refresh runs; without them the header is not added until the first response.
        if (channelManager.getAllChannels() != null) {
            updateChannels(channelManager.getAllChannels());
        }
        ConditionalLog.debug(TAG, "onCreate..");

        channelManager.refreshAllChannels(dataListener);
    }

    private void initHeader() {
        // Built once; later calls keep the same header and count view.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.g2, null);
            if (userId == LoginManager.getInstance().getCurrentUserId()) {
                ((TextView) headerView.findViewById(R.id.g8)).setText("我的频道");
            } else {
                ((TextView) headerView.findViewById(R.id.g8)).setText("TA的频道");

            }
            countView = (TextView) headerView.findViewById(R.id.u4);

            headerView.setOnClickListener(new HeaderClickListener(this));
        }
    }

    void updateChannels(List<PindaoBaseInfo> channels) {
        initHeader();
        // The containsHeader check stops a second copy of the header being added each time a page
        // arrives.
        if (!wrapperAdapter.containsHeader(headerView)) {
            wrapperAdapter.addHeader(headerView);
        }
        // A null list leaves the count and clickability as they were, but it is still passed to
        // setItems.
        if (channels != null) {
            countView.setText("( " + channels.size() + " )");
            // An empty list makes the header unclickable, so the full channel page cannot be
            // opened with nothing in it.
            if (channels.isEmpty()) {
                headerView.setClickable(false);
            } else {
                headerView.setClickable(true);
            }

        }
        channelAdapter.setItems(channels);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        ConditionalLog.debug(TAG, "onRefresh");
        // Pull to refresh reuses the same listener, so its result clears and reloads the
        // accumulated list.
        channelManager.refreshAllChannels(dataListener);
    }

}
