/*
 * Runs follow and unfollow commands, pages through follower and following lists, and handles
 * new-follower pushes through one shared instance. Each public request method builds a request and
 * sends it as a refresh or load-more. The base class then calls onRequestSuccess or
 * onRequestFailure, which forward the outcome by command id. Follow and unfollow outcomes are also
 * broadcast on a "follow" event source. Successful list pages are written to a per-uid cache table
 * that getFollowList and getFansList read back. Push payloads either notify the registered
 * listener or go to GbXgPushManager, depending on whether the app is in the foreground.
 */
package com.tencent.gamebible.personalcenter.bussiness;

import com.tencent.component.ComponentContext;
import com.tencent.component.app.AppActivityManager;
import com.tencent.component.event.EventSource;
import com.tencent.component.utils.JceUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.FollowUserItem;
import com.tencent.gamebible.jce.GameBible.TGetBeFollowUserListRsp;
import com.tencent.gamebible.jce.GameBible.TGetFollowUserListRsp;
import com.tencent.gamebible.jce.GameBible.TNewFansPushInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.fans.FollowListActivity;
import com.tencent.gamebible.personalcenter.fans.model.FansItemBean;
import com.tencent.gamebible.personalcenter.fans.model.FollowItem;
import com.tencent.gamebible.personalcenter.fans.model.FollowItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BeFollowUserListRequest;
import unnamed.CancelFollowUserRequest;
import unnamed.ConditionalLog;
import unnamed.Selector;
import unnamed.EmptyRequest;
import unnamed.EntityDao;
import unnamed.FollowUserListRequest;
import unnamed.FollowUserRequest;
import unnamed.GbXgPushManager;
import unnamed.LegacyLog;
import unnamed.WnsPushListener;
import unnamed.WnsPushManager;

public class FollowManager extends RequestManager implements WnsPushListener {
    public static final String TAG = FollowManager.class.getSimpleName();

    /**
     * Each cache table holds one row per uid, and each row carries a whole list of FollowItem;
     * cacheFollowList and cacheFansList delete before writing to keep it that way.
     */
    private EntityDao<FollowItemBean> followDao;
    private EntityDao<FansItemBean> fansDao;

    /**
     * The field is volatile so that the double-checked locking in getInstance never hands out a
     * partly built instance.
     */
    private static volatile FollowManager instance = null;

    /**
     * Broadcasts follow outcomes as event types: 1 means follow succeeded, 2 follow failed, 3
     * unfollow succeeded, 4 unfollow failed. The followed user's uid is the argument.
     */
    private FollowEventListener followEventListener;

    /**
     * Event source named "follow"; its notifyEvent only forwards to the base class, so
     * FollowManager can raise events through it.
     */
    private static class FollowEventListener extends EventSource {
        public FollowEventListener() {
            super("follow");
        }

        @Override
        public void notifyEvent(int type, Object... args) {
            super.notifyEvent(type, args);
        }
    }

    /**
     * Private so that getInstance is the only way to create the manager and its two cache tables.
     */
    private FollowManager() {
        followDao = new EntityDao<>(FollowItemBean.class);
        fansDao = new EntityDao<>(FansItemBean.class);
        followEventListener = new FollowEventListener();
    }

    /**
     * The first check skips the lock once the instance exists; the second check, made under the
     * class lock, stops two threads that both saw null from each creating a manager.
     */
    public static FollowManager getInstance() {
        if (instance == null) {
            synchronized (FollowManager.class) {
                if (instance == null) {
                    instance = new FollowManager();
                }
            }
        }

        return instance;
    }

    /**
     * Always sent as a refresh. The outcome arrives through onRequestSuccess or onRequestFailure,
     * which also raise event 1 or 2.
     */
    public void followUser(long uid, ActivityRequestCallback callback) {
        FollowUserRequest request = new FollowUserRequest(uid);
        refreshRequest(request, callback);
    }

    /**
     * Mirrors followUser; the outcome raises event 3 or 4.
     */
    public void cancelFollowUser(long uid, ActivityRequestCallback callback) {
        CancelFollowUserRequest request = new CancelFollowUserRequest(uid);
        refreshRequest(request, callback);
    }

    /**
     * Pages hold 15 users. An index of 0 reloads from the start and any positive index continues
     * from that offset. A negative index sends nothing, so the callback is never called.
     */
    public void loadFansList(long uid, int index, ActivityRequestCallback callback) {
        BeFollowUserListRequest request = new BeFollowUserListRequest(uid, index, 15);

        if (index == 0) { // 刷新 （refresh）
            refreshRequest(request, callback);
        } else if (index > 0) { // 加载更多（loadMore）
            loadMoreRequest(request, callback);
        }
    }

    /**
     * Same paging rules as loadFansList: 15 per page, 0 refreshes, a positive index loads more,
     * and a negative index sends nothing.
     */
    public void loadFollowList(long uid, int index, ActivityRequestCallback callback) {
        FollowUserListRequest request = new FollowUserListRequest(uid, index, 15);

        if (index == 0) { // 刷新 （refresh）
            refreshRequest(request, callback);
        } else if (index > 0) { // 加载更多（loadMore）
            loadMoreRequest(request, callback);
        }
    }

    // 粉丝页面拉取使用
    public void markFansRead(long uid, ActivityRequestCallback callback) {
        // Only the logged-in user's own fans can be marked read. For any other uid no request is
        // sent and the callback is never invoked.
        if (uid == LoginManager.getInstance().getCurrentUserId()) {
            EmptyRequest request = new EmptyRequest();
            refreshRequest(request, callback);
        }
    }

    /**
     * Dispatches to the callback before caching or raising events, so callers get the result even
     * if a later cache write fails. Command ids not listed here are ignored on success.
     */
    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        switch (cmdId) {
            case 860:
                dispatchResult(cmdId, request, ((FollowUserRequest) request).uid);
                // Event 1 carries the uid taken from the original request, not from the response.
                followEventListener.notifyEvent(1, ((FollowUserRequest) request).uid);
                break;

            case 861:
                dispatchResult(cmdId, request, ((CancelFollowUserRequest) request).uid);
                followEventListener.notifyEvent(3, ((CancelFollowUserRequest) request).uid);
                break;

            case 864:
                TGetFollowUserListRsp followRsp = (TGetFollowUserListRsp) response.getData();
                dispatchResult(cmdId, request, followRsp);
                // Every successful page, later pages included, replaces the uid's cached row with
                // just that page's users.
                cacheFollowList(((FollowUserListRequest) request).uid, followRsp);
                break;
            case 863:
                TGetBeFollowUserListRsp fansRsp = (TGetBeFollowUserListRsp) response.getData();
                dispatchResult(cmdId, request, fansRsp);
                cacheFansList(((BeFollowUserListRequest) request).uid, fansRsp);
                break;
            // 上报主页拉取到粉丝后，是否已查看粉丝
            case 866:
                ConditionalLog.debug(TAG, "fans report");
                dispatchResult(cmdId, request, null, new Object[0]);
                break;
        }
    }

    /**
     * Command ids 860 and 861 first raise failure events 2 and 4. Every failed command, list
     * requests included, then reaches dispatchError.
     */
    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        switch (cmdId) {
            case 860:
                followEventListener.notifyEvent(2, ((FollowUserRequest) request).uid);
                break;
            case 861:
                followEventListener.notifyEvent(4, ((CancelFollowUserRequest) request).uid);
                break;
        }
        dispatchError(cmdId, request, response.getCode(), response.getMessage());
        LegacyLog.debug(TAG, String.format("protocal--cmd=%d,errorCode=%d,errMsg=%s,", cmdId, response.getCode(), response.getMessage()));
    }

    // 获得关注的人列表
    public List<FollowItem> getFollowList(long uid) {
        // Matches on the uid column. Because the cache writers delete before inserting, at most
        // one row should match, and its list is returned.
        Selector queryCondition = Selector.create();
        queryCondition.where("uid", "=", uid);
        List<FollowItemBean> cacheList = followDao.loadAll(queryCondition);
        List<FollowItem> followItems = null;
        // Returns null both when no row is cached and when the cached row has a null list, so
        // callers must check for null.
        if (cacheList != null && cacheList.size() > 0) {
            followItems = cacheList.get(0).list;
            if (followItems != null)
                ConditionalLog.debug(TAG, String.format("follow cache size=%d", followItems.size()));
        } else {
            ConditionalLog.debug(TAG, "follow cache sql seq failed!");
        }
        return followItems;
    }

    // 获得粉丝列表
    public List<FollowItem> getFansList(long uid) {
        // Same lookup as getFollowList but against the fans table. It returns null when nothing is
        // cached for the uid.
        Selector queryCondition = Selector.create();
        queryCondition.where("uid", "=", uid);
        List<FansItemBean> cacheList = fansDao.loadAll(queryCondition);
        List<FollowItem> followItems = null;
        if (cacheList != null && cacheList.size() > 0) {
            followItems = cacheList.get(0).list;
            if (followItems != null)
                ConditionalLog.debug(TAG, String.format("fans cache size=%d", followItems.size()));
        } else {
            ConditionalLog.debug(TAG, "fans cache sql seq failed!");
        }

        return followItems;
    }

    // 缓存关注列表
    private void cacheFollowList(long uid, TGetFollowUserListRsp rsp) {
        // An empty or missing response returns early, so the previously cached list for this uid
        // stays as it was.
        if (rsp == null || rsp.user_list == null || rsp.user_list.size() == 0) {
            return;
        }

        List<FollowItemBean> followBeans = new ArrayList<>();
        // The whole page is stored as a single row. For example, 15 users in the response become
        // one bean whose list has 15 FollowItem entries, each tagged FOLLOW.
        FollowItemBean bean = new FollowItemBean();
        bean.uid = uid;
        bean.list = new ArrayList<>();
        for (FollowUserItem item : rsp.user_list) {
            bean.list.add(new FollowItem(item, FollowListActivity.FollowType.FOLLOW));
        }

        followBeans.add(bean);

        // 先清空原有数据，保证bean表中最多只有一条关注数据
        followDao.delete(Selector.create("uid", "=", uid));

        // The rows for this uid were just deleted, so this writes the only row for the uid.
        followDao.replaceAll(followBeans);
    }

    // 缓存粉丝列表
    private void cacheFansList(long uid, TGetBeFollowUserListRsp rsp) {
        // As in cacheFollowList, an empty response keeps the old fans cache untouched.
        if (rsp == null || rsp.user_list == null || rsp.user_list.size() == 0) {
            return;
        }

        List<FansItemBean> fansItemBeans = new ArrayList<>();
        // Items are tagged FANS so that views built from this cache treat them as followers rather
        // than followed users.
        FansItemBean bean = new FansItemBean();
        bean.uid = uid;
        bean.list = new ArrayList<>();
        for (FollowUserItem item : rsp.user_list) {
            bean.list.add(new FollowItem(item, FollowListActivity.FollowType.FANS));
        }

        fansItemBeans.add(bean);

        // 先清空原有数据，保证bean表中最多只有一条关注数据
        fansDao.delete(Selector.create("uid", "=", uid));

        // The preceding delete leaves this bean as the uid's only fans row.
        fansDao.replaceAll(fansItemBeans);
    }

    @Override
    public void onPushData(int index, byte[] data) {
        // The payload is decoded before the foreground check; a null pushInfo skips every branch
        // below.
        TNewFansPushInfo pushInfo = JceUtils.decode(TNewFansPushInfo.class, data);
        // Foreground state decides the route. In the foreground, the listener gets the new-fan
        // count, and the payload goes to GbXgPushManager only if the screen is locked. In the
        // background, the payload always goes to GbXgPushManager.
        boolean isVisible = AppActivityManager.getInstance(ComponentContext.getContext()).isForeground();
        ConditionalLog.debug(TAG, "jdoe 粉丝 decodeWnsPackage isForeGround=" + isVisible);
        if (isVisible) {
            // A count of zero or less does not reach the listener.
            if (pushInfo != null && pushInfo.new_fans_num > 0) {
                ConditionalLog.debug(TAG, "jdoe 粉丝 new_fans_num=" + pushInfo.new_fans_num);
                // 回调到物料前端修改UI状态
                if (newFansListener != null) newFansListener.onNewFansNum(pushInfo.new_fans_num);
            }

            // 在前台且处于锁屏状态， 注册信鸽推送
            if (pushInfo != null && WnsPushManager.getInstance().isScreenLocked(ComponentContext.getContext())) {
                GbXgPushManager.getInstance().handlePushPayload(ComponentContext.getContext(), pushInfo.custom_content, true);
            }
        } else if (pushInfo != null) {
            // 不在前台， 在锁不锁屏 都直接注册信鸽push
            GbXgPushManager.getInstance().handlePushPayload(ComponentContext.getContext(), pushInfo.custom_content, true);
        }
    }

    /**
     * Receives the new-follower count from onPushData, which calls it on whatever thread delivers
     * the push.
     */
    public interface PersonalDataListener {
        void onNewFansNum(int num);
    }

    /**
     * A single slot: setNewFansListener replaces any earlier listener rather than adding another.
     */
    private PersonalDataListener newFansListener;

    public void setNewFansListener(PersonalDataListener listener) {
        this.newFansListener = listener;
    }

    /**
     * Callers should clear the listener when the view holding it goes away, since the singleton
     * otherwise keeps the reference.
     */
    public void clearListener() {
        newFansListener = null;
    }
}
