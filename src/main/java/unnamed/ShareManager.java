/*
 * Front for sharing with two back ends. The share methods and onActivityResult go through a share
 * helper that needs an Activity, while the send methods go to the WeChat share manager. Each
 * method null-checks the arguments it needs and returns false if one is missing. Otherwise the
 * helper path returns true right after handing off, and the send path returns the WeChat manager's
 * own result. The send methods come in pairs that differ only in the first argument: 0 for the
 * plain name and 1 for the name ending in 2.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.tencent.gamebible.wxapi.WeChatShareManager;

public class ShareManager {

    /**
     * Created on the first getInstance call without locking; the public constructor also allows
     * separate instances.
     */
    private static ShareManager instance = null;

    private WeChatShareManager wxApi;

    private QqShareHelper shareHelper;

    public ShareManager() {
        wxApi = WeChatShareManager.getInstance();
        shareHelper = new QqShareHelper();
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    // share text
    public boolean shareText(String text, Activity activity) {
        // True only means the text was handed to the helper, not that sharing finished.
        if (text == null) {
            return false;
        }else {
            shareHelper.shareImage(text, activity);
            return true;
        }
    }

    // share web page
    public boolean shareWebPage(String title, String url,
                                String summary, String dataUrl, Activity activity) {
        // Delegates unchanged to shareWebPage2, where only title and url are checked.
        return shareWebPage2(title, url, summary, dataUrl, activity);
    }

    public boolean shareWebPage2(String title, String url,
                                 String summary, String dataUrl, Activity activity) {
        if (url == null || title == null) {
            return false;
        }else {
            shareHelper.shareNewsWithImageList(title, url, summary, dataUrl, activity);
            return true;
        }
    }

    // Send a image.
    public boolean shareImage(String localImgPath, Activity activity) {
        // Only the path is checked here; whether the file exists is left to the helper.
        if (localImgPath == null) {
            return false;
        }else {
            shareHelper.shareImageFromUri(localImgPath, activity);
            return true;
        }
    }

    // Send a link to timeline
    public boolean shareToTimeline(String title, String url,
                                   String summary, String dataUrl, Activity activity) {
        return shareToTimeline2(title, url, summary, dataUrl, activity);
    }

    public boolean shareToTimeline2(String title, String url,
                                    String summary, String dataUrl, Activity activity) {
        if (url == null || title == null) {
            return false;
        }else {
            // Differs from shareWebPage2 only in calling the helper's shareNews instead of
            // shareNewsWithImageList.
            shareHelper.shareNews(title, url, summary, dataUrl, activity);
            return true;
        }
    }

    public boolean sendText(String text, int scene) {
        if (text != null) {
            // Returns the WeChat manager's result; null text returns false without calling it.
            return wxApi.shareImage(0, scene, text);
        }
        return false;
    }

    public boolean sendImage(Bitmap bitmap) {
        if (bitmap != null) {
            return wxApi.shareVideo(0, bitmap);
        }
        return false;
    }

    public boolean sendWebPage(String title, String summary, String url, String imageUrl) {
        // No argument is checked here, so nulls go straight to the WeChat manager.
        return wxApi.shareWebPageInBackground(0, title, summary, url, imageUrl);
    }

    public boolean sendLink(String url, String title, String description,
                            Bitmap thumb) {
        return wxApi.shareWebPage(0, url, title, description,
                thumb);
    }

    public boolean sendImage2(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        return wxApi.shareVideo(1, bitmap);
    }

    public boolean sendText2(String text, int scene) {
        if (text == null) {
            return false;
        }
        return wxApi.shareImage(1, scene, text);
    }

    public boolean sendWebPage2(String title, String summary, String url, String imageUrl) {
        return wxApi.shareWebPageInBackground(1, title, summary, url, imageUrl);
    }

    public boolean sendLink2(String url, String title, String description, Bitmap thumb) {
        return wxApi.shareWebPage(1, url, title, description, thumb);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the activity result unchanged to the share helper.
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }
}
