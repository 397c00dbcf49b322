/*
 * Starts sharing the loaded answer, using the share URL, title, summary and image from the
 * presenter's answerPage.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

import com.tencent.gamebible.share.share.ShareActivity;

class ShareClickListener implements View.OnClickListener {
    final AnswerDetailPresenter loader;

    ShareClickListener(AnswerDetailPresenter loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View v) {
        // answerPage is read at click time, so the values from the latest response are the ones
        // shared.
        ShareActivity.launchShare(loader.getActivity(), 1, loader.answerPage.share_url, loader.answerPage.share_title,
                loader.answerPage.share_summary, loader.answerPage.share_img_url);
    }
}
