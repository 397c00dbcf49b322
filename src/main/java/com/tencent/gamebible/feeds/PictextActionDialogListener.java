/*
 * Handles a dialog button by shielding or unshielding a post through the host, choosing the action
 * by comparing the stored text with two string resources.
 */
package com.tencent.gamebible.feeds;

import android.content.DialogInterface;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

class PictextActionDialogListener implements DialogInterface.OnClickListener {
    final PictextActionDialogs host;
    final String text;
    final PictextBean bean;

    PictextActionDialogListener(PictextActionDialogs host, String text, PictextBean bean) {
        this.host = host;
        this.text = text;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        // The td match is checked first and leads to unshield; a j5 match leads to shield; any
        // other text, or any button position, does nothing.
        if (text.equals(host.context.getString(R.string.td))) {
            host.unshieldPictext(bean.id);
        } else if (text.equals(host.context.getString(R.string.j5))) {
            host.shieldPictext(bean.id);
        }
    }
}
