/*
 * Closes the guide popup and then opens the PK rule screen with the task view's context.
 * ShowGuidePopupRunnable attaches it to one view inside the popup.
 */
package com.tencent.gamebible.channel.pk;

import android.view.View;

import com.tencent.gamebible.channel.pk.rule.ChannelPKRuleActivity;

class OpenRuleDismissGuideClickListener implements View.OnClickListener {
    final ShowGuidePopupRunnable guide;

    OpenRuleDismissGuideClickListener(final ShowGuidePopupRunnable guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(final View view) {
        this.guide.taskView.popupWindow.dismiss();
        ChannelPKRuleActivity.launch(this.guide.taskView.getContext());
    }
}
