/*
 * Handles the share button on the wrong-question share screen. It checks the channel and image,
 * publishes a picture-and-text post through PublishManager with the typed text, and reports
 * success. It then saves the image to the gallery, posts a showShareDialog event and closes the
 * activity. Every input is read from the share activity's fields at the moment of the click.
 */
package com.tencent.gamebible.personalcenter.question;

import android.text.TextUtils;
import android.view.View;

import com.tencent.component.event.EventCenter;
import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishManager;

import unnamed.AccessReportManager;

class ShareClickListener extends DebouncedClickListener {

    /**
     * Owning activity; SaveImageRunnable and FinishActivityRunnable reach it through this field.
     */
    final ShareWrongQuestionActivity activity;

    ShareClickListener(ShareWrongQuestionActivity activity) {
        super();
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see com.tencent.component.ui.widget.DebouncedClickListener#onDebouncedClick(android.view.
     * View)
     */
    @Override
    public void onDebouncedClick(View v) {
        // A channel id of 0 or an empty image path skips the publish and shows a toast, but the
        // steps after this if/else still run.
        if (this.activity.channelId == 0 || TextUtils.isEmpty(this.activity.imageUrl)) {
            DisplayUtils.showToast("参数不合法");
        } else {
            String content = "";
            // Empty input stays as "", so the bean always receives non-null content.
            if (!TextUtils.isEmpty(this.activity.contentEditText.getText().toString())) {
                content = this.activity.contentEditText.getText().toString();
            }
            // The images come from publishParams; imageUrl is only checked above for being
            // non-empty.
            PublishBean bean = new PublishBean(content, this.activity.publishParams.getImages()
                    , null , null );
            bean.type = 3;
            bean.channelId = this.activity.channelId;
            // The success event is reported only when publishPictext returns true, and it carries
            // the user, question and channel ids.
            if (PublishManager.getInstance().publishPictext(bean)) {
                AccessReportManager.getBeaconReporter().reportCustomEventProps("QA", "QA_Wrong_Answer_share_success", AccessReportManager.PropertiesBuilder.create()
                        .addString("account_id",String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                        .addString("question_id", String.valueOf(this.activity.questionId))
                        .addString("channel_id", String.valueOf(this.activity.channelId)).build());
            }
        }
        // These last three steps run whether or not the publish happened; the copy needs an image
        // path. The copy runs on its own
        // thread so the click handler does not wait on file I/O.
        if (!TextUtils.isEmpty(this.activity.imageUrl)) {
            new Thread(new SaveImageRunnable(this)).start();
        }
        EventCenter.getInstance().post("showShareDialog", 1, new Object[0]);
        // The finish is delayed by 100 ms and posted after the showShareDialog event.
        this.activity.postDelayed(new FinishActivityRunnable(this), 100L);
    }

}
