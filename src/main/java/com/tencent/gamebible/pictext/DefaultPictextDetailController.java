/*
 * Detail controller that fills the head, text, content and tags views once a pictext loads, then
 * makes root visible. A null item leaves all views untouched, and root keeps whatever visibility
 * it had.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import com.tencent.gamebible.global.bean.pictext.PictextBean;

import unnamed.ConditionalLog;

public class DefaultPictextDetailController extends BasePictextDetailController {
    static final String TAG = DefaultPictextDetailController.class.getSimpleName();

    public DefaultPictextDetailController(PictextBean item, long pictextId) {
        super(item, pictextId);
    }

    @Override
    protected void onDataLoaded(PictextBean item) {
        ConditionalLog.debug(TAG, "setupItem:" + item);
        if (null != item) {
            bindHead(item);
            bindText(item);
            bindContent(item);
            bindTags(item);
            if (root.getVisibility() != View.VISIBLE) {
                root.setVisibility(View.VISIBLE);
            }
        }
    }
}
