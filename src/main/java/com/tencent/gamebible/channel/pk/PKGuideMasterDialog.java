/*
 * An owner guide dialog, centered and sized to its content, showing today's opponent name and icon
 * and a list of rule lines, each inflated into the rule container. Instances are made only through
 * showIfAllowed. It uses a static flag so that no second dialog opens while one is showing, and
 * opens only on an Activity that is not finishing. dismiss clears the flag. The three buttons open
 * the rules page, dismiss and open task setup for the channel, or cancel the dialog.
 */
package com.tencent.gamebible.channel.pk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;
import com.tencent.gamebible.channel.pk.rule.ChannelPKRuleActivity;

import java.util.List;

import unnamed.ViewBinder2;

/**
 * PK使用指南弹出界面
 *
 */
public class PKGuideMasterDialog extends ContentDialog {

    @Bind(R.id.a8i)
    protected View vMoreRole;

    @Bind(R.id.a8c)
    protected LinearLayout vRuleContainer;

    @Bind(R.id.a8j)
    protected AsyncImageView vTodayOpponectIcon;

    @Bind(R.id.a8k)
    protected TextView vTodayOpponent;

    @Bind(R.id.a8l)
    protected View vSetTask;

    @Bind(R.id.a8m)
    protected View vClose;

    /**
     * Shared by every instance in the process. It is set in showIfAllowed and cleared only in
     * dismiss.
     */
    private static boolean isDialogShowing = false;
    private long opponentId;// 对战对象ID
    private long channelId;// 当前所在频道Id

    /**
     * Private, so the static flag in showIfAllowed guards every instance.
     */
    private PKGuideMasterDialog(Context context, long channelId, long opponentId, String todayOpponent, String todayOpponentIcon, List<String> rules) {
        super(context);
        this.opponentId = opponentId;
        this.channelId = channelId;
        setContentView(R.layout.l_);
        setCanceledOnTouchOutside(true);
        // Must follow setContentView, because binding looks the views up in that content.
        ViewBinder2.bind(this);

        vTodayOpponectIcon.setAsyncImageUrl(todayOpponentIcon);
        vTodayOpponent.setText(todayOpponent);
        // A null or empty list leaves the container as the layout defines it. Otherwise the
        // existing children are removed first, so rules are not appended twice.
        if (rules != null && rules.size() > 0) {
            vRuleContainer.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            for (int i = 0; i < rules.size(); i++) {
                String rule = rules.get(i);
                // Inflated without a parent, which is why layout params are given explicitly to
                // addView.
                View ruleItemView = layoutInflater.inflate(R.layout.la, null);
                TextView ruleContent = (TextView) ruleItemView.findViewById(R.id.ov);
                ruleContent.setText(rule);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only items after the first get the R.dimen.a0 top margin, so spacing appears
                // between items and not above the list. For example, three rules give two gaps.
                if (i != 0) {
                    layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.a0);
                }
                vRuleContainer.addView(ruleItemView, layoutParams);
            }
        }

        Window window = getWindow();
        // Zero decor padding plus wrap-content size and center gravity make the window fit the
        // content exactly.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @OnClick(R.id.a8i)
    protected void onMoreRoleClick(View v) {
        ChannelPKRuleActivity.launch(getContext());
    }

    @OnClick(R.id.a8l)
    protected void onSetTaskClick(View v) {
        // Dismissing first clears the static flag before the task setup screen starts.
        dismiss();
        PkSetTaskActivity.start(getContext(), channelId);
    }

    @OnClick(R.id.a8m)
    protected void onCloseClick(View v) {
        // On an Android Dialog, cancel goes through dismiss, so the override below still clears
        // the flag.
        cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super, so the flag clears for every close path: buttons, cancel and outside
        // touches.
        isDialogShowing = false;
    }

    /**
     * 弹出管理者使用指南
     */
    public static boolean showIfAllowed(Context ctx, long channelId, long opponentId, String todayOpponent, String todayOpponentIcon, List<String> rules) {
        // Returns false, showing nothing, when a guide is already up, when the context is not an
        // Activity, or when that Activity is finishing.
        if (!isDialogShowing && ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
            // The flag is set before construction, so the dialog counts as showing from this point
            // on.
            isDialogShowing = true;
            PKGuideMasterDialog dialog = new PKGuideMasterDialog(ctx, channelId, opponentId, todayOpponent, todayOpponentIcon, rules);
            dialog.show();
            return true;
        } else
            return false;
    }

}
