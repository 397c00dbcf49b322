/*
 * Handles the single option that PictextActionDialogs.showPictextMenu puts last in its sheet, and
 * the position decides the branch. Position 0 opens a confirmation dialog whose positive button
 * goes through DeleteConfirmListener to deletePictext. Any other position opens a ReportDialog
 * whose chosen reason goes through AccusationListener to accusePictext. Both follow-up listeners
 * read owner and bean from this instance.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.pictext.ReportDialog;

class ActionOptionClickListener implements View.OnClickListener {

    final PictextActionDialogs owner;
    final int position;
    final PictextBean bean;

    ActionOptionClickListener(PictextActionDialogs owner, int position, PictextBean bean) {
        this.owner = owner;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // This branch must match showPictextMenu, which labels the item as delete only for
        // position 0. For example, position 3 shows the report label there and opens the report
        // dialog here.
        if (position == 0) {
            // delete
            MessageDialog.Builder builder = new MessageDialog.Builder(owner.context);
            builder.setTitleId(R.string.uf)
                    .setMessageId(R.string.ug)
                    .setPositiveButtonId(R.string.ue, new DeleteConfirmListener(this))
                    .setNegativeButtonId(R.string.ft, null);
            builder.create().show();
        } else {
            // report
            ReportDialog reportDialog = new ReportDialog(owner.context);
            reportDialog.setOnReasonSelectedListener(new AccusationListener(this));
            reportDialog.show();
        }
    }
}
