package com.tencent.gamebible.pictext;

import android.view.View;

import com.tencent.gamebible.feeds.PictextActionView;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

/*package*/
class PraiseActionListener implements PictextActionView.ActionListener {
    final PictextDetailActivity activity;

    PraiseActionListener(PictextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAction(int act, View itemView, PictextBean pictextBean) {
        // For act 3 a praise is added only if praiseFlag is unset, while the update event is posted either way.
        // The method always returns false.
        if (act == 3) {
            if (!activity.pictext.praiseFlag) {
                activity.praiseListController.addSelfPraise();
            }
            activity.postCommentEvent(activity.pictextId);
        }
        return false;
    }
}
