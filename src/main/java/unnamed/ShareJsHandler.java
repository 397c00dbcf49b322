/*
 * Handles "share" bridge calls: "addShareButton" and "shareWebPage" both read title, picUrl,
 * contentUrl and describe from the request JSON and open ShareActivity at once with them and the
 * value 1. Other calls, and ones whose handling throws, go on to JsonPlugin's handling.
 */
package unnamed;

import com.tencent.gamebible.share.share.ShareActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class ShareJsHandler extends JsonPlugin {
    @Override // unnamed.JsonPlugin
    protected boolean handleCallWithJson(String service, String method, Object[] args, HashMap<String, String> headers, JSONObject json) {
        String func;
        ConditionalLog.info("share", "handleJsRequest:" + service);
        // The first argument names the function; without arguments it is null, which matches
        // neither branch.
        if (args != null && args.length > 0) {
            func = (String) args[0];
        } else {
            func = null;
        }
        if ("share".equalsIgnoreCase(method)) {
            try {
                if ("addShareButton".equalsIgnoreCase(func)) {
                    // A missing JSON object is rejected with false instead of reaching the
                    // superclass.
                    if (json == null) {
                        return false;
                    }
                    // optString gives an empty string for absent keys, so a partial object still
                    // launches sharing.
                    String title = json.optString("title");
                    String imageUrl = json.optString("picUrl");
                    String url = json.optString("contentUrl");
                    String description = json.optString("describe");
                    ShareActivity.launchShare(getContext3(), 1, url, title, description, imageUrl);
                    return true;
                } else if ("shareWebPage".equalsIgnoreCase(func)) {
                    if (json == null) {
                        return false;
                    }
                    String title2 = json.optString("title");
                    String imageUrl2 = json.optString("picUrl");
                    String url2 = json.optString("contentUrl");
                    String description2 = json.optString("describe");
                    ShareActivity.launchShare(getContext3(), 1, url2, title2, description2, imageUrl2);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.handleCallWithJson(service, method, args, headers, json);
    }
}
