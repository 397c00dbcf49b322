/*
 * Presents one user's followed-game list. On creation it first shows the cached label list from
 * PersonInfoRequest, then requests fresh data, and FollowedGameRequestCallback writes the result
 * into the adapter. It listens on the event center for login changes and for channel and game
 * follow changes, and refreshes on them. A login also swaps in a new PersonInfoRequest for the
 * now-current user. The callback reads the adapter and dataManager fields directly, so onCreate2
 * must run before any refresh.
 */
package com.tencent.gamebible.personalcenter.followedgame;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfoRequest;

import java.util.List;

public class FollowedGameListFragment extends BaseFragment implements EventReceiver {

    /**
     * Replaced on login, so the callback's hasMore check reads the request object of the current
     * user.
     */
    PersonInfoRequest dataManager;
    /**
     * This fragment is passed both as the owner that receives results and as the Finishable given
     * to the base callback.
     */
    ActivityRequestCallback<List<LabelInfo>> callback = new FollowedGameRequestCallback(this, this);
    FollowedGameAdapter adapter;

    private long userId = 0;

    public FollowedGameListFragment(long userId) {
        this.userId = userId;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();

        dataManager = new PersonInfoRequest(userId);

        adapter = new FollowedGameAdapter(getActivity());
        setAdapter(adapter);

        // 绑定缓存数据
        adapter.setItems(dataManager.getLabelList());
        adapter.notifyDataSetChanged();

        // 拉取网络最新数据
        startRefresh();

        // 监听登录状态变化
        EventCenter.getInstance().register(this, "login_manager", 1, 3);
        // 监听频道关注状态变更
        EventCenter.getInstance().register(this, "tag_state_changed", 1, 3);
        // 监听游戏关注状态变更
        EventCenter.getInstance().register(this, "follow_game_event", 1, 2);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();

        // userId is passed again along with the callback. The reply goes to
        // FollowedGameRequestCallback, which fills the adapter and ends the refresh state.
        dataManager.refreshLabelList(callback, userId);
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // Drops the replies of the requests this fragment made.
        RequestManager.cancelAll(this);
    }

    @Override
    public void onEvent(Event event) {
        // Login code 1 loads the list of the newly logged-in user with a fresh request object.
        // Example: switching to user 42 sets userId to 42, builds PersonInfoRequest(42) and
        // refreshes. Code 3 only resets userId to 0 and keeps both the shown list and the old
        // dataManager.
        if ("login_manager".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    userId = LoginManager.getInstance().getCurrentUserId();
                    dataManager = new PersonInfoRequest(userId);
                    startRefresh();
                    break;
                case 3:
                    userId = 0;
                    break;
                default:
                    break;
            }
        } else if ("tag_state_changed".equals(event.source.name)) {
            // Codes 1 and 3 of a channel follow change, and codes 1 and 2 of a game follow change,
            // each reload the whole list. Any other code is ignored.
            switch (event.what) {
                case 1:
                case 3:
                    startRefresh();
                    break;
                default:
                    break;
            }
        } else if ("follow_game_event".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                case 2:
                    startRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy2() {
        // Unregisters this receiver so that follow and login events stop reaching the destroyed
        // fragment.
        EventCenter.getInstance().unregister(this);
    }
}
