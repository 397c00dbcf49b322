/*
 * Process-wide singleton for medal requests, medal cache and medal pushes. The load, adorn,
 * new-medal and count methods each send a request, and onRequestSuccess routes the reply by
 * command number to dispatchResult; the first page of a user's medal list is also written to
 * medalCache. onPushData reacts to pushes by showing the new-medal dialog on the activity held in
 * activityRef, or by handing the notice payload to the push manager. setActivity and clearActivity
 * keep that weak activity reference current.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tencent.component.ComponentContext;
import com.tencent.component.app.AppActivityManager;
import com.tencent.component.utils.JceUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetMyNewMedalListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserMedalListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserMedalNumberRsp;
import com.tencent.gamebible.jce.GameBible.TWnsCommonPushNotify;
import com.tencent.gamebible.medal.model.MedalBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MedalManager extends RequestManager implements WnsPushListener {
    public static final String LOG_TAG = MedalManager.class.getSimpleName();

    /**
     * Volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile MedalManager instance = null;

    /**
     * Holds the uid of the most recent loadMedalList call, and the medal-list reply is cached
     * under this uid whichever request it answers.
     */
    private long currentUid;
    /**
     * Weak, so holding the manager does not keep a finished activity alive.
     */
    private WeakReference<Activity> activityRef;

    private EntityDao<MedalBean> medalCache = new EntityDao<MedalBean>(MedalBean.class);

    private MedalManager() {}

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void clearActivity() {
        activityRef = null;
    }

    public static MedalManager getInstance() {
        if (instance == null) {
            synchronized (MedalManager.class) {
                if (instance == null) {
                    instance = new MedalManager();
                }
            }
        }
        return instance;
    }

    public void loadMedalList(boolean isLoadMore, long uid, int index, ActivityRequestCallback callback) {
        currentUid = uid;
        // Pages are requested 8 medals at a time, starting from index.
        UserMedalListRequest request = new UserMedalListRequest(uid, index, 8);
        if (isLoadMore) {
            loadMoreRequest(request, callback);
        } else {
            refreshRequest(request, callback);
        }
    }

    public void requestAdornMedal(int medalId, int medalLevel, ActivityRequestCallback callback){
        AdornMedalRequest request = new AdornMedalRequest(medalId, medalLevel);
        refreshRequest(request, callback);
    }

    public void requestMyNewMedals(ActivityRequestCallback callback) {
        MyNewMedalListRequest request = new MyNewMedalListRequest();
        refreshRequest(request, callback);
    }

    public void requestMedalNumber(long uid, ActivityRequestCallback callback) {
        refreshRequest(new UserMedalNumberRequest(uid), callback);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmd, Request req, ProtocolResponse response) {
        switch (cmd) {
            case 5223:
                dispatchResult(cmd, req, (TGetMyNewMedalListRsp) response.getData());
                break;

            case 5221:
                TGetUserMedalListRsp rsp = (TGetUserMedalListRsp)response.getData();
                // Only refresh replies are saved, so pages loaded with loadMoreRequest never reach
                // the cache.
                saveMedalList(requestType, currentUid, rsp);
                dispatchResult(cmd, req, rsp);
                break;

            case 5222:
                dispatchResult(cmd, req, null);
                break;

            case 5225:
                dispatchResult(cmd, req, (TGetUserMedalNumberRsp) response.getData());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmd, Request req, ProtocolResponse response) {
        switch (cmd) {
            default:
                // Every failure goes to the callback with the server's code and message.
                dispatchError(cmd, req, response.getCode(), response.getMessage());
                LegacyLog.debug(LOG_TAG, String.format("protocal--cmd=%d,errorCode=%d,errMsg=%s,", cmd, response.getCode(), response.getMessage()));
                break;
        }

    }

    private void saveMedalList(RequestType requestType, long uid, TGetUserMedalListRsp rsp) {
        // An empty or missing list leaves the existing cache row untouched rather than clearing
        // it.
        if (requestType != RequestType.Refresh || rsp == null ||
                rsp.medalList == null || rsp.medalList.size() == 0) {
            return;
        }
        MedalBean medal = new MedalBean();
        medal.uid = uid;
        medal.userInfo = rsp.userInfo;
        medal.medalHint = rsp.totalMedalStr;
        medal.list = new ArrayList<>();
        medal.list.addAll(rsp.medalList);

        // Deleting by uid before update keeps at most one cached row per user.
        medalCache.delete(Selector.create("uid", "=", uid));
        medalCache.update(medal);
    }

    public MedalBean getCachedMedals(long uid) {
        Selector selection = Selector.create();
        selection.where("uid", "=", uid);

        List<MedalBean> result = medalCache.loadAll(selection);
        // Returns null when the user has no cached row; otherwise only the first matching row is
        // used.
        if (result == null || result.size() <= 0) {
            ConditionalLog.debug(LOG_TAG, "medal list  cache sql seq failed!");
            return null;
        }

        if (result.get(0).list != null) {
            ConditionalLog.debug(LOG_TAG, String.format("medal list cache size=%d", result.get(0).list.size()));
        }
        return result.get(0);

    }

    @Override
    public void onPushData(int cmd, byte[] pushData) {
        LegacyLog.debug(LOG_TAG, String.format("medal push cmd=%d", cmd));

        switch (cmd) {
            case 10006: {
                // The dialog is shown only while an activity is registered and still alive;
                // otherwise the push is dropped.
                if (activityRef != null && activityRef.get() != null) {
                    showMedalDialog(activityRef.get());
                }
                break;
            }
            case 10007:
            case 10008: {
                TWnsCommonPushNotify notify = JceUtils.decode(TWnsCommonPushNotify.class, pushData);
                // The payload goes to the push manager when the app is in the background, or in
                // the foreground with the screen locked; in any other case nothing happens.
                if (!AppActivityManager.getInstance(ComponentContext.getContext()).isForeground()) {
                    GbXgPushManager.getInstance().handlePushPayload(ComponentContext.getContext(), notify.content, true);
                } else if (activityRef != null && activityRef.get() != null && WnsPushManager.getInstance().isScreenLocked(activityRef.get())) {
                    GbXgPushManager.getInstance().handlePushPayload(ComponentContext.getContext(), notify.content, true);
                }
                break;
            }
            default:
                break;
        }
    }

    public void showMedalDialog(Context context) {
        // Non-activity contexts are ignored because the dialog needs an Activity.
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity)context;
        WeakReference<Activity> aref = new WeakReference<Activity>(activity);
        // The callback holds the activity weakly, and null is passed as its Finishable.
        requestMyNewMedals(new MedalRequestCallback(this, null, aref));
    }
}
