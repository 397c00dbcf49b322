/*
 * Builds and sends the two channel-category requests and converts their replies. Command 1240
 * fetches the module types for a game, and its reply is flattened into a RecordInfo list. Command
 * 1241 fetches one page of channels of a given type, and its reply is handed on unchanged. The
 * overridden onRequestSuccess and onRequestFailure pass results on through notifyResult and
 * notifyError with the original request.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory;

import android.text.TextUtils;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TBaseBannerConfig;
import com.tencent.gamebible.jce.GameBible.TGetGamePindaoTypeListReq;
import com.tencent.gamebible.jce.GameBible.TGetGamePindaoTypeListRsp;
import com.tencent.gamebible.jce.GameBible.TGetGameSameTypePindaoListReq;
import com.tencent.gamebible.jce.GameBible.TGetGameSameTypePindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoTypeInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.RecordInfo;

public class ChannelCategoryRequester extends RequestManager {
    /**
     * Sends command 1240 through addRequest, and the result is delivered as a List<RecordInfo>
     * built by convertTypeList.
     */
    public void requestModuleTypes(long gameId, ActivityRequestCallback callback) {
        addRequest(buildTypeListRequest(gameId), callback);
    }

    /**
     * Asks for a later page beginning at startIndex, sent through loadMoreRequest rather than
     * refreshRequest.
     */
    public void requestSameTypePage(long gameId, int type, int startIndex, int pageSize, ActivityRequestCallback callback) {
        loadMoreRequest(buildSameTypeRequest(gameId, type, startIndex, pageSize), callback);
    }

    /**
     * Same request fixed at start index 0 and sent through refreshRequest, used for the first page
     * and for pull-to-refresh.
     */
    public void requestSameTypeFirstPage(long gameId, int type, int pageSize, ActivityRequestCallback callback) {
        refreshRequest(buildSameTypeRequest(gameId, type, 0, pageSize), callback);
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        // Passes the response's code and message on with an empty custom-argument array.
        notifyError(request, response.getCode(), response.getMessage(), new Object[0]);
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
        // Any other command number produces no notification on success.
        switch (cmd) {
            case 1240:
                notifyResult(request, convertTypeList((TGetGamePindaoTypeListRsp) response.getData()));
                break;
            case 1241:
                // Page replies go out as the raw response, so the callback can read nextIndex as
                // well as the channel list.
                notifyResult(request, (TGetGameSameTypePindaoListRsp) response.getData());
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when the reply or its pindaoTypeList is null, and then bannerList and
     * bannerInfo are ignored too. Otherwise entries come in this order: one per type, then one per
     * non-null bannerList item, then at most one -1 banner entry.
     */
    private List<RecordInfo> convertTypeList(TGetGamePindaoTypeListRsp rsp) {
        List<RecordInfo> list = null;
        if (rsp != null && rsp.pindaoTypeList != null) {
            list = new ArrayList<RecordInfo>();
            for (int i = 0; i < rsp.pindaoTypeList.size(); i++) {
                TPindaoTypeInfo info = rsp.pindaoTypeList.get(i);
                RecordInfo entity = new RecordInfo();
                entity.title = null;
                entity.subtitle = null;
                // jumpId travels in timestamp, and the adapter opens that channel directly when it
                // is positive.
                entity.timestamp = info.jumpId;
                entity.index = info.type;
                // For type entries, title and subtitle stay null, and the adapter picks their icon
                // and title from index alone.
                entity.iconUrl = "";
                list.add(entity);
            }
            if (rsp.bannerList != null) {
                for (int i = 0; i < rsp.bannerList.size(); i++) {
                    TBaseBannerConfig baseBannerConfig = rsp.bannerList.get(i);
                    if (baseBannerConfig != null) {
                        RecordInfo entity = new RecordInfo();
                        // bannerList entries keep only type and schemaUrl. For an index-100 entry,
                        // subtitle is what the adapter's click jumps to.
                        entity.index = baseBannerConfig.type;
                        entity.subtitle = baseBannerConfig.schemaUrl;
                        list.add(entity);
                    }
                }
            }
            // A complete banner is appended as an operation entry of type -1
            if (rsp.bannerInfo != null &&
                    !TextUtils.isEmpty(rsp.bannerInfo.desc) &&
                    !TextUtils.isEmpty(rsp.bannerInfo.icon) &&
                    !TextUtils.isEmpty(rsp.bannerInfo.schema)) {
                RecordInfo entity = new RecordInfo();
                // Fields are stored crosswise: title holds the icon URL and iconUrl holds the
                // description, which is how the adapter's -1 branch reads them.
                entity.title = rsp.bannerInfo.icon;
                entity.subtitle = rsp.bannerInfo.schema;
                entity.timestamp = 0;
                entity.index = -1;
                entity.iconUrl = rsp.bannerInfo.desc;
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * Static, so it can build the request without a requester instance. The reply body is decoded
     * as TGetGamePindaoTypeListRsp.
     */
    public static BuiltRequest buildTypeListRequest(long gameId){
        TGetGamePindaoTypeListReq body = new TGetGamePindaoTypeListReq();
        body.gameId = gameId;

        return BuiltRequest.Builder.create(1240)
                .setBodyClass(TGetGamePindaoTypeListRsp.class)
                .setBody(body).build();
    }

    /**
     * startIndex is an item position, not a page number. After the first page, callers pass the
     * nextIndex that the server returned.
     */
    public static BuiltRequest buildSameTypeRequest(long gameId, int type, int startIndex, int pageSize) {
        TGetGameSameTypePindaoListReq body = new TGetGameSameTypePindaoListReq();
        body.gameId = gameId;
        body.pageSize = pageSize;
        body.startIndex = startIndex;
        body.type = type;

        return BuiltRequest.Builder.create(1241)
                .setBodyClass(TGetGameSameTypePindaoListRsp.class)
                .setBody(body).build();
    }

}
