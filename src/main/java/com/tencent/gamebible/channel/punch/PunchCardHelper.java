/*
 * Runs a one-key punch for a channel straight from a screen, without the input dialog. submitPunch
 * locks the given button, shows the progress bar, registers PunchCardHelperListener with
 * PublishManager and publishes a bean that holds only the channel id. PunchSuccessRunnable or
 * PunchFailRunnable then read the package-private fields, restore the views and remove the
 * listener. When finishOnSuccess is set, a CommonControlActivity shows its loading state from
 * submit until a result is handled.
 */
package com.tencent.gamebible.channel.punch;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;

public class PunchCardHelper {
    /**
     * Shared by both result runnables, which remove it from PublishManager once a success or
     * failure has been handled.
     */
    PublishListener publishListener = new PunchCardHelperListener(this);
    Handler mainHandler = new Handler(Looper.getMainLooper());
    PunchCardDialog.PunchSuccessListener successListener;
    PunchCardDialog.PunchResultListener resultListener;
    /**
     * button and progressBar may be null, and every use checks for that first. activity must not
     * be null, because the result runnables call activity.isFinishing().
     */
    View button;
    ProgressBar progressBar;
    Activity activity;
    /**
     * Only decides whether the activity's loading state is shown on submit and dismissed on the
     * result. It defaults to true, and the second constructor keeps that value.
     */
    boolean finishOnSuccess = true;
    private long channelId;

    public PunchCardHelper(Activity activity, View button, ProgressBar progressBar, long channelId, PunchCardDialog.PunchResultListener resultListener, boolean finishWhenSuccess) {
        this.activity = activity;
        this.button = button;
        this.progressBar = progressBar;
        this.channelId = channelId;
        this.resultListener = resultListener;
        this.finishOnSuccess = finishWhenSuccess;
    }

    public PunchCardHelper(Activity activity, View button, ProgressBar progressBar, long channelId, PunchCardDialog.PunchSuccessListener listener) {
        this.activity = activity;
        this.button = button;
        this.progressBar = progressBar;
        this.channelId = channelId;
        this.successListener = listener;
    }

    public void submitPunch() {
        // With the button locked, a second tap cannot start another request until a result
        // runnable makes it clickable again.
        if (button != null) {
            button.setClickable(false);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The listener is added before publishing, so a result that arrives at once is not missed.
        PublishManager.getInstance().addListener(publishListener);
        PublishBean request = new PublishBean();
        request.channelId = channelId;
        PublishManager.getInstance().publishOneKeyPunchCard(request);
        if (finishOnSuccess) {
            refreshActivity();
        }
    }

    private void refreshActivity() {
        // An activity that is not a CommonControlActivity gets no loading state, and resetActivity
        // uses the same check.
        if (activity instanceof CommonControlActivity) {
            ((CommonControlActivity) activity).showLoading();
        }
    }

    final void resetActivity() {
        if (activity instanceof CommonControlActivity) {
            ((CommonControlActivity) activity).dismissLoading();
        }
    }

    /**
     * 用于格式化显示文本
     */
    public void showPunchToast(Context context, PublishBean.PunchCardRsp data) {
        // Same centered streak toast as the dialog's. For example, with punchDays 3 the text reads
        // 连续打卡3天 and the 3 is colored from index 4 to 5. A streak of 0 or 1 shows an encouragement
        // line, and null data leaves the layout's defaults.
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.og, null);
        TextView joinDayCount = (TextView) toastRoot.findViewById(R.id.agq);
        TextView punchDayCount = (TextView) toastRoot.findViewById(R.id.jv);
        if (data != null) {
            String pcd = String.valueOf(data.punchDays);
            SpannableString pcdStr = new SpannableString("连续打卡" + pcd + "天");

            int pcdStart = "连续打卡".length();
            int pcdEnd = ("连续打卡" + pcd).length();

            pcdStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.l)), pcdStart, pcdEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (data.punchDays <= 1) {
                punchDayCount.setText("坚持，别停~");
            } else {
                punchDayCount.setText(pcdStr);
            }

            String jcd = String.valueOf(data.joinChannelDays);
            SpannableString jcdStr = new SpannableString("已加入频道" + jcd + "天");

            int jcdStart = "已加入频道".length();
            int jcdEnd = ("已加入频道" + jcd).length();
            jcdStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.l)), jcdStart, jcdEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            joinDayCount.setText(jcdStr);
        }

        Toast toast = new Toast(context);
        toast.setView(toastRoot);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
