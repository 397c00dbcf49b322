/*
 * Click handler set on the guide popup's root view in showGuidePopup; any tap on it dismisses the
 * popup.
 */
package com.tencent.gamebible.publish.controller;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
    final PublishChannelPictextController controller;

    DismissPopupListener(PublishChannelPictextController pictextController) {
        controller = pictextController;
    }

    @Override
    public void onClick(View view) {
        controller.popupWindow.dismiss();
    }
}
