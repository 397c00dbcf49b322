/*
 * Handles the reply to the new-medals request sent by MedalManager.showMedalDialog. A non-empty
 * list is handed to a ShowMedalDialogTask posted on the UI thread, and an error shows the server
 * message as a toast.
 */
package unnamed;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetMyNewMedalListRsp;

import java.lang.ref.WeakReference;

class MedalRequestCallback extends ActivityRequestCallback {
    final MedalManager owner;
    /**
     * The weak activity reference that ShowMedalDialogTask reads to find the activity to show the
     * dialog on.
     */
    final WeakReference activityRef3;

    MedalRequestCallback(MedalManager owner, Finishable activity, WeakReference aref) {
        super(activity);
        this.owner = owner;
        this.activityRef3 = aref;
    }

    @Override
    protected void handleResult(int stat, RequestType type, Object response, Object... params) {
        TGetMyNewMedalListRsp rsp = (TGetMyNewMedalListRsp) response;
        // An empty list ends here, and this check is what lets ShowMedalDialogTask read the first
        // element safely.
        if (rsp == null || rsp.medalList == null || rsp.medalList.size() <= 0) {
            return;
        }

        ThreadPool.runOnUiThread(new ShowMedalDialogTask(this, rsp));
    }

    @Override
    protected void handleError(int cmd, RequestType type, int errCode, String errMsg, Object... params) {
        DisplayUtils.showToast(errMsg);
    }
}
