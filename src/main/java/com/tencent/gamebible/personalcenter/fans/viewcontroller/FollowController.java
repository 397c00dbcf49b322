/*
 * Followed-users list for uid. After the base view is built it sets its own empty-state text and
 * asks FollowManager for the first page. startRefresh and stopRefresh request again from the
 * current nextIndex, and FollowListCallback is the callback handed to each request.
 */
package com.tencent.gamebible.personalcenter.fans.viewcontroller;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.FollowUserItem;
import com.tencent.gamebible.personalcenter.fans.FollowListActivity;
import com.tencent.gamebible.personalcenter.fans.FollowListActivity.FollowType;
import com.tencent.gamebible.personalcenter.fans.model.FollowItem;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 ：我的关注view
 */
public class FollowController extends BaseFollowController {

    public static final String TAG = FollowListActivity.TAG;

    private ActivityRequestCallback callback = new FollowListCallback(this, this);

    public FollowController(long uid, PullToRefreshListView listView) {
        super(uid, listView, FollowType.FOLLOW);

    }

    @Override
    protected void onCreate2() {
        // The empty text can only be set after super.onCreate2, which binds mEmptyText in
        // buildView.
        super.onCreate2();
        mEmptyText.setText(getActivity().getResources().getString(R.string.sr));
        followManager.loadFollowList(uid, nextIndex, callback);
    }

    @Override
    protected List<FollowItem> getHost() {
        return followManager.getFollowList(uid);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        followManager.loadFollowList(uid, nextIndex, callback);
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        followManager.loadFollowList(uid, nextIndex, callback);
    }

    /**
     * Converts server entries to FOLLOW items and appends them to items. It returns true unless
     * the server sent next index -1; for example, next index 30 stores 30 and returns true. An
     * empty page leaves nextIndex as it was and shows the empty view only on a refresh.
     */
    boolean handleResult(List<FollowUserItem> follows, int nextIndex, RequestType requestType) {
        boolean has = false;
        if (follows != null && follows.size() > 0) {
            List<FollowItem> list = new ArrayList<>();
            for (FollowUserItem bean : follows) {
                list.add(new FollowItem(bean, FollowType.FOLLOW));
            }
            this.items.addAll(list);
            if (requestType == RequestType.Refresh) {
                hideEmptyView();
            }
            this.nextIndex = nextIndex;
            has = (nextIndex != -1);
        } else {
            if (requestType == RequestType.Refresh) {
                showEmptyView();
            }
        }
        return has;
    }
}
