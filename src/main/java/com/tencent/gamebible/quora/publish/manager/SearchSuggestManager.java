/*
 * Searches questions by typed keyword within one game and passes the matching list, or the error,
 * back through the caller's callback. searchSuggest sends a refresh request carrying id 294. The
 * success and failure hooks match that id, unpack the response, and forward the request's keyword
 * as extra data alongside the result. Calls with any other id only get the superclass handling.
 */
package com.tencent.gamebible.quora.publish.manager;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TSearchQuestionInfo;
import com.tencent.gamebible.jce.GameBible.TSearchQuestionReq;
import com.tencent.gamebible.jce.GameBible.TSearchQuestionRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger2;

public class SearchSuggestManager extends RequestManager {

    public void searchSuggest(String keyword, long gameId, RequestCallback<List<TSearchQuestionInfo>> callback) {
        Logger2.log("search suggest, key:", keyword, "gameid:", gameId);

        // Sent as a refresh request, so the callback sees each search as a new result set rather
        // than an extra page.
        refreshRequest(new SearchSuggestRequest(keyword, gameId), callback);
    }

    @Override
    protected void onRequestSuccess(RequestType type, int requestId, Request request, ProtocolResponse response) {
        super.onRequestSuccess(type, requestId, request, response);
        switch (requestId) {
            // 294 is the id SearchSuggestRequest passes to its superclass, so only this manager's
            // own search reaches this branch.
            case 294:
                SearchSuggestRequest searchSuggestRequest = (SearchSuggestRequest)request;
                TSearchQuestionRsp result = (TSearchQuestionRsp)response.getData();
                // The response's itemList must be non-null here, since its size is logged on the
                // next line.
                ArrayList<TSearchQuestionInfo> suggestList = result.itemList;
                Logger2.log("search suggest scuuces, count:", suggestList.size());
                // The keyword rides along as extra data with the list, so the callback receives
                // the query text together with its results.
                dispatchResult(requestId, searchSuggestRequest, suggestList, searchSuggestRequest.keyword);
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int requestId, Request request, ProtocolResponse response) {
        super.onRequestFailure(type, requestId, request, response);
        switch (requestId) {
            case 294:
                SearchSuggestRequest searchSuggestRequest = (SearchSuggestRequest)request;
                Logger2.log("search suggest failure, error:", response.getCode(), response.getMessage());
                // Errors also carry the keyword, keeping success and failure calls parallel for
                // the callback.
                dispatchError(requestId, searchSuggestRequest, response.getCode(), response.getMessage(), searchSuggestRequest.keyword);
        }
    }

    /**
     * Builds the request body for one keyword and game and declares TSearchQuestionRsp as the type
     * to decode the reply into.
     */
    static class SearchSuggestRequest extends JceRequest {

        String keyword;
        long gameId;

        public SearchSuggestRequest(String keyword, long gameId) {
            super(294);
            this.keyword = keyword;
            this.gameId = gameId;
        }

        @Override
        protected JceStruct getBody() {
            TSearchQuestionReq searchQuestionReq = new TSearchQuestionReq();
            searchQuestionReq.keyword = keyword;
            // Always asks for page 0 with up to 100 entries, so only that single first page is
            // fetched.
            searchQuestionReq.pageNo = 0;
            searchQuestionReq.pageSize = 100;
            searchQuestionReq.gameId = gameId;

            return searchQuestionReq;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return TSearchQuestionRsp.class;
        }
    }

}
