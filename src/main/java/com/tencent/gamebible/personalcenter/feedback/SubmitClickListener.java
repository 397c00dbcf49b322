/*
 * Submits the feedback when the title-bar button is tapped. Empty text only shows a hint toast.
 * Otherwise the picture list without the placeholder goes to FeedBackManager with both callbacks,
 * the loading dialog is shown, and a log upload carrying the text starts.
 */
package com.tencent.gamebible.personalcenter.feedback;

import android.text.TextUtils;
import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

import java.util.ArrayList;
import java.util.UUID;

import unnamed.LogUploader;

class SubmitClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    SubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = activity.mEditText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // Copies imgList, so removing the placeholder leaves the grid's own list and its add
            // button intact.
            ArrayList<String> picList = new ArrayList<>();
            picList.addAll(activity.imgList);
            picList.remove("default_img");

            activity.loadingDialog2.show();

            activity.manager.submitWithImages(text, picList, activity.new SubmitCallback(), activity.feedBackCallback);

            LogUploader.uploadLog(UUID.randomUUID().toString(), text, 0L, 0L, false, null);
        } else {
            DisplayUtils.showToast(activity.getResources().getString(R.string.jh));
        }
    }

}
