/*
 * Network and cache layer for banner lists. Each request method builds a protocol request and
 * sends it as a refresh, or as a load-more when a paged request asks for a nonzero index.
 * onRequestSuccess switches on the command id and converts the response body into BaseBannerInfo
 * or Feed lists. It hands those lists to callbacks through dispatchResult or notifyResult and
 * writes them to one of two local tables. The register methods only load the current table
 * contents asynchronously into the given callback.
 */
package com.tencent.gamebible.channel.recommond;

import com.tencent.gamebible.channel.recommond.data.BaseBannerInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.jce.GameBible.TCommBannerInfo;
import com.tencent.gamebible.jce.GameBible.TFeedsItem;
import com.tencent.gamebible.jce.GameBible.TGetAlbumsListPageRsp;
import com.tencent.gamebible.jce.GameBible.TGetChosenListRsp;
import com.tencent.gamebible.jce.GameBible.TGetCommBannerRsp;
import com.tencent.gamebible.jce.GameBible.TGetMyLiveProgramRsp;
import com.tencent.gamebible.jce.GameBible.TLiveProgramInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityDao;
import unnamed.GetAlbumsListPageRequest;
import unnamed.GetChosenListRequest;
import unnamed.GetCommBannerRequest;
import unnamed.LegacyLog;

public class BannerListDataController extends RequestManager {
    private static final String TAG = BannerListDataController.class.getSimpleName();
    /**
     * Banner cache for the type passed to the constructor; see BannerTableFactory for how the
     * table name is built.
     */
    private EntityDao<BaseBannerInfo> bannerTable;
    /**
     * Feed cache; every instance opens the same table name, whatever the banner type.
     */
    private EntityDao<Feed> feedTable;

    public BannerListDataController(int bannerType) {
        bannerTable = BannerTableFactory.getBannerTable(bannerType);
        feedTable = BannerTableFactory.getVideoBannerTable();
    }

    public void requestBanner(int bizId, final ActivityRequestCallback callback) {
        Request request = new GetCommBannerRequest(bizId);
        refreshRequest(request, callback);
    }

    /**
     * Index 0 starts a fresh list and is sent as a refresh; any other index continues paging as a
     * load-more. That request type later decides whether the cache is cleared on success.
     */
    public void requestPagedBanners(int bizId, int index, int size, final ActivityRequestCallback callback) {
        Request request = new GetAlbumsListPageRequest(bizId, index, size);
        if (index == 0) {
            refreshRequest(request, callback);
        } else {
            loadMoreRequest(request, callback);
        }
    }


    /**
     * Delivers the cached banner rows of this controller's table to the listener asynchronously.
     */
    public void registerBannerListener(int bizType, EntityDao.ResultCallback<BaseBannerInfo> listener) {
        bannerTable.loadAllAsync(listener);
    }

    public void registerFeedListener(EntityDao.ResultCallback<Feed> listener) {
        feedTable.loadAllAsync(listener);
    }

    public void requestFeedPage(int bizId, int index, int size, final ActivityRequestCallback callback) {
        Request request = new GetChosenListRequest(bizId, index, size);
        if (index == 0) {
            refreshRequest(request, callback);
        } else {
            loadMoreRequest(request, callback);
        }
    }

    /**
     * This request has no paging, so it always goes out as a refresh with command 4106 and the
     * live program response class as its body type.
     */
    public void requestLiveBanners(final ActivityRequestCallback callback) {
        Request request = BuiltRequest.Builder.create(4106)
                .setBodyClass(TGetMyLiveProgramRsp.class)
                .build();
        refreshRequest(request, callback);
    }

    @Override
    protected void onRequestSuccess(final RequestType requestType, final int cmd,
                                    final Request request, final ProtocolResponse response) {
        switch (cmd) {
            case 4106: {
                // Stays null when the response, its body or the program list is missing, and the
                // null is still dispatched.
                List<BaseBannerInfo> liveBannerList = null;
                if (response != null && response.getData() != null) {
                    TGetMyLiveProgramRsp tGetMyLiveProgramRsp = (TGetMyLiveProgramRsp) response.getData();
                    if (tGetMyLiveProgramRsp.liveProgramList != null) {
                        liveBannerList = new ArrayList<BaseBannerInfo>();
                        for (TLiveProgramInfo item : tGetMyLiveProgramRsp.liveProgramList) {
                            BaseBannerInfo entity = BaseBannerInfo.create(item);
                            liveBannerList.add(entity);
                        }
                    }
                }
                dispatchResult(cmd, request, liveBannerList);
                break;
            }
            case 5451: {
                List<BaseBannerInfo> commBannerList = null;
                if (response != null && response.getData() != null) {
                    TGetCommBannerRsp rsp = (TGetCommBannerRsp) response.getData();
                    if (rsp.comm_banner_infos != null) {
                        commBannerList = new ArrayList<BaseBannerInfo>();
                        for (TCommBannerInfo item : rsp.comm_banner_infos) {
                            BaseBannerInfo entity = BaseBannerInfo.create(item);
                            commBannerList.add(entity);
                        }
                    }
                }
                // Results reach the callbacks before the cache is replaced. Unlike the paged case,
                // the whole table is cleared on every 5451 success, whatever the request type.
                dispatchResult(cmd, request, commBannerList);
                bannerTable.clear();
                bannerTable.insertAll(commBannerList);
                break;
            }
            case 5453: {
                List<BaseBannerInfo> commBannerList = null;
                // Stays -1 when the response body is missing.
                int nextIdx = -1;
                if (response != null && response.getData() != null) {
                    TGetAlbumsListPageRsp rsp = (TGetAlbumsListPageRsp) response.getData();
                    if (rsp.comm_banner_infos != null) {
                        commBannerList = new ArrayList<BaseBannerInfo>();
                        for (TCommBannerInfo item : rsp.comm_banner_infos) {
                            BaseBannerInfo entity = BaseBannerInfo.create(item);
                            commBannerList.add(entity);
                        }
                    }
                    nextIdx = rsp.next_index;
                }
                // The next index travels with the list, so the caller can ask for the following
                // page.
                notifyResult(request, commBannerList, nextIdx);
                // Only a refresh, that is index 0, clears the table; a load-more appends. Example:
                // a request at index 0 followed by one at index 20 leaves both pages cached.
                if (requestType == RequestType.Refresh) {
                    bannerTable.clear();
                }
                bannerTable.insertAll(commBannerList);
                break;
            }
            case 5454: {
                List<Feed> feedList = null;
                int nextIndex = -1;
                // Unlike the banner cases, a body with no chosen_items still yields an empty list
                // rather than null.
                if (response != null) {
                    TGetChosenListRsp rsp = (TGetChosenListRsp) response.getData();
                    if (rsp != null) {
                        feedList = new ArrayList<Feed>();
                        if (rsp.chosen_items != null) {
                            for (TFeedsItem bean : rsp.chosen_items) {
                                Feed feedItem = Feed.create(bean, null);
                                feedList.add(feedItem);
                            }
                        }
                        nextIndex = rsp.next_index;
                    }
                }
                notifyResult(request, feedList, nextIndex);
                if (requestType == RequestType.Refresh) {
                    feedTable.clear();
                }
                feedTable.insertAll(feedList);
                break;
            }
        }
    }

    @Override
    protected void onRequestFailure(final RequestType requestType, final int cmd,
                                    final Request request, final ProtocolResponse response) {
        // With no response there is no code or message, so callbacks get code 0 and a null
        // message; only responses carrying details are logged.
        if (response == null) {
            dispatchError(cmd, request, 0, null);
        } else {
            dispatchError(cmd, request, response.getCode(), response.getMessage());
            LegacyLog.debug(TAG, String.format("protocal--cmd=%d,errorCode=%d,errMsg=%s,",cmd,response.getCode(),response.getMessage()));
        }
    }
}
