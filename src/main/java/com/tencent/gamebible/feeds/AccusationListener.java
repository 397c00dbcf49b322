/*
 * Bridges the report dialog to PictextActionDialogs. When a reason is picked, it submits an
 * accusation for the held post's id with uid 0 and type 0, then records an "accusation" statistics
 * event for that post.
 */
package com.tencent.gamebible.feeds;

import com.tencent.gamebible.pictext.PictextStatistics;
import com.tencent.gamebible.pictext.ReportDialog;

class AccusationListener implements ReportDialog.OnReasonSelectedListener {
    final ActionOptionClickListener holder;

    AccusationListener(ActionOptionClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onReasonSelected(String reason) {
        holder.owner.accusePictext(holder.bean.id, reason, 0, 0);
        PictextStatistics.reportEventFromContext(holder.owner.context, "accusation", holder.bean);
    }
}
