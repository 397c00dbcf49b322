/*
 * Fetches a user's created, joined or combined channel lists through the base request manager,
 * converts each reply into persisted PindaoBaseInfo entities, and hands the list back to the
 * caller's callback. Refresh calls start at index 0; load-more calls resume from the next index
 * kept from the last reply. Only refresh replies are written to the per-user caches, which the
 * getters read back synchronously. Failures are passed on with the server's code and message.
 */
package com.tencent.gamebible.personalcenter.channel.mychannel;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetUserCreatedPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserJoinedPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoBaseInfo;
import com.tencent.gamebible.jce.GameBible.TPindaoBriefInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.TGetUserPindaoRequest;

public class PersonalPindaoListPresenter extends RequestManager {
    private static final String TAG = PersonalPindaoListPresenter.class.getSimpleName();
    private long uid = 0;

    /**
     * Shared by the created and joined lists, so whichever reply arrived last sets it; -1 means no
     * further page, and it starts at -1, so hasMorePages is false until a reply sets it.
     */
    private int nextIndex = -1;
    /**
     * Set only from the combined-list reply's isEnd field.
     */
    private boolean hasMore = true;

    private EntityDao<PindaoBaseInfo> createdCache;
    private EntityDao<PindaoBaseInfo> joinedCache;
    private EntityDao<PindaoBaseInfo> allCache;

    public PersonalPindaoListPresenter(long uid) {
        this.uid = uid;
        // Cache names include the uid, so each user's lists are kept apart; for example, uid 42
        // gives CreatedChannel_42, JoinedChannel_42 and AllChannel_42.
        createdCache = new EntityDao<PindaoBaseInfo>(PindaoBaseInfo.class, "CreatedChannel_" + uid);
        joinedCache = new EntityDao<PindaoBaseInfo>(PindaoBaseInfo.class, "JoinedChannel_" + uid);
        allCache = new EntityDao<PindaoBaseInfo>(PindaoBaseInfo.class, "AllChannel_" + uid);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int requestCode, Request request, ProtocolResponse response) {
        super.onRequestSuccess(requestType, requestCode, request, response);
        ConditionalLog.debug(TAG, "onRequestSucessed:" + requestType + ", cmdId:" + requestCode + "uid:" + uid);
        List<PindaoBaseInfo> pindaoList;
        switch (requestCode) {
        case 1201:
            pindaoList = new ArrayList<PindaoBaseInfo>();
            // A null response or body gives an empty list that is still cached on refresh and
            // dispatched, while nextIndex keeps its old value.
            if (response != null && response.getData() != null) {
                nextIndex = ((TGetUserCreatedPindaoListRsp) response.getData()).iNextIndex;
                for (TPindaoBaseInfo pindao : ((TGetUserCreatedPindaoListRsp) response.getData()).vPindaoList) {
                    PindaoBaseInfo pindaoBaseInfo = new PindaoBaseInfo();
                    pindaoBaseInfo.setPindaoBaseInfo(pindao);
                    pindaoList.add(pindaoBaseInfo);
                }
            }

            // Only refresh replies are written to the cache, so it holds the first page; load-more
            // pages are only dispatched.
            if (requestType == RequestType.Refresh) {
                createdCache.insertAll(pindaoList);
            }
            dispatchResult(requestCode, request, pindaoList);
            break;
        case 1202:
            pindaoList = new ArrayList<PindaoBaseInfo>();
            if (response != null && response.getData() != null) {
                nextIndex = ((TGetUserJoinedPindaoListRsp) response.getData()).iNextIndex;
                for (TPindaoBaseInfo pindao : ((TGetUserJoinedPindaoListRsp) response.getData()).vPindaoList) {
                    PindaoBaseInfo pindaoBaseInfo = new PindaoBaseInfo();
                    pindaoBaseInfo.setPindaoBaseInfo(pindao);
                    pindaoList.add(pindaoBaseInfo);
                }
            }
            if (requestType == RequestType.Refresh) {
                joinedCache.insertAll(pindaoList);
            }
            dispatchResult(requestCode, request, pindaoList);
            break;
        case 2008:
            pindaoList = new ArrayList<PindaoBaseInfo>();
            // Stays 0 when the body is missing, so callers get an empty list with a count of 0.
            int iPindaoCount = 0;
            if (response != null && response.getData() != null) {
                for (TPindaoBriefInfo pindao : ((TGetUserPindaoRsp) response.getData()).userPindaoList) {
                    PindaoBaseInfo pindaoBaseInfo = new PindaoBaseInfo();
                    pindaoBaseInfo.setPindaoInfo(pindao);
                    pindaoList.add(pindaoBaseInfo);
                }
                // hasMore takes the reply's isEnd value directly.
                hasMore = ((TGetUserPindaoRsp) response.getData()).isEnd;
                iPindaoCount = ((TGetUserPindaoRsp) response.getData()).iPindaoCount;
            }
            if (requestType == RequestType.Refresh) {
                allCache.insertAll(pindaoList);
            }
            // This case alone passes the total channel count from the reply along with the list.
            dispatchResult(requestCode, request, pindaoList, iPindaoCount);
            break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int requestCode, Request request, ProtocolResponse response) {
        super.onRequestFailure(requestType, requestCode, request, response);
        // A failure without a response reaches no caller, because dispatchError is skipped.
        if (response != null) {
            ConditionalLog.debug(TAG, "onRequestFailed Failed:" + requestType + ", cmdId:" + requestCode + "uid:" + uid
                    + "result:" + response.getCode());
            dispatchError(requestCode, request, response.getCode(), response.getMessage());
        }
    }

    /**
     * Returns whatever the last refresh stored for this user; it does not go to the network.
     */
    public List<PindaoBaseInfo> getJoinedChannels() {
        if (joinedCache != null) {
            return joinedCache.loadAll();
        }
        return null;
    }

    public List<PindaoBaseInfo> getCreatedChannels() {
        if (createdCache != null) {
            return createdCache.loadAll();
        }
        return null;
    }

    public List<PindaoBaseInfo> getAllChannels() {
        if (allCache != null) {
            return allCache.loadAll();
        }
        return null;
    }

    /**
     * For example, a reply with iNextIndex 20 makes this true and the next load-more sends start
     * index 20, while a reply with -1 makes it false.
     */
    public boolean hasMorePages() {
        return nextIndex != -1;
    }

    public void refreshJoinedChannels(ActivityRequestCallback callback) {
        refreshRequest(new GetUserJoinedPindaoListRequest(uid, 0), callback);
    }

    /**
     * Uses the next index from the most recent created or joined reply, so refresh this same list
     * first.
     */
    public void loadMoreJoinedChannels(ActivityRequestCallback callback) {
        loadMoreRequest(new GetUserJoinedPindaoListRequest(uid, nextIndex), callback);
    }

    public void refreshCreatedChannels(ActivityRequestCallback callback) {
        refreshRequest(new GetUserCreatedPindaoListRequest(uid, 0), callback);
    }

    public void loadMoreCreatedChannels(ActivityRequestCallback callback) {
        loadMoreRequest(new GetUserCreatedPindaoListRequest(uid, nextIndex), callback);
    }

    public void refreshAllChannels(ActivityRequestCallback callback) {
        // Only a refresh exists for the combined list, and its result is cached in allCache.
        refreshRequest(new TGetUserPindaoRequest(uid, 0, 30), callback);
    }
}
