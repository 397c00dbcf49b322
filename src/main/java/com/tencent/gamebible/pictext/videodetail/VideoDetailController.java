/*
 * Binds a loaded video post into the detail header, text and tags, using the binding steps of
 * BasePictextDetailController.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.view.View;

import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.pictext.BasePictextDetailController;

import unnamed.ConditionalLog;

public class VideoDetailController extends BasePictextDetailController {
    static final String TAG = VideoDetailController.class.getSimpleName();

    public VideoDetailController(PictextBean pictextBean, long pictextId) {
        super(pictextBean, pictextId);
    }

    @Override
    protected void onDataLoaded(PictextBean item) {
        ConditionalLog.debug(TAG, "setupItem:" + item);
        // A null item is only logged. Otherwise the root is made visible once binding is done, so
        // a hidden page appears with its content already filled.
        if (item != null) {
            bindHead(item);
            bindText(item);
            bindTags(item);

            if (root.getVisibility() != View.VISIBLE) {
                root.setVisibility(View.VISIBLE);
            }
        }
    }
}
