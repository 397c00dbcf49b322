/*
 * Runnable that performs a web-page share on a pool thread. It builds the page message from url,
 * title and description, attaches a thumbnail that the manager downloads and compresses, and sends
 * it to the given scene with a fresh "webpage" transaction.
 */
package com.tencent.gamebible.wxapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

class WebpageShareTask implements Runnable {
    final WeChatShareManager owner;
    final String url;
    final String title;
    final String description;
    final String thumbUrl;
    final int scene;

    WebpageShareTask(WeChatShareManager owner, String url, String title, String description, String thumbUrl, int scene) {
        this.owner = owner;
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumbUrl=thumbUrl;
        this.scene=scene;
    }

    @Override
    public void run() {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        // Null when thumbUrl is empty or the download fails; the page is then shared without a
        // picture.
        msg.thumbData = owner.fetchThumbnail(thumbUrl);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = owner.buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        owner.wxApi.sendReq(req);
    }
}
