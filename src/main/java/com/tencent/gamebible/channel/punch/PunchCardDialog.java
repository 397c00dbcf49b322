/*
 * Dialog in which the user types a punch value for a channel and submits it. A submit builds a
 * PublishBean holding the channel id, the typed text and the current address, then hands it to
 * PublishManager. Results come back through DialogPublishListener, which posts
 * DialogSuccessRunnable or DialogFailRunnable to mainHandler. show() registers the location and
 * publish listeners and dismiss() removes them, so only a dialog that has been shown receives
 * results and location updates.
 */
package com.tencent.gamebible.channel.punch;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;

import unnamed.TimeoutManager;

public class PunchCardDialog extends ContentDialog implements View.OnClickListener {

    @Bind(R.id.th)
    View mPunchBtn;
    @Bind(R.id.te)
    View mCancleBtn;
    @Bind(R.id.no)
    EditText mEditTex;
    @Bind(R.id.td)
    TextView mUnitTxt;
    @Bind(R.id.oe)
    ProgressBar mProgressBar;
    @Bind(R.id.tg)
    TextView mPunchLimitTip;

    private PublishListener publishListener = new DialogPublishListener(this);

    /**
     * Overwrites address when a fix with place names arrives; it is registered with TimeoutManager
     * only while the dialog is shown.
     */
    unnamed.LocationListener locationListener = new com.tencent.gamebible.channel.punch.LocationListener(this);
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The four-argument constructor sets successListener, and the five-argument one sets
     * resultListener and actionListener.
     */
    PunchSuccessListener successListener;
    PunchResultListener resultListener;
    /**
     * Sent as the location of each punch. It starts as the placeholder set in the constructor.
     */
    String address;
    private long channelId;
    private String unitText;
    /**
     * Upper bound for numeric input. The default of 0 disables the check in onClick.
     */
    private int punchLimit;
    private PunchActionListener actionListener;

    /**
     * onSubmit fires on every punch-button press, before the input is checked. onCancel fires from
     * the cancel button or from cancel().
     */
    public interface PunchActionListener {

        void onSubmit();

        void onCancel();
    }

    public interface PunchSuccessListener {
        void onPunchSuccess();
    }

    public interface PunchResultListener {
        void onSuccess(Topic topic);

        void onFailed();
    }

    /**
     * Base constructor that inflates, binds and wires the views. The other constructors call it
     * first because they write to mUnitTxt, which is only bound here.
     */
    public PunchCardDialog(Context context) {
        super(context);
        View contentView = View.inflate(context, R.layout.ej, null);
        setContentView(contentView);

        contentView.setBackgroundResource(R.drawable.bv);
        ButterKnife.bind(this);

        mCancleBtn.setOnClickListener(this);
        mPunchBtn.setOnClickListener(this);

        mEditTex.addTextChangedListener(new DialogTextWatcher(this));
        address = "不详";
    }

    /**
     * Returns true when the dialog must not be touched, that is, (activity != null &&
     * activity.isFinishing()) || !isShowing(). Both result runnables return early on true.
     */
    final boolean initWindow() {
        Activity activity = getOwnerActivity();
        if (activity != null && activity.isFinishing() || !isShowing()) {
            return true;
        }

        return false;
    }


    /**
     * 用于格式化显示文本
     */
    public void showPunchToast(Context context, PublishBean.PunchCardRsp data) {
        // Builds a centered custom toast from the punch response. When data is null, the views
        // keep whatever the layout defines.
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.og, null);
        TextView joinDayCount = (TextView) toastRoot.findViewById(R.id.agq);
        TextView punchDayCount = (TextView) toastRoot.findViewById(R.id.jv);
        if (data != null) {
            String pcd = String.valueOf(data.punchDays);
            SpannableString pcdStr = new SpannableString("连续打卡" + pcd + "天");

            // The span colors only the number. For example, with punchDays 12 the text is 连续打卡12天,
            // pcdStart is 4 and pcdEnd is 6.
            int pcdStart = "连续打卡".length();
            int pcdEnd = ("连续打卡" + pcd).length();

            pcdStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.l)), pcdStart, pcdEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // A streak of 0 or 1 shows an encouragement line instead of the count.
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

    public PunchCardDialog(Context context, long channelId, String unitText, PunchSuccessListener listener) {
        this(context);
        this.channelId = channelId;
        this.unitText = unitText;
        mUnitTxt.setText(this.unitText);
        this.successListener = listener;
    }

    public PunchCardDialog(Context context, long channelId, String unitText, PunchResultListener dataListener, PunchActionListener actionListener) {
        this(context);
        this.channelId = channelId;
        this.unitText = unitText;
        mUnitTxt.setText(this.unitText);
        this.resultListener = dataListener;
        this.actionListener = actionListener;
    }

    /**
     * A positive value turns on the limit check and shows the tip with the number. Any other value
     * only hides the tip.
     */
    public void setPunchLimit(int punchLimit) {
        if (punchLimit > 0) {
            this.punchLimit = punchLimit;
            mPunchLimitTip.setVisibility(View.VISIBLE);
            mPunchLimitTip.setText(String.format("数字上限为%d", punchLimit));
        } else {
            mPunchLimitTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.te:
                // 关闭输入框
                if (actionListener != null) {
                    actionListener.onCancel();
                }
                this.dismiss();
                break;
            case R.id.th:
                if (actionListener != null) {
                    actionListener.onSubmit();
                }
                String input = mEditTex.getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    if (punchLimit > 0) {
                        // Example with punchLimit 100: input 150 is rejected with a toast and 80
                        // passes. Text that does not parse gives -1, which skips the check, and
                        // the text is published as typed.
                        double inputNum = parseAmount(input);
                        if (inputNum != -1 && inputNum > punchLimit) {
                            Toast.makeText(getContext(), R.string.q6, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    PublishBean request = new PublishBean();
                    request.channelId = channelId;
                    request.punchCard = new PublishBean.PunchCard();
                    request.punchCard.mAddress = this.address;
                    request.punchCard.mValue = input;
                    // The button stays unclickable until a result runnable or dismiss() re-enables
                    // it, so repeated taps send no second request.
                    mPunchBtn.setClickable(false);
                    PublishManager.getInstance().publishPunchCard(request);
                    mProgressBar.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getContext(), R.string.q7, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns -1 for any text that Double.parseDouble rejects, and callers treat -1 as not a
     * number.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public void show() {
        super.show();
        // Paired with the unregister and removeListener calls in dismiss(), which undo these two
        // registrations.
        TimeoutManager.getInstance().register(locationListener, 6000);
        PublishManager.getInstance().addListener(publishListener);
        ThreadPool.runOnUiThread(new ShowKeyboardRunnable(this), 50);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the busy state, so a dialog shown again starts with the progress bar hidden and
        // the button clickable.
        mProgressBar.setVisibility(View.INVISIBLE);
        mPunchBtn.setClickable(true);
        TimeoutManager.getInstance().unregister(locationListener);
        PublishManager.getInstance().removeListener(publishListener);
    }

    @Override
    public void cancel() {
        // Dialog.cancel() leads to dismiss(), so the cleanup there still runs. The cancel button
        // reports onCancel in onClick and calls dismiss() directly, so each path reports the
        // cancel only once.
        if (actionListener != null) {
            actionListener.onCancel();
        }
        super.cancel();
    }
}
