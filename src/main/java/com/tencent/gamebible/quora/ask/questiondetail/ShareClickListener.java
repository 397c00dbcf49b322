/*
 * Click handler for the share item, which the controller adds only when a share link exists; it
 * opens the share screen with the link, the title, a text line and an optional image.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.view.View;

import com.tencent.gamebible.share.share.ShareActivity;

import unnamed.QuestionDetailData;

class ShareClickListener implements View.OnClickListener {
  final QuestionDetailController controller;
  final QuestionDetailData data;

  ShareClickListener(QuestionDetailController controller, QuestionDetailData data) {
    this.controller = controller;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    if (controller.context != null && data != null && data.summaryBlock != null) {
      // For example, "12人回答" plus "3人关注" gives "12人回答3人关注".
      String content = data.summary + data.subtitle;
      // The first summary picture becomes the share image; when there is none, null is passed.
      if (data.summaryBlock.pictures != null && data.summaryBlock.pictures.size() > 0) {
        ShareActivity.launchShare(controller.context, 1, data.source,
            data.title, content, data.summaryBlock.pictures.get(0));
      } else {
        ShareActivity.launchShare(controller.context, 1, data.source,
            data.title, content, null);
      }

    }
  }
}
