/*
 * Wraps the WeChat SDK to share web pages, images and video thumbnails, to log in by
 * authorization, and to republish the client's replies as events. One shared instance holds the
 * API handle that register creates, and the share, login and version-check methods dereference it,
 * so register must come first. Share methods build a media message, attach a thumbnail kept under
 * thumbSizeLimit bytes, and send a request tagged with a time-based transaction. The background
 * variants hand the download and send to the thread pool through task objects, which call back
 * into fetchThumbnail, buildTransaction and wxApi. Replies arrive in onResp through the entry
 * activity and go out as EVENT_* notifications.
 */
package com.tencent.gamebible.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.component.event.EventSource;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.login.LoginState;
import com.tencent.gamebible.share.share.BitmapBlurer;
import com.tencent.gamebible.share.wxshare.ShareAppUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import unnamed.ConditionalLog;
import unnamed.LegacyLog;

/**
 * @Description : 实现微信分享功能。
 */
public class WeChatShareManager extends EventSource implements IWXAPIEventHandler {

    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Event codes 1, 2 and 3 passed to notifyEvent; for a login, EVENT_SEND_RESULT also carries
     * the auth code as a second argument.
     */
    public static final int EVENT_SEND_RESULT = 1;
    public static final int EVENT_USER_CANCELED = EVENT_SEND_RESULT + 1;
    public static final int EVENT_USER_DENY = EVENT_USER_CANCELED + 1;
    private static final String LOG_TAG = WeChatShareManager.class.getSimpleName();

    /**
     * Null until register runs; package-visible so the share tasks can send through it.
     */
    IWXAPI wxApi = null;

    private int requestCode;
    private int resultCode;
    private static WeChatShareManager instance = null;
    private byte lastStatus = -1;
    /**
     * Set by setRequestInfo and cleared by unregister; shareVideo reads its application context
     * when the thumbnail must be resized.
     */
    private Activity hostActivity = null;
    // thumbnail size limit in bytes
    private int thumbSizeLimit = 32 * 1024;

    public WeChatShareManager() {
        super("wxlogin");
    }

    /**
     * Creates the instance lazily on the first call; later calls, including those from
     * WXEntryActivity, get the same object and so the same wxApi.
     */
    public static WeChatShareManager getInstance() {
        if (null == instance) {
            instance = new WeChatShareManager();
        }
        return instance;
    }

    /**
     * Must run before the share, login and check methods, which all dereference wxApi.
     */
    public void register(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, APP_ID, false);
        wxApi.registerApp(APP_ID);
    }

    public void unregister() {
        wxApi.unregisterApp();
        hostActivity = null;
    }

    public boolean shareWebPageToSession(String path, String title, String description, Bitmap thumbnail) {
        if (path == null) {
            return false;
        }
        return shareWebPage(SendMessageToWX.Req.WXSceneSession, path, title, description, thumbnail);
    }

    /**
     * Returns false without sending when the client is too old for Timeline or path is null;
     * otherwise it acts as shareWebPage with the Timeline scene.
     */
    public boolean shareWebPageToTimeline(String path, String title, String description, Bitmap thumbnail) {
        /**
         * 只支持够新版本才显示朋友圈的.
         */
        return !isTimelineSupported() ? false : path == null ? false : shareWebPage(SendMessageToWX.Req.WXSceneTimeline, path, title,
                description, thumbnail);
    }

    /**
     * 分享网页到微信.
     */
    public boolean shareWebPage(int shareType, String path, String title, String description, Bitmap thumbnail) {
        ConditionalLog.debug(LOG_TAG, "---shareWebPageToWX---path=" + path + ",type=" + shareType + ",title=" + title + ",description="
                + description);
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = path;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        // The thumbnail is attached only if its compressed bytes stay under thumbSizeLimit
        // (32768); a 40000-byte result is dropped and the page is shared without a picture.
        if (thumbnail != null) {
            byte[] thumbData = ShareAppUtil.compressBitmap(thumbnail, false);
            if (thumbData.length < thumbSizeLimit) {
                msg.thumbData = thumbData;
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = shareType;
        // This returns the SDK's sendReq result; the user's final outcome arrives later through
        // onResp.
        return wxApi.sendReq(req);
    }

    /**
     * 后台下载图片分享到微信.
     */
    public boolean shareWebPageInBackground(int shareType, String path, String title, String description, String thumbnailUrl) {
        ConditionalLog.debug(LOG_TAG, "---shareWebPageToWX---path=" + path + ",type=" + shareType + ",title=" + title + ",description=" + description);
        // Returns true as soon as the task is queued; the download and the send run later on a
        // pool thread, so send failures are not reported here.
        ThreadPool.execute(new WebpageShareTask(this, path, title, description, thumbnailUrl, shareType));
        return true;
    }

    /**
     * 分享自定义视频到微信.
     */
    public boolean shareVideo(int shareType, Bitmap videoThumbBitmap) {
        ConditionalLog.debug(LOG_TAG, "---shareVideoToWX--");
        // Timeline shares are refused up front when the client is too old; session shares go
        // ahead.
        if (SendMessageToWX.Req.WXSceneTimeline == shareType && !isTimelineSupported()) {
            return false;
        }

        WXImageObject media = new WXImageObject(videoThumbBitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = media;
        if (videoThumbBitmap != null) {
            byte[] imgData = ShareAppUtil.compressBitmap(videoThumbBitmap, false);
            if (imgData.length < thumbSizeLimit) {
                msg.thumbData = imgData;
            }
            else {
                // An oversized thumbnail is scaled so its longer side becomes 200 dp in pixels,
                // keeping the aspect ratio. Example: a 1280x720 bitmap at 3x density gives
                // thumbWidth 600 and scale 600/1280 = 0.46875, so the result is 600x337.
                // hostActivity must have been set through setRequestInfo before this branch runs.
                int maxWidth = 200;
                int thumbWidth = DisplayUtils.dpToPx(maxWidth, hostActivity.getApplicationContext());
                int bmWidth = videoThumbBitmap.getWidth();
                int bmHeight = videoThumbBitmap.getHeight();
                float scale;
                if (bmWidth > bmHeight) {
                    scale = 1.0f * thumbWidth / bmWidth;
                }
                else {
                    scale = 1.0f * thumbWidth / bmHeight;
                }
                int height = (int) (bmHeight * scale);
                int width = (int) (bmWidth * scale);
                videoThumbBitmap = (new BitmapBlurer(videoThumbBitmap)).blur(width, height);
                msg.thumbData = ShareAppUtil.compressBitmap(videoThumbBitmap, false, 80);
                ConditionalLog.error(getClass().getSimpleName(), "msg.thumbData:" + msg.thumbData.length);
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = shareType;
        return wxApi.sendReq(req);
    }

    /**
     * 分享图片到微信.
     */
    public boolean shareImage(int shareType, int zattr, String path) {
        ConditionalLog.debug(LOG_TAG, "---shareImageToWX--");
        if (SendMessageToWX.Req.WXSceneTimeline == shareType && !isTimelineSupported()) {
            return false;
        }

        WXImageObject media = new WXImageObject();
        WXMediaMessage msg = new WXMediaMessage();
        SendMessageToWX.Req req = new SendMessageToWX.Req();


        msg.mediaObject = media;
        // When zattr is 1, path is a local file whose compressed copy becomes the thumbnail and
        // the request is sent at once. Any other value treats path as a remote image, which
        // ImageShareTask downloads and sends on a pool thread.
        if (1 != zattr) {
            media.imageUrl = path;
            ThreadPool.execute(new ImageShareTask(this, msg, path, req, shareType));
        }
        else {
            BitmapFactory.decodeFile(path);

            media.imagePath = path;
            // This is null when even the lowest JPEG quality is not below the limit; the image is
            // then sent without a thumbnail.
            byte[] imgData = compressFile(path, thumbSizeLimit);
            msg.thumbData = imgData;
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = shareType;
            wxApi.sendReq(req);
        }
        // Both branches return true, so the result reports neither the send outcome nor, for
        // remote images, whether the task has run yet.
        return true;
    }

    /**
     * 微信授权登录
     */
    public boolean authorize() {
        // Records the login attempt, then asks the client for an auth code; the code returns in
        // onResp as EVENT_SEND_RESULT.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message";
        req.state = "none";
        LoginState.getInstance().recordLogin(1);
        return wxApi.sendReq(req);
    }

    String buildTransaction(final String type) {
        // The transaction is the type prefix followed by the current epoch milliseconds. Two
        // requests of the same type in the same millisecond get equal strings.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    /**
     * 是否够新版本才支持朋友圈.
     */
    public boolean isTimelineSupported() {
        // The client must be installed and must report a support-API value at or above this fixed
        // minimum.
        return isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= 553779201;
    }


    public boolean isWXAppInstalled() {
        return wxApi.isWXAppInstalled();
    }

    public boolean isSdkSupported() {
        boolean support = isWXAppInstalled();
        int ver = Build.VERSION.SDK_INT;
        support = support && ver > Build.VERSION_CODES.DONUT;
        return support;
    }

    /**
     * 微信分享使用的页面地址.
     */
    public static String getShareUrl() {
        String tURL = null;
        int wxNum = 0;
        if (wxNum == 0) {
            tURL = "http://share.example/game/100000088/detail.shtml?ADTAGE=hall.wechat.share";
        }
        ConditionalLog.debug(LOG_TAG, "---getWXShareURL tURL=" + tURL);
        return tURL;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Stays empty on success, so a toast appears only for cancelled or failed logins, which
        // all map to EVENT_USER_CANCELED.
        String errorTips = "";

        if (resp instanceof SendAuth.Resp) {

            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errorTips = "用户取消登录";
                    notifyEvent(EVENT_USER_CANCELED);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    errorTips = "用户取消登录";
                    notifyEvent(EVENT_USER_CANCELED);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    SendAuth.Resp sendResponse = (SendAuth.Resp) resp;
                    if (sendResponse != null && !TextUtils.isEmpty(sendResponse.code)) {
                        // Only the hash of the code is logged. A success reply with an empty code
                        // sends no event and shows no toast.
                        LegacyLog.info(LOG_TAG, "get auth code onResp:" + sendResponse.code.hashCode());
                        notifyEvent(EVENT_SEND_RESULT, sendResponse.code);
                    }
                    else {
                        LegacyLog.info(LOG_TAG, "get auth code onResp: empty");
                    }
                    break;
                default:
                    errorTips = "未知错误";
                    notifyEvent(EVENT_USER_CANCELED);
                    break;
            }

            if (!TextUtils.isEmpty(errorTips)) {
                DisplayUtils.showToast(errorTips, 1);
            }

        } else if (resp instanceof SendMessageToWX.Resp) {
            // For share replies, success maps to EVENT_SEND_RESULT with no payload, user cancel
            // maps to EVENT_USER_DENY, and any other error maps to EVENT_USER_CANCELED.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                notifyEvent(EVENT_SEND_RESULT);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                notifyEvent(EVENT_USER_DENY);
            } else {
                notifyEvent(EVENT_USER_CANCELED);
            }
        }
    }

    /**
     * Downloads on the calling thread; the shown callers are the pool-run share tasks. Returns
     * null for an empty url, for any exception (including a stream that does not decode, which
     * then fails inside compressBitmap), or when no quality gets under the limit.
     */
    final byte[] fetchThumbnail(String url) {
        byte[] thumb = null;
        if (!TextUtils.isEmpty(url)) {
            InputStream iStream = null;
            try {
                URL fileUrl = new URL(url);
                iStream = fileUrl.openStream();
                Bitmap bm = BitmapFactory.decodeStream(iStream);
                thumb = compressBitmap(bm, thumbSizeLimit);
            }
            catch (Exception e) {
                LegacyLog.debugWithThrowable(LOG_TAG, "", e);
                e.printStackTrace();
            }
            finally {
                if (iStream != null) {
                    try {
                        iStream.close();
                    }
                    catch (IOException e) {
                        LegacyLog.debugWithThrowable(LOG_TAG, "", e);
                    }
                }
            }
        }
        return thumb;
    }

    /**
     * Stores the host activity that shareVideo's resizing branch needs; the two codes are kept
     * alongside it.
     */
    public void setRequestInfo(int request, int result, Activity activity) {
        requestCode = request;
        resultCode = result;
        hostActivity = activity;
    }

    private byte[] compressFile(String filePath, long sizeLimit) {

        Bitmap bm = BitmapFactory.decodeFile(filePath);
        return compressBitmap(bm, sizeLimit);
    }

    /**
     * Re-encodes as JPEG from quality 100, stepping down by 10 while the output exceeds sizeLimit
     * and stopping at 10 at the latest. Example with 32768: 80000 bytes at 100, 50000 at 90 and
     * 30000 at 80 end the loop and return those bytes. Returns null if the final size is not
     * strictly below the limit, including an exact match. Recycles the input bitmap, so callers
     * must not use it afterwards.
     */
    private byte[] compressBitmap(Bitmap bitmap, long sizeLimit) {
        //处理结果
        byte[] result = null;
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        //初始大小
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //循环判断如果压缩后图片是否大于sizeLimit,大于继续压缩
        while (baos.toByteArray().length > sizeLimit && quality != 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        if (baos.size() < sizeLimit) {
            result = baos.toByteArray();
        }

        return result;
    }


}
