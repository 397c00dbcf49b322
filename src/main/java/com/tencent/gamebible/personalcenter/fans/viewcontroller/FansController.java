/*
 * Fans list for uid. After the base view is built it sets the empty-state text and asks
 * FollowManager for the first page of fans. startRefresh and stopRefresh request again from the
 * current nextIndex. FansRequestCallback passes each response to handleResult, which turns server
 * entries into FANS items and appends them to items.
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
 * 描述: 关注我的列表
 */

public class FansController extends BaseFollowController {

    public static final String TAG = FollowListActivity.TAG;

    private ActivityRequestCallback callback = new FansRequestCallback(this, this);

    public FansController(long uid, PullToRefreshListView listView) {
        super(uid, listView, FollowType.FANS);
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        mEmptyText.setText(getActivity().getResources().getString(R.string.so));
        followManager.loadFansList(uid, nextIndex, callback);
    }

    @Override
    protected List<FollowItem> getHost() {
        return followManager.getFansList(uid);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        followManager.loadFansList(uid, nextIndex, callback);
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        followManager.loadFansList(uid, nextIndex, callback);
    }

    /**
     * Returns whether another page exists. For example, 20 entries with next index 40 store 40 and
     * return true, while next index -1 returns false. An empty page keeps the old nextIndex and
     * shows the empty view only on a refresh.
     */
    boolean handleResult(List<FollowUserItem> follows, int nextIndex, RequestType requestType) {
        boolean has = false;
        if (follows != null && follows.size() > 0) {
            List<FollowItem> list = new ArrayList<>();
            for (FollowUserItem bean : follows) {
                list.add(new FollowItem(bean, FollowType.FANS));
            }
            this.items.addAll(list);
            if (requestType == RequestType.Refresh) {
                // The fans list is marked read only on a refresh that returned results, using the
                // same callback.
                followManager.markFansRead(uid, callback);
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
