/*
 * Lets the user change a channel's upper punch limit in a dialog. The constructor binds the views
 * and fills in the current limit and unit. On confirm, the entered number is parsed and checked. A
 * valid, changed limit is sent through the ChannelInfoManager requester while a progress bar shows
 * and the confirm button is disabled. On success, PunchLimitUpdateCallback closes the dialog and
 * posts a PunchLimitEvent that PunchLimitListener applies to ChannelInfoActivity.
 */
package com.tencent.gamebible.channel.infopage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;

import unnamed.ChannelInfoManager;

public class ModifyPunchLimitDialog extends ContentDialog implements View.OnClickListener {
    @Bind(R.id.te) View mCancleBtn;
    @Bind(R.id.tf) View mModifyBtn;
    @Bind(R.id.no) EditText mEditTex;
    @Bind(R.id.td) TextView mUnitTxt;
    @Bind(R.id.oe) ProgressBar mProgressBar;

    private ChannelInfoManager requester = new ChannelInfoManager();
    private long channelId;
    private int punchLimit;

    public ModifyPunchLimitDialog(Context context, long channelId, int limit, String unit) {
        super(context);
        View root = View.inflate(context, R.layout.eh, null);
        setContentView(root);
        root.setBackgroundResource(R.drawable.bv);

        // Must come after setContentView, since binding looks the ids up in the content just set.
        ButterKnife.bind(this);

        this.channelId = channelId;
        this.punchLimit = limit;

        mUnitTxt.setText(unit);
        // A limit of zero or less leaves the field empty instead of showing that value.
        if (punchLimit > 0) {
            String value = String.valueOf(punchLimit);
            mEditTex.setText(value);
            mEditTex.setSelection(value.length());
        }

        mCancleBtn.setOnClickListener(this);
        mModifyBtn.setOnClickListener(this);
    }

    /**
     * Hides the progress bar on every close path, so a dialog shown again does not open with it
     * still visible.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == mCancleBtn) {
            this.dismiss();
        } else if (v == mModifyBtn) {
            String str = mEditTex.getText().toString();
            // Empty input toasts a prompt, and text that does not parse to a positive number
            // toasts an invalid-input message.
            if (!TextUtils.isEmpty(str)) {
                int limit = ModifyPunchLimitDialog.parseLimit(str);
                if (limit > 0) {
                    // Entering the current limit again just closes the dialog without a request.
                    if (limit != punchLimit) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        // Disabling confirm stops a second request while one is in flight; both
                        // callback paths re-enable it.
                        mModifyBtn.setClickable(false);
                        // Passes null as the Finishable, and the entered limit is carried so the
                        // callback can post it on success.
                        requester.updateChannelLevel(channelId, limit, new PunchLimitUpdateCallback(this, null, limit));
                    } else {
                        this.dismiss();
                    }
                } else {
                    DisplayUtils.showToast("输入的数字不合法");
                }
            } else {
                DisplayUtils.showToast("请输入打卡最大值");
            }
        }
    }

    /**
     * Returns 0 for any text that does not parse, which the caller rejects. For example, "abc" or
     * "99999999999" (out of int range) yield 0, while "-5" yields -5 and is also rejected as not
     * positive.
     */
    private static int parseLimit(String limit) {
        int ret = 0;
        try {
            ret = Integer.parseInt(limit);
        } catch (Exception e) {
            ret = 0;
        }
        return ret;
    }

    /**
     * Posted on EventCenter after a successful update, carrying the new limit.
     */
    public static class PunchLimitEvent {
        public int limit;
        PunchLimitEvent(int limit) {
            this.limit = limit;
        }
    }
}
