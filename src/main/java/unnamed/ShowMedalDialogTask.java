/*
 * Runs on the UI thread to show the medal dialog for the first new medal in a reply, and only if
 * the callback's weakly held activity still exists.
 */
package unnamed;

import android.app.Activity;

import com.tencent.gamebible.jce.GameBible.TGetMyNewMedalListRsp;
import com.tencent.gamebible.medal.dialog.MedalDialog;

class ShowMedalDialogTask implements Runnable {
    final MedalRequestCallback callback;
    final TGetMyNewMedalListRsp medalRsp;

    ShowMedalDialogTask(MedalRequestCallback callback, TGetMyNewMedalListRsp medalRsp) {
        this.callback = callback;
        this.medalRsp = medalRsp;
    }

    @Override
    public void run() {
        // The list is known to be non-empty because MedalRequestCallback returns early on an empty
        // one; only the first medal is shown.
        if (medalRsp.medalList.get(0) != null) {
            Activity activity = (Activity) callback.activityRef3.get();
            if (activity != null) {
                MedalDialog dialog = new MedalDialog(activity, medalRsp.isFirst, medalRsp.medalList.get(0));
                dialog.show();
            }
        }
    }
}
