/*
 * Fetches a game's share picture URL and share text from the server and delivers them to a
 * callback. loadShareInfo wraps the game id in a RecommendGameShareRequest and starts it through
 * the inherited refreshRequest with the caller's listener. When the base RequestManager reports
 * success, onRequestSuccess copies the two response fields into a new GameShareInfo and hands it
 * on with notifyResult. When it reports failure, onRequestFailure passes the response's code and
 * message to notifyError.
 */
package com.tencent.gamebible.game.gamedetail.v2.share;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetRecommendGameShareReq;
import com.tencent.gamebible.jce.GameBible.TGetRecommendGameShareRsp;

/**
 * 分享描述数据加载器
 */

public class GameShareInfoLoader extends RequestManager{

    public void loadShareInfo(long gameId, RequestCallback<GameShareInfo> listener) {
        refreshRequest(new RecommendGameShareRequest(gameId), listener);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int transactionId, Request request, ProtocolResponse response) {
        super.onRequestSuccess(requestType, transactionId, request, response);

        GameShareInfo shareInfo = new GameShareInfo();
        // The cast matches the class that getBodyClass below returns for this request; the
        // response's data is used as that type without checking.
        TGetRecommendGameShareRsp rsp = (TGetRecommendGameShareRsp) response.getData();
        shareInfo.picUrl = rsp.share_pic_url;
        shareInfo.text = rsp.share_text;

        // The result is delivered against the same request object that loadShareInfo passed in, so
        // the listener given there is the one that receives it.
        notifyResult(request, shareInfo);
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int transactionId, Request request, ProtocolResponse response) {
        super.onRequestFailure(requestType, transactionId, request, response);
        // The server's code and message are forwarded unchanged, so callers such as
        // ShareInfoCallback see the raw failure details.
        notifyError(request, response.getCode(), response.getMessage());
    }

    /**
     * Private request type that carries only the game id; the body is built when getBody is
     * called, not in the constructor.
     */
    private static class RecommendGameShareRequest extends JceRequest {
        private long gameId;

        public RecommendGameShareRequest(long gameId) {
            super(5657);
            this.gameId = gameId;
        }

        @Override
        protected JceStruct getBody() {
            // A fresh request body is made on each call, with game_id copied from the field set in
            // the constructor.
            TGetRecommendGameShareReq bodyReq = new TGetRecommendGameShareReq();
            bodyReq.game_id = gameId;
            return bodyReq;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return TGetRecommendGameShareRsp.class;
        }
    }

    /**
     * Plain holder filled from the response; either field can be null if the response left it
     * unset, and ShareInfoCallback checks only the text for emptiness.
     */
    public static class GameShareInfo {
        public String picUrl;
        public String text;
    }

}
