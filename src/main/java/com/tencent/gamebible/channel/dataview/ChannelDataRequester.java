/*
 * Turns channel-statistics network responses into view data and hands them to the caller's
 * callback. Public request methods pick refreshRequest for a first page (offset 0) and
 * loadMoreRequest otherwise. onRequestSuccess then switches on the command id to pick the response
 * type. Three ids are handled: 5301 statistics, 5302 added members and 5303 active members. Any
 * other success id is ignored without notifying. Failures are passed on as errors with the
 * response's code and message.
 */
package com.tencent.gamebible.channel.dataview;

import com.tencent.gamebible.channel.dataview.data.ChannelActiveMemberInfo;
import com.tencent.gamebible.channel.dataview.data.ChannelAddedMemberInfo;
import com.tencent.gamebible.channel.dataview.data.CurvesViewData;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetGlobeIncrementListRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoActiveMemberListRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoStatisticsRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoActiveUserItem;
import com.tencent.gamebible.jce.GameBible.TPindaoIncrementListItem;
import com.tencent.gamebible.jce.GameBible.TStatisticsItem;

import java.util.ArrayList;

import unnamed.ActiveMemberListRequest;
import unnamed.GlobalIncrementRequest;
import unnamed.PindaoStatisticsRequest;

/**
 * 频道数据请求
 */
public class ChannelDataRequester extends RequestManager {

    @Override
    protected void onRequestSuccess(RequestType type, int cmdId, Request request, ProtocolResponse response) {
        // Each case passes null data to notifyResult when the response or its vecData is null, so
        // callers must handle a null list.
        switch (cmdId) {
            // 频道统计数据
            case 5301:
                TGetPindaoStatisticsRsp rsp1 = (TGetPindaoStatisticsRsp) response.getData();
                ArrayList<CurvesViewData> datas = null;
                if (rsp1 != null && rsp1.vecData != null) {
                    datas = new ArrayList<>();
                    // Three series share the same tips text and are told apart by type 1, 2 and 3.
                    // The types cover the increment, sign-in and publish counts, in that order.
                    CurvesViewData data1 = new CurvesViewData(rsp1.sTips, 1);
                    datas.add(data1);
                    CurvesViewData data2 = new CurvesViewData(rsp1.sTips, 2);
                    datas.add(data2);
                    CurvesViewData data3 = new CurvesViewData(rsp1.sTips, 3);
                    datas.add(data3);
                    for (TStatisticsItem item : rsp1.vecData) {
                        // A null item is skipped in all three series together, so every series
                        // keeps the same x-axis dates. For example, 7 items with one null give 6
                        // points in each series.
                        if (item != null) {
                            data1.xAxises.add(item.sDate);
                            data1.values.add((double) item.iIncrement);
                            data2.xAxises.add(item.sDate);
                            data2.values.add((double) item.iSignIn);
                            data3.xAxises.add(item.sDate);
                            data3.values.add((double) item.iPublish);
                        }
                    }
                }
                notifyResult(request, datas);
                break;
            // 新增用户
            case 5302:
                TGetGlobeIncrementListRsp rsp2 = (TGetGlobeIncrementListRsp) response.getData();
                ArrayList<ChannelAddedMemberInfo> data = null;
                ChannelAddedMemberInfo info = null;
                boolean hasMore = false;
                if (rsp2 != null && rsp2.vecData != null) {
                    // An iNextIndex of -1 means no further page. Any other value, including 0,
                    // reports more data.
                    hasMore = rsp2.iNextIndex != -1;
                    data = new ArrayList<ChannelAddedMemberInfo>();
                    // The author's own channel travels as a separate info object next to the list.
                    // It stays null whenever the response carries no list.
                    info = new ChannelAddedMemberInfo(rsp2.authorPindao);
                    for (TPindaoIncrementListItem item : rsp2.vecData) {
                        ChannelAddedMemberInfo itemdata = new ChannelAddedMemberInfo(item);
                        data.add(itemdata);
                    }
                }
                notifyResult(request, data, hasMore, info);
                break;
            // 活跃用户拉取
            case 5303:
                TGetPindaoActiveMemberListRsp rsp3 = (TGetPindaoActiveMemberListRsp) response.getData();
                ArrayList<ChannelActiveMemberInfo> data3 = null;
                if (rsp3 != null && rsp3.vecData != null) {
                    data3 = new ArrayList<ChannelActiveMemberInfo>();
                    for (TPindaoActiveUserItem item : rsp3.vecData) {
                        ChannelActiveMemberInfo itemdata = new ChannelActiveMemberInfo(item);
                        data3.add(itemdata);
                    }
                }
                notifyResult(request, data3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType type,
                                    int cmdId,
                                    Request request,
                                    ProtocolResponse response) {
        // A missing response is reported with code 0 and a null message.
        if (response == null) {
            dispatchError(cmdId, request, 0, null);
        } else {
            dispatchError(cmdId, request, response.getCode(), response.getMessage());
        }
    }

    public void requestStatistics(long channelId, RequestCallback callback) {
        refreshRequest(new PindaoStatisticsRequest(channelId), callback);
    }

    /**
     * An offset of 0 is treated as a fresh load and any other offset as an appended page. For
     * example, offset 20 goes through loadMoreRequest.
     */
    public void requestActiveMembers(long channelId, int offset, int count, RequestCallback callback) {
        ActiveMemberListRequest req = new ActiveMemberListRequest(channelId, offset, count);
        if (offset == 0) {
            refreshRequest(req, callback);
        } else {
            loadMoreRequest(req, callback);
        }
    }

    /**
     * The parameter order is offset, then channelId. The page size is fixed at 15, so offsets
     * should step by 15 (0, 15, 30...).
     */
    public void requestAddedMembers(int offset, long channelId, RequestCallback callback) {
        GlobalIncrementRequest req = new GlobalIncrementRequest(offset, 15, channelId);
        if (offset == 0) {
            refreshRequest(req, callback);
        } else {
            loadMoreRequest(req, callback);
        }
    }
}
