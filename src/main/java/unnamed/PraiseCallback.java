/*
 * Receives the server's answer to one batched praise send and forwards it to the caller's callback
 * held on that Praise, when one was set.
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class PraiseCallback extends ActivityRequestCallback {
    final PraiseManager.Praise praise;

    PraiseCallback(PraiseManager.Praise praise, Finishable activity) {
        super(activity);
        this.praise = praise;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object result, Object... extras) {
        ConditionalLog.debug(PraiseManager.TAG, "onSuccess:" + seqNo + ", result:" + type);
        if (praise.callback != null) {
            praise.callback.onResult(seqNo, type, result, extras);
        }
    }

    @Override
    protected void handleError(int seqNo, RequestType type, int resultCode, String resultMsg, Object... extras) {
        // The caller's callback may be null, since praise() accepts null, so it is checked. Either
        // way the Praise then goes into errorCache. sendAllPraiseRequests later resends it with
        // the same praiseNum, and a send removes it from that set.
        ConditionalLog.error(PraiseManager.TAG, "onFailed:" + seqNo + ", resultCode:" + resultCode + ", resultMsg:" + resultMsg);
        if (praise.callback != null) {
            praise.callback.onError(seqNo, type, resultCode, resultMsg, extras);
        }
        //add to errorCache to resend later
        PraiseManager.getInstance().errorCache.add(praise);
    }
}
