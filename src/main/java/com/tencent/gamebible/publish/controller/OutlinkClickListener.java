/*
 * Debounced click listener that forwards clicks on bound views to the outlink controller's
 * onClick.
 */
package com.tencent.gamebible.publish.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OutlinkClickListener extends DebouncingOnClickListener {
    final PublishChannelOutlinkController$$ViewBinder binder;
    final PublishChannelOutlinkController controller;

    OutlinkClickListener(PublishChannelOutlinkController$$ViewBinder outlinkBinder, PublishChannelOutlinkController outlinkController) {
        binder = outlinkBinder;
        controller = outlinkController;
    }

    @Override
    public void doClick(View view) {
        controller.onClick(view);
    }
}
