/*
 * Handles "topic" bridge calls by reading topic fields from the request JSON and passing them to
 * the container: "addFloatReplyPanel" shows the floating reply panel and "replyComment" starts a
 * reply. Both return true once called; anything else, or a call whose handling throws, falls
 * through to JsonPlugin.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONObject;

public class TopicJsHandler extends JsonPlugin {
    @Override // unnamed.JsonPlugin
    protected boolean handleCallWithJson(String service, String method, Object[] args, HashMap<String, String> headers, JSONObject json) {
        String func;
        ConditionalLog.info("topic", "handleJsRequest:" + service);
        if (args != null && args.length > 0) {
            func = (String) args[0];
        } else {
            func = null;
        }
        if ("topic".equalsIgnoreCase(method)) {
            try {
                if ("addFloatReplyPanel".equalsIgnoreCase(func)) {
                    // Without a JSON object the call fails with false and is not passed on.
                    if (json == null) {
                        return false;
                    }
                    // optLong, optInt and optBoolean give 0 or false for missing or unparsable
                    // keys, so an incomplete object still opens the panel, with zero counts.
                    long topicId = json.optLong("topicId");
                    int commentCount = json.optInt("commentNum");
                    int praiseCount = json.optInt("praiseNum");
                    boolean isPraised = json.optBoolean("praiseFlag");
                    String callback = json.optString("callback");
                    getContainer().showFloatReplyPanel(topicId, commentCount, praiseCount, isPraised, callback);
                    return true;
                } else if ("replyComment".equalsIgnoreCase(func)) {
                    if (json == null) {
                        return false;
                    }
                    long topicId2 = json.optLong("topicId");
                    long commentId = json.optLong("commentId");
                    // The reply target comes from toUid and toSubReplyId, and type is passed on as
                    // the create source value.
                    long commentUin = json.optLong("toUid");
                    long replyId = json.optLong("toSubReplyId");
                    int createSource = json.optInt("type");
                    String callback2 = json.optString("callback");
                    getContainer().replyComment(topicId2, commentId, commentUin, replyId, createSource, callback2);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.handleCallWithJson(service, method, args, headers, json);
    }
}
