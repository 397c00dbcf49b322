/*
 * Fetches the top banner list from the server and keeps the last received list in a local table.
 * requestBanners sends command 5563 with no body and expects a TGetTopBannerRsp back. The base
 * class routes the answer to onRequestSuccess or onRequestFailure, which report a list or an error
 * through notifyResult and notifyError. getCachedBanners reads the table so the page can draw
 * before any reply.
 */
package com.tencent.gamebible.quora.home;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetTopBannerRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.ErrorMessages2;

public class BannerListRequest extends RequestManager {
    static final String logTag = BannerListRequest.class.getSimpleName();

    // banner 数据
    private final EntityDao<BannerInfo> bannerCache = new EntityDao<BannerInfo>(BannerInfo.class,
            "BannerInfo1", true);

    public void requestBanners(ActivityRequestCallback<List<BannerInfo>> callback) {
        Request request = BuiltRequest.Builder
                .create(5563)
                .setBody((JceStruct) null)
                .setBodyClass(TGetTopBannerRsp.class).build();

        refreshRequest(request, callback);
    }

    public List<BannerInfo> getCachedBanners() {
        return bannerCache.loadAll();
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request,
                                    ProtocolResponse response) {
        ConditionalLog.debug(logTag, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);

        TGetTopBannerRsp rsp = (TGetTopBannerRsp) response.getData();
        if (null != rsp) {
            // parseBanners returns null only when the reply has no banner_list. An empty list
            // still counts as a result, so an empty reply clears the cache.
            List<BannerInfo> banners = parseBanners(rsp);
            if (banners != null) {
                // The callback is notified before the cache is rewritten. clear followed by
                // insertAll replaces the rows rather than merging, so the table holds exactly the
                // latest list.
                notifyResult(request, banners);

                ConditionalLog.debug(logTag, "save to cache");
                bannerCache.clear();
                bannerCache.insertAll(banners);
            } else {
                // A missing list and a missing body both report the same local code -1001, with
                // the message looked up for this command.
                notifyError(request, -1001, ErrorMessages2.getErrorMessageWithCode(cmdId, -1001));
            }

        } else {
            notifyError(request, -1001, ErrorMessages2.getErrorMessageWithCode(cmdId, -1001));
        }
    }

    /**
     * Maps each TTopBannerInfo to a BannerInfo in order, so index 0 stays the banner that
     * showBanners displays.
     */
    private static List<BannerInfo> parseBanners(TGetTopBannerRsp rsp) {
        List<BannerInfo> banners = null;
        if (rsp != null && rsp.banner_list != null) {
            banners = new ArrayList<BannerInfo>();
            for (int i = 0; i < rsp.banner_list.size(); i++) {
                BannerInfo bannerInfo = BannerInfo.create(rsp.banner_list.get(i));
                banners.add(bannerInfo);
            }
        }
        return banners;
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request,
                                    ProtocolResponse response) {
        ConditionalLog.debug(logTag, "onRequestFailed: requestTyep:" + requestType + ", cmdId:" + cmdId +
                ", resultCode:" + response.getCode() + ", resultMsg:" + response.getMessage());
        // The server's code and message are passed on unchanged, and the cache is left as it was.
        notifyError(request, response.getCode(), response.getMessage());
    }

}
