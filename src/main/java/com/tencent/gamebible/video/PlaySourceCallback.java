/*
 * Receives the result of resolving a VOD id. On success the resolved URL is loaded with the saved
 * autoPlay flag. On failure the VOD source is stored again so a retry resolves it anew, the layout
 * enters state 5 and onError shows the retry overlay.
 */
package com.tencent.gamebible.video;

class PlaySourceCallback implements OutlinkVideoSrcRequest.OutlinkCallback {
    final GameBibleVideoPlayerLayout layout;

    final boolean autoPlay;

    final String vodId;

    PlaySourceCallback(GameBibleVideoPlayerLayout layout, boolean autoPlay, String vodId) {
        this.layout = layout;
        this.autoPlay = autoPlay;
        this.vodId = vodId;
    }

    @Override
    public void onSuccess(String url) {
        layout.setUrl(url, autoPlay);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        layout.setVodSource(vodId, autoPlay);
        layout.setState(5);
        layout.onError(layout.getVideoPlayer(), errorCode, errorMsg);
    }
}
