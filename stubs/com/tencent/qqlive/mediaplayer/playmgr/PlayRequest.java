// Stand-in for the TVK video SDK's PlayRequest: what is asked of the video server for one video
// (id, play type, format, charge, cookie, offline, upc, open API parameters, extra parameters).
package com.tencent.qqlive.mediaplayer.playmgr;

import java.util.Map;

public class PlayRequest {
    final String vid;
    int playType;
    String format;
    boolean charge;
    String cookie;
    boolean offline;
    String upc;
    OpenApiParams openApi;
    Map<String, String> extraParams;
    int requestType;

    PlayRequest(String vid) {
        this.vid = vid;
    }

    public static class OpenApiParams {
        final String id;
        final String key;
        final String sign;
        final String platform;

        public OpenApiParams(String id, String key, String sign, String platform) {
            this.id = id;
            this.key = key;
            this.sign = sign;
            this.platform = platform;
        }
    }

    public static class RequestBuilder {
        private final PlayRequest request;

        public RequestBuilder(String vid) {
            request = new PlayRequest(vid);
        }

        public RequestBuilder setPlayType(int playType) {
            request.playType = playType;
            return this;
        }

        public RequestBuilder setFormat(String format) {
            request.format = format;
            return this;
        }

        public RequestBuilder setCharge(boolean charge) {
            request.charge = charge;
            return this;
        }

        public RequestBuilder setCookie(String cookie) {
            request.cookie = cookie;
            return this;
        }

        public RequestBuilder setOffline(boolean offline) {
            request.offline = offline;
            return this;
        }

        public RequestBuilder setUpc(String upc) {
            request.upc = upc;
            return this;
        }

        public RequestBuilder setOpenApi(OpenApiParams openApi) {
            request.openApi = openApi;
            return this;
        }

        public RequestBuilder setExtraParams(Map<String, String> extraParams) {
            request.extraParams = extraParams;
            return this;
        }

        /** 0 an online play, 1 a DLNA URL. */
        public RequestBuilder setRequestType(int requestType) {
            request.requestType = requestType;
            return this;
        }

        public PlayRequest build() {
            return request;
        }
    }
}
