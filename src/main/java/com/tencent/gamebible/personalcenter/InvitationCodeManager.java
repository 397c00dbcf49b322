/*
 * Sends the two invitation-code requests, 5109 to submit a code and 5108 to fetch the config,
 * through RequestManager and unwraps their responses. It also keeps two red dot flags per user in
 * preferences scoped to that user. The red dot state lives in a static map keyed by the current
 * login user id, so all callers for one user share one RedDotState. Clearing either flag writes
 * false to preferences and posts a RedDotChangedEvent on EventCenter.
 */
package com.tencent.gamebible.personalcenter;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetInviteCodeConfigRsp;
import com.tencent.gamebible.jce.GameBible.TSubmitInviteCodeReq;
import com.tencent.gamebible.jce.GameBible.TSubmitInviteCodeRsp;
import com.tencent.gamebible.login.LoginManager;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.ConditionalLog;
import unnamed.PreferenceHelper;

/**
 * Manage invitation code related RPCs, like fetch the configuration of invitation or submit the invite code.
 *
 */
public class InvitationCodeManager extends RequestManager {

    /**
     * Static, so the state outlives any single manager instance; entries are added per user id and
     * are not removed by this class.
     */
    private static ConcurrentHashMap<Long, RedDotState> managersByUser = new ConcurrentHashMap<Long, RedDotState>();

    /**
     * The guide flag is read from preferences once and then cached; the other flag is read from
     * preferences on every call.
     */
    static class RedDotState {
        /**
         * Both flags are volatile so a value written on one thread is visible on others; no lock
         * guards them.
         */
        private volatile boolean guideRedDot;
        private volatile boolean loaded;
        private long userId;

        public RedDotState(long userId) {
            this.userId = userId;
        }

        public boolean shouldShowGuideRedDot() {
            // The first call loads from the user's preferences, with true as the default when the
            // key was never written; later calls return the cached field.
            if (!loaded) {
                guideRedDot = PreferenceHelper.getPreferencesForId(ComponentContext.getContext(), userId)
                        .getBoolean("__invitation_code_guide_red_dot__", true);
                ConditionalLog.info("InvitationCodeManager", "get " + userId + "'s guide red dot :" + guideRedDot);
                loaded = true;
            }
            return guideRedDot;
        }

        public boolean shouldShowRedDot() {
            boolean ret = PreferenceHelper.getPreferencesForId(ComponentContext.getContext(), userId)
                    .getBoolean("__input_invitation_code_red_dot__", true);
            ConditionalLog.info("InvitationCodeManager", "get " + userId + "'s red dot :" + ret);
            return ret;
        }

        public void clearGuideRedDot() {
            // Writes only when the value is unknown or still true. For example, loaded and false
            // skips both the write and the event, while not loaded writes false and posts even if
            // preferences already held false. loaded stays false, so the next
            // shouldShowGuideRedDot reads preferences again.
            if (!loaded || guideRedDot) {
                guideRedDot = false;
                ConditionalLog.info("InvitationCodeManager", "remove invitation guide red dot :" + userId);
                PreferenceHelper.getPreferencesForId(ComponentContext.getContext(), userId).edit()
                        .putBoolean("__invitation_code_guide_red_dot__", false).apply();
                EventCenter.getInstance().post(new RedDotChangedEvent());
            }
        }

        /**
         * Unconditional: every call writes false and posts the event, even when the flag is
         * already false.
         */
        public void clearRedDot() {
            ConditionalLog.info("InvitationCodeManager", "remove invitation red dot :" + userId);
            PreferenceHelper.getPreferencesForId(ComponentContext.getContext(), userId).edit().putBoolean("__input_invitation_code_red_dot__", false).apply();
            EventCenter.getInstance().post(new RedDotChangedEvent());
        }
    }

    // red dot state of the current user
    private static RedDotState getUserManager() {
        // Keyed by whoever is logged in at call time, so after a user switch the static helpers
        // act on a different entry.
        long userId = LoginManager.getInstance().getCurrentUserId();
        RedDotState ret = managersByUser.get(userId);
        if (ret == null) {
            ret = new RedDotState(userId);
            // Handles a race: if another thread inserted first, its instance is returned and the
            // new one is dropped, so all callers share one instance per user.
            RedDotState prev = managersByUser.putIfAbsent(userId, ret);
            if (prev != null) {
                ret = prev;
            }
        }
        return ret;
    }

    public static boolean shouldShowGuideRedDot() {
        return getUserManager().shouldShowGuideRedDot();
    }

    public static boolean shouldShowRedDot() {
        return getUserManager().shouldShowRedDot();
    }

    public static void clearGuideRedDot() {
        getUserManager().clearGuideRedDot();
    }

    public static void clearRedDot() {
        getUserManager().clearRedDot();
    }

    /**
     * Empty marker event: it carries neither the user id nor which flag changed.
     */
    public static class RedDotChangedEvent {
    }

    /**
     * Submit an invitation code.
     * @param callback callback when server returns response of the submit request.
     */
    public void submitInviteCode(String inviteCode, ActivityRequestCallback<Boolean> callback) {
        // The body carries only the code as given, with no trimming here; the response is parsed
        // as TSubmitInviteCodeRsp.
        TSubmitInviteCodeReq tSubmitInviteCodeReq = new TSubmitInviteCodeReq();
        tSubmitInviteCodeReq.invite_code = inviteCode;
        Request request = BuiltRequest.Builder.create(5109)
                .setBody(tSubmitInviteCodeReq)
                .setBodyClass(TSubmitInviteCodeRsp.class)
                .build();
        this.addRequest(request, callback);
    }

    /**
     *  Fetch invitation code related configuration.
     * @param callback callback when server returns response of the fetch request.
     */
    public void fetchInviteCodeConfig(ActivityRequestCallback<TGetInviteCodeConfigRsp> callback) {
        // No body is set; the config fetch sends no parameters.
        Request request = BuiltRequest.Builder.create(5108)
                .setBodyClass(TGetInviteCodeConfigRsp.class)
                .build();
        this.addRequest(request, callback);
    }

    /*
     * Called when SUCCESSFUL response was received.
     */
    @Override
    protected void onRequestSuccess(RequestType requestType, int reqType, Request request, ProtocolResponse response) {
        // For 5109 only the response's valid field is passed on, which the submit callback casts
        // to Boolean. For 5108 the whole response object is passed on. Other ids are ignored.
        switch (reqType) {
            case 5109:
                TSubmitInviteCodeRsp tSubmitInviteCodeRsp = (TSubmitInviteCodeRsp) response.getData();
                this.notifyResult(request, tSubmitInviteCodeRsp.valid);
                break;
            case 5108:
                this.notifyResult(request, response.getData());
                break;
        }
    }

    /*
     * Called when ERROR response was received.
     */
    @Override
    protected void onRequestFailure(RequestType requestType, int reqType, Request request, ProtocolResponse response) {
        // Both request ids report failures the same way, with the response's code and message.
        this.notifyError(request, response.getCode(), response.getMessage());
    }
}
