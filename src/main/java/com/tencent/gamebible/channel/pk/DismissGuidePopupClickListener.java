/*
 * Dismisses the guide popup that ShowGuidePopupRunnable stored on the task view when the popup's
 * content is clicked.
 */
package com.tencent.gamebible.channel.pk;

import android.view.View;

class DismissGuidePopupClickListener implements View.OnClickListener {
    final ShowGuidePopupRunnable guide;

    DismissGuidePopupClickListener(final ShowGuidePopupRunnable guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(final View view) {
        this.guide.taskView.popupWindow.dismiss();
    }
}
