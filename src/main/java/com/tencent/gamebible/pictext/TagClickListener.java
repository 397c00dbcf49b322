/*
 * Click handler for a tag on the detail page. Type 1 opens the tag's flow list, with the tag id
 * cast to int. Any other type opens the game detail for the tag's gameId. A feed_tag event for the
 * bean is reported after every click.
 */
package com.tencent.gamebible.pictext;

import android.app.Activity;
import android.view.View;

import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.tag.TagFlowListActivity;

class TagClickListener implements View.OnClickListener {
    final BasePictextDetailController controller;
    final int tagType;
    final Tag tag;
    final PictextBean bean;

    TagClickListener(BasePictextDetailController controller, int tagType, Tag tag, PictextBean bean) {
        this.controller = controller;
        this.tagType = tagType;
        this.tag = tag;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (tagType == 1) {
            TagFlowListActivity.start(v.getContext(), (int)tag.id, tag.name);
        } else {
            // Game detail needs the controller's activity. If that is null nothing opens, but the
            // event below is still reported.
            Activity activity = controller.getActivity();
            if (activity != null) {
                GameDetailActivity.start(activity, tag.gameId);
            }
        }
        controller.reportEvent("feed_tag", bean);
    }
}
