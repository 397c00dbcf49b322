/*
 * Base for request managers. sendRequest tags each Request with the caller's callback and action
 * type, tracks it under its owner when the callback is an ActivityRequestCallback, and hands it to
 * NetworkManager. Network outcomes reach the overridable onRequestSuccess and onRequestFailure
 * hooks through WeakListener. Subclasses then call dispatchResult or dispatchError, or
 * notifyResult and notifyError with sequence number 0, to reach the callback. The static
 * requestMap is shared by all managers and guarded by class-level synchronized methods, and lets
 * cancelAll detach every callback of a finishing owner.
 */
package com.tencent.gamebible.core.base;

import com.tencent.component.utils.collections.MultiHashMap;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import unnamed.NetworkManager;

/**
 * request manager.
 */
@SuppressWarnings("unchecked")
public abstract class RequestManager {

    /**
     * Keyed by the owner's hashCode rather than the owner, so the map holds no reference to it;
     * each key gathers that owner's pending requests.
     */
    private static MultiHashMap<Integer, Request> requestMap =
            new MultiHashMap<Integer, Request>();
    /**
     * One listener per manager, set on every request it sends; it holds the manager weakly.
     */
    private WeakListener listener = new WeakListener(this);

    /**
     * Owners already finishing are skipped, since ActivityRequestCallback would drop their
     * callbacks anyway.
     */
    private static synchronized void track(Finishable activity, Request request) {
        if (activity != null && !activity.isFinishing() && request != null) {
            requestMap.add(activity.hashCode(), request);
        }
    }

    /**
     * Runs on every dispatch. A finishing owner loses the callbacks of all its tracked requests at
     * once; otherwise only this finished request leaves the map.
     */
    private static synchronized void trackOrCancel(Finishable activity, Request request) {
        if (activity != null) {
            if (activity.isFinishing()) {
                cancelAll(activity);
            } else {
                requestMap.remove(activity.hashCode(), request);
            }
        }
    }

    public static synchronized void cancelAll(Finishable activity) {
        if (activity != null) {
            HashSet<Request> set = requestMap.remove(activity.hashCode());
            if (set != null && !set.isEmpty()) {
                for (Request request : new HashSet<>(set)) {
                    // With the callback extra gone, a later dispatchResult or dispatchError on
                    // this request finds no callback and does nothing.
                    request.removeExtra("__manager_callback__");
                }
            }
        }
    }

    protected void onRequestSuccess(RequestType type, int seqNo,
            Request request, ProtocolResponse response) {

    }

    protected void onRequestFailure(RequestType type, int seqNo,
            Request request, ProtocolResponse response) {

    }

    protected static <RESULT> void notifyResult(Request request, RESULT data,
            Object... values) {
        dispatchResult(0, request, data, values);
    }

    public static <RESULT> void dispatchResult(int seqNo, Request request,
            RESULT data, Object... values) {
        // Taken with removeExtra, the same key cancelAll strips, so a cancelled request reaches no
        // callback and a delivered one is not delivered again.
        RequestCallback<RESULT> callback = (RequestCallback<RESULT>) request
                .removeExtra("__manager_callback__");
        if (callback != null) {
            if (callback instanceof ActivityRequestCallback) {
                // The request is untracked before delivery, or the finishing owner's requests are
                // all cancelled; onResult then drops the result for a finishing owner.
                trackOrCancel(
                        ((ActivityRequestCallback<RESULT>) callback)
                                .getActivity2(), request);
            }
            // The action type is removed here, while WeakListener only reads it with getExtra, so
            // the hooks see it if they run before this dispatch.
            callback.onResult(seqNo,
                    (RequestType) request.removeExtra("__action_type__"),
                    data, values);
        }
    }

    protected static void dispatchError(int seqNo, Request request,
            int errorCode, String errorMsg, Object... values) {

        // Same callback removal and owner handling as dispatchResult, ending in onError.
        RequestCallback<?> callback = (RequestCallback<?>) request
                .removeExtra("__manager_callback__");
        if (callback != null) {
            if (callback instanceof ActivityRequestCallback) {
                trackOrCancel(
                        ((ActivityRequestCallback<?>) callback)
                                .getActivity2(), request);
            }
            callback.onError(seqNo,
                    (RequestType) request.removeExtra("__action_type__"),
                    errorCode, errorMsg, values);
        }
    }

    protected static void notifyError(Request request, int errorCode,
            String errorMsg, Object... values) {
        dispatchError(0, request, errorCode, errorMsg, values);
    }

    protected void deleteRequest(Request request,
            RequestCallback<?> callback) {
        sendRequest(request, callback, RequestType.Delete);
    }

    public void addRequest(Request request,
            RequestCallback<?> callback) {
        sendRequest(request, callback, RequestType.Add);
    }

    protected void updateRequest(Request request,
            RequestCallback<?> callback) {
        sendRequest(request, callback, RequestType.Update);
    }

    public void refreshRequest(Request request,
            RequestCallback<?> callback) {
        sendRequest(request, callback, RequestType.Refresh);
    }

    protected void loadMoreRequest(Request request,
            RequestCallback<?> callback) {
        sendRequest(request, callback, RequestType.LoadMore);
    }

    private void sendRequest(Request request,
            RequestCallback<?> callback, RequestType actionType) {

        // A null request is ignored and its callback is never called.
        if (request != null) {
            request.setListener(listener);
            request.putExtra("__manager_callback__", callback);
            request.putExtra("__action_type__", actionType);
            // Only ActivityRequestCallback callbacks with a live, unfinished owner are tracked, so
            // only those can be detached by cancelAll.
            if (callback instanceof ActivityRequestCallback) {
                track(((ActivityRequestCallback<?>) callback).getActivity2(),
                        request);
            }
            NetworkManager.getInstance().sendRequest(request);
        }
    }

    /**
     * Passes network outcomes to the manager's hooks with the stored action type; once the manager
     * is collected, the outcomes are dropped.
     */
    private static class WeakListener implements
            com.tencent.gamebible.core.network.request.RequestListener {

        private WeakReference<RequestManager> activityRef;

        public WeakListener(RequestManager activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(int seqNo, Request request,
                ProtocolResponse response) {
            RequestManager activity = activityRef.get();
            if (activity != null) {
                activity.onRequestSuccess(
                        (RequestType) request.getExtra("__action_type__"),
                        seqNo, request, response);
            }
        }

        @Override
        public void onFailure(int seqNo, Request request, ProtocolResponse response) {
            RequestManager activity = activityRef.get();
            if (activity != null) {
                activity.onRequestFailure(
                        (RequestType) request.getExtra("__action_type__"),
                        seqNo, request, response);
            }
        }
    }
}
