/*
 * Handles clicks inside a picture tile. The picture's index is read from the view's tag 1. The
 * delete control opens a confirm dialog, and the picture itself is forwarded to the controller's
 * onItemClick. Other view ids do nothing.
 */
package com.tencent.gamebible.publish.controller;

import android.view.View;

import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.MessageDialog;

class PicsClickListener implements View.OnClickListener {
    final PublishChannelPictextController controller;

    PicsClickListener(PublishChannelPictextController pictextController) {
        controller = pictextController;
    }

    @Override
    public void onClick(View view) {
        // Each clicked view must carry an Integer under tag key 1, or the cast throws.
        int position = ((Integer)ViewTagUtils.getTag(view, 1)).intValue();
        switch(view.getId()) {
        case R.id.a9x:
            (new MessageDialog.Builder(controller.getActivity())).setCancelable2(true).setMessageId(R.string.pc).setPositiveButtonId(R.string.ue, new DeletePicConfirmListener(this, position)).setNegativeButtonId(R.string.ft, new CancelDialogListener(this)).create().show();
            return;
        case R.id.a9y:
            // vPicsView is passed as the parent, so onItemClick looks the picture up through its
            // adapter at this position.
            controller.onItemClick(controller.vPicsView, view, position, 0L);
            return;
        }
    }
}
