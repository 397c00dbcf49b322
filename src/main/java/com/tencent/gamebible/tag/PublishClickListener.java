/*
 * Forwards a debounced click to TagFlowListActivity.gotoPublish, keeping the view binder and the
 * activity given at construction.
 */
package com.tencent.gamebible.tag;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishClickListener extends DebouncingOnClickListener {

    final TagFlowListActivity$$ViewBinder binder;

    final TagFlowListActivity activity;

    PublishClickListener(TagFlowListActivity$$ViewBinder binder, TagFlowListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.gotoPublish();
    }
}
