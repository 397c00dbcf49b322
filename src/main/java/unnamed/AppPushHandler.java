/*
 * Contract for a handler that a push dispatcher calls with the action type and the parsed push
 * JSON.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 推送处理
 */
public interface AppPushHandler {

    void handlePush(int actionType, Context context, JSONObject pushJson, boolean isWnsChannel);
}
