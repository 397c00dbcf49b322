/*
 * Button handler for the ActionDialog that ChannelJumper shows for an unsupported channel type.
 * The first action requests an update check with UpdateCheckCallback and then dismisses the
 * dialog. The second action only dismisses it. The jump's context is kept here, so the check
 * result can open its prompt on it.
 */
package unnamed;

import android.content.Context;

import com.tencent.gamebible.update.UpdateManager;
import com.tencent.gamebible.update.UpdatePresenter;

class UpdateDialogCallback implements ActionDialog.ActionListener {

    final ChannelJumper owner;
    final Context context;
    final ActionDialog dialog;

    UpdateDialogCallback(ChannelJumper owner, Context context, ActionDialog dialog) {

        this.owner = owner;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onFirstAction() {
        // The callback gets this object, which lets it reach context, and null as its Finishable.
        UpdateManager.getInstance().requestUpdate(true, UpdatePresenter.getLastNotifyTime(),
                new UpdateCheckCallback(this, null));
        dialog.dismiss();
    }

    @Override
    public void onSecondAction() {
        dialog.dismiss();
    }

}
