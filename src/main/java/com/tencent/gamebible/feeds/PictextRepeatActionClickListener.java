/*
 * Forwards a click to the host's showAccusePictextConfirm with the post and text fixed at
 * construction; the clicked view itself is not used.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import com.tencent.gamebible.global.bean.pictext.PictextBean;

class PictextRepeatActionClickListener implements View.OnClickListener {
    final PictextActionDialogs host;
    final PictextBean bean;
    final String text;

    PictextRepeatActionClickListener(PictextActionDialogs host, PictextBean bean, String text) {
        this.host = host;
        this.bean = bean;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        host.showAccusePictextConfirm(bean, text);
    }
}
