/*
 * Sends live-room manager requests and keeps the latest manager list so callers can ask whether a
 * user is a manager. requestManagerList sends a ManagerListRequest; when it succeeds, userInfoMap
 * is rebuilt from the returned user list. forbidUserInAllLives sends a ForbidUserRequest, and its
 * success or failure shows a toast. Both requests go through refreshRequest, and the results
 * arrive in the overridden success and failure hooks.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.jce.GameBible.TGetLiveManagerListRsp;

import java.util.HashMap;

public class LiveManagerController extends RequestManager {

    private static final String LOG_TAG = LiveManagerController.class.getSimpleName();

    /**
     * Keyed by uid and holding only the most recently received manager list, so isManager reflects
     * the last room whose list arrived.
     */
    private HashMap<Long, TBriefUserInfo> userInfoMap = new HashMap<Long, TBriefUserInfo>(0);

    public void requestManagerList(long roomId, RequestCallback callback) {
        ManagerListRequest req = new ManagerListRequest(roomId);
        refreshRequest(req, callback);
    }

    public void forbidUserInAllLives(long userId, RequestCallback callback) {
        ForbidUserRequest req = new ForbidUserRequest(userId);
        refreshRequest(req, callback);
    }

    public boolean isManager(long useId) {
        // Zero and negative ids always answer false, and so does any id before the first list
        // arrives.
        return useId > 0 && userInfoMap != null && userInfoMap.containsKey(useId);
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request req, ProtocolResponse response) {
        switch (cmd) {
            case 4003:
                // The instanceof test also covers the null check, so a response whose data has
                // another type leaves the map unchanged.
                if (response != null && response.getData() != null
                        && response.getData() instanceof TGetLiveManagerListRsp ) {
                    TGetLiveManagerListRsp result = (TGetLiveManagerListRsp) response.getData();
                    if (result != null && result.userInfoList != null) {
                        if (userInfoMap == null) {
                            userInfoMap = new HashMap<Long, TBriefUserInfo>(0);
                        }
                        // The map is cleared before refilling, so an empty list empties it; a null
                        // userInfoList never reaches here and keeps the old entries.
                        userInfoMap.clear();
                        for (TBriefUserInfo info : result.userInfoList) {
                            if (info != null) {
                                // If two entries share a uid, the later one replaces the earlier.
                                userInfoMap.put(info.uid, info);
                            }
                        }
                    }
                }
                break;
            case 4004:
                DisplayUtils.showToast("禁言成功！");
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request req, ProtocolResponse response) {
        // The base class handles every failure first; only the ban command adds a toast here.
        super.onRequestFailure(type, cmd, req, response);
        switch (cmd) {
            case 4004:
                // The server's message is preferred, and the fixed text is shown only when there
                // is no response or the message is empty.
                if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    DisplayUtils.showToast(response.getMessage());
                } else {
                    DisplayUtils.showToast("禁言失败！");
                }
                break;
        }
    }

}
