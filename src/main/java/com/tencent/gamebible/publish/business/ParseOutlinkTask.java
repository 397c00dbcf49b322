/*
 * Fetches an outlink's article title and preview picture from the server and reports them to a
 * callback. parseOutlink wraps the URL in a ParseOutlinkArticleRequest and submits it through the
 * inherited refreshRequest. The RequestManager then calls back into onRequestSuccess or
 * onRequestFailure. Both handlers cast the request back to ParseOutlinkArticleRequest and pass its
 * url along, so the listener can match each result or error to the link it asked about.
 */
package com.tencent.gamebible.publish.business;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TParseOutlinkArticleInfoRsp;

import unnamed.ParseOutlinkArticleRequest;

/**
 * 获取外链信息
 *
 */
public class ParseOutlinkTask extends RequestManager {

    public void parseOutlink(String url, ActivityRequestCallback callback) {
        ParseOutlinkArticleRequest request = new ParseOutlinkArticleRequest(url);
        refreshRequest(request, callback);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int action, Request request, ProtocolResponse response) {
        super.onRequestSuccess(requestType, action, request, response);

        // The payload must be a TParseOutlinkArticleInfoRsp. Only title and previewPic are copied,
        // and the result goes out with code 0.
        Object data = response.getData();
        ParseOutlinkArticleRequest parseRequest = (ParseOutlinkArticleRequest) request;
        TParseOutlinkArticleInfoRsp infoRsp = (TParseOutlinkArticleInfoRsp) data;
        OutlinkArticleInfo articleInfo = new OutlinkArticleInfo();
        articleInfo.title = infoRsp.title;
        articleInfo.previewPic = infoRsp.previewPic;
        dispatchResult(0, request, articleInfo, parseRequest.url);
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int action, Request request, ProtocolResponse response) {
        super.onRequestFailure(requestType, action, request, response);
        ParseOutlinkArticleRequest parseRequest = (ParseOutlinkArticleRequest) request;
        notifyError(request, response.getCode(), response.getMessage(), parseRequest.url);
    }

    public static final class OutlinkArticleInfo {
        public String title;
        public String previewPic;
    }
}
