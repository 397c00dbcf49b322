/*
 * Opens the banner's jump URL through JumpManager when the banner view is tapped, using the
 * activity held by the callback that created this listener.
 */
package com.tencent.gamebible.app.operation.activity;

import android.view.View;

import com.tencent.gamebible.jump.JumpManager;

class BannerClickListener implements View.OnClickListener {

    final OperationBannerCallback callback;
    final OperationBanner banner;


    BannerClickListener(OperationBannerCallback callback, OperationBanner banner) {
        this.callback = callback;
        this.banner = banner;
    }


    @Override
    public void onClick(View view) {
        JumpManager.getInstance().jump(this.callback.activity, this.banner.jumpUrl);
    }
}
