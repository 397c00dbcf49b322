/*
 * Runnable that finishes an image share off the calling thread: it downloads and compresses the
 * thumbnail from imageUrl through the manager, fills the prebuilt request with a fresh "img"
 * transaction and the scene, then sends it.
 */
package com.tencent.gamebible.wxapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

class ImageShareTask implements Runnable {
    final WeChatShareManager owner;
    final WXMediaMessage message;
    final String imageUrl;
    final SendMessageToWX.Req req;
    final int scene;

    ImageShareTask(WeChatShareManager owner, WXMediaMessage message, String imageUrl, SendMessageToWX.Req req, int scence) {
        this.owner = owner;
        this.message = message;
        this.imageUrl = imageUrl;
        this.req = req;
        this.scene=scence;
    }

    @Override
    public void run() {
        message.thumbData = owner.fetchThumbnail(imageUrl);
        req.transaction = owner.buildTransaction("img");
        req.message = message;
        req.scene = scene;
        owner.wxApi.sendReq(req);
    }
}
