/*
 * Shows a bottom-anchored, dimmed dialog with another user's account name from a topic's pua data,
 * plus a button that copies it. Callers create it, call bindTopic to fill the title and button
 * text by pua type, then show it. The button's CopyIdClickListener calls copyIdAndOpen, which
 * reads the same stored topic, copies the name and sends a notifyMakingFriends request. It then
 * opens an external app for types 1 and 2, or shows a toast otherwise, and dismisses.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.TopicRequestManager;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicPUA;

class CopyIdDialog extends Dialog {
    static final String TAG = CopyIdDialog.class.getSimpleName();

    TextView titleView;

    TextView copyButton;

    /**
     * Kept so CopyIdClickListener can pass it to FeedReporter.
     */
    Context context;

    TopicRequestManager reporter;

    Topic topic;

    public CopyIdDialog(Context context) {
        super(context);
        this.context = context;
        getContext().setTheme(android.R.style.Theme_Holo_Panel);
        setContentView(R.layout.ec);

        titleView = (TextView) findViewById(R.id.t1);
        copyButton = (TextView) findViewById(R.id.t2);

        // clickListener is a field initializer, which Java runs after super() and before the rest
        // of this constructor body, so it is already non-null here.
        copyButton.setOnClickListener(clickListener);

        reporter = new TopicRequestManager();

        configureWindow();
    }

    private View.OnClickListener clickListener = new CopyIdClickListener(this);

    final void copyIdAndOpen() {
        // Without a topic or pua there is nothing to copy, so the tap does nothing and the dialog
        // stays open; the same holds for an empty account name below.
        if (topic == null || topic.topicBase == null || topic.topicBase.pua == null) {
            return;
        }
        TopicPUA pua = topic.topicBase.pua;
        if (!TextUtils.isEmpty(pua.accountName)){
            DisplayUtils.copyToClipboard(getContext(), pua.accountName);
            long targetUserId = topic.topicBase.user.userId;
            // Falls back to 0 when the topic has no channel, e.g. a null topicExtra reports
            // channelId 0.
            long channelId = topic.topicExtra != null && topic.topicExtra.pindao != null
                    ? topic.topicExtra.pindao.pindaoId : 0;
            int reason = pua.type;
            String account = pua.accountName;

            reporter.notifyMakingFriends(targetUserId, channelId, reason, account, null);

            if (reason == 1) {// QQ
                openQq();
            }else if (reason == 2) { //wechat
                openWeChat();
            }else {
                Toast.makeText(getContext(), "已经复制游戏ID到粘贴板", Toast.LENGTH_SHORT).show();
            }
            // Reached only after a non-empty name was copied and the app launch or toast was
            // started.
            dismiss();
        }
    }

    private void openQq() {
        launchApp("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
    }

    private void openWeChat() {
        launchApp("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
    }

    /**
     * Builds an explicit launcher intent for the given package and activity; NEW_TASK lets
     * startActivity accept it from a non-Activity context. If the app is missing, startActivity
     * throws and the catch shows a short toast instead.
     */
    private void launchApp(String packageName, String className) {
        try {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);

            ComponentName cn = new ComponentName(packageName, className);

            intent.setComponent(cn);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "客户端未安装", Toast.LENGTH_SHORT).show();
        }
    }

    void bindTopic(Topic topic) {
        // The topic is stored before the null checks, so copyIdAndOpen later reads this same topic
        // and returns early when its pua is missing.
        this.topic = topic;
        if (topic == null || topic.topicBase == null || topic.topicBase.pua == null) {
            return;
        }

        String content;

        TopicPUA pua = topic.topicBase.pua;
        if (pua.type == 1) {
            content = "TA的QQ号：" + pua.accountName;
            copyButton.setText("复制后自动打开QQ");
        } else if (pua.type == 2) {
            content = "TA的微信号：" + pua.accountName;
            copyButton.setText("复制后自动打开微信");
        } else {
            content = "TA的游戏号：" + pua.accountName;
            copyButton.setText("复制游戏ID");
        }
        titleView.setText(content);
    }

    private void configureWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.55f);
        window.setWindowAnimations(R.style.cq);
        // A tap on the dimmed area outside the window cancels the dialog.
        setCanceledOnTouchOutside(true);
    }
}
