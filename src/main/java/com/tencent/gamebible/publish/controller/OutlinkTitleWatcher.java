/*
 * Reacts to each edit of the URL field by clearing the stored title and the title view and then
 * starting a new parse.
 */
package com.tencent.gamebible.publish.controller;

import android.text.Editable;

import com.tencent.gamebible.widget.SimpleTextWatcher;

class OutlinkTitleWatcher extends SimpleTextWatcher {

    final PublishChannelOutlinkController controller;

    OutlinkTitleWatcher(PublishChannelOutlinkController outlinkController) {
        controller = outlinkController;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // Clearing first means a title from the previous URL is not shown while the parse of the
        // new one is pending.
        controller.publishParams.setTitle("");
        controller.vTitle.setText("");
        controller.parseUrl(editable.toString());
    }
}
