/*
 * Toggles danmu display from the title bar button and keeps the player controller's enabled flag
 * in step with it.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

class DanmuToggleClickListener implements View.OnClickListener {
    final VideoDetailViewHelper owner;

    DanmuToggleClickListener(VideoDetailViewHelper videoViewHelper) {
        owner = videoViewHelper;
    }

    @Override
    public void onClick(View v) {
        if (owner.playerLayout.isDanmuShown()) {
            owner.playerLayout.detachDanmuView();
            owner.titleBar.setDanmuViewIcon(R.drawable.qj);
            // FullScreenChangeListener reads this flag to decide whether to reattach the danmu
            // view after the screen mode changes.
            owner.playerController.setEnabled(false);
            DisplayUtils.showToast("关闭弹幕");
        } else {
            owner.playerLayout.attachDanmuView();
            owner.titleBar.setDanmuViewIcon(R.drawable.sc);
            owner.playerController.setEnabled(true);
            DisplayUtils.showToast("打开弹幕");
        }
    }
}
