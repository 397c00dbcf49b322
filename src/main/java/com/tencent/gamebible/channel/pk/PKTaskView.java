/*
 * Custom LinearLayout that renders a channel's PK task area from a PKDetailInfo and handles its
 * buttons. setPKDetailData rebuilds the content in one of three states: a no-task view when tasks
 * cannot be done, the owner's thank-you view when tasks are finished, or one row per task plus an
 * optional set-task row. Each row's button gets an id by task type and carries the task as its
 * tag, and onClick dispatches on that id to sharing, publishing, sign-in or task setup.
 * scrollToLastTask queues a guide popup for the last actionable view while popupWindow is still
 * null.
 */
package com.tencent.gamebible.channel.pk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.channel.home.signin.ChannelSignUpManager;
import com.tencent.gamebible.publish.PublishActivity;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.share.share.ShareActivity;

import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;

public class PKTaskView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = PKTaskView.class.getSimpleName();
    /**
     * Set through setChannelId. It is used only as the channel_id value in click reports, not for
     * the actions themselves.
     */
    private long channelId;
    private PKDetailInfo detailInfo;

    /**
     * While this is non-null, scrollToLastTask queues nothing.
     */
    PopupWindow popupWindow = null;
    private LinearLayout contentLayout;

    public PKTaskView(Context context) {
        super(context);
        initView();
    }

    public PKTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PKTaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Every constructor calls this. It inflates into this view with attach set to true, then
        // finds the container that all states are added to.
        LayoutInflater.from(getContext()).inflate(R.layout.cm, this, true);
        contentLayout = (LinearLayout) findViewById(R.id.nv);
    }

    public void setPKDetailData(PKDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        refreshView();
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public View getLastDoTaskView() {
        // Returns a view only in the doing-tasks state with at least one row. It takes the first
        // child of contentLayout as a ViewGroup and returns that row's last child; in every other
        // case it returns null.
        if (detailInfo != null && detailInfo.isCanDoTask && !detailInfo.isTaskFinished && contentLayout.getChildCount() > 0) {
            ViewGroup taskListView = (ViewGroup) contentLayout.getChildAt(0);
            int childCount = taskListView.getChildCount();
            if (childCount > 0) {
                return taskListView.getChildAt(childCount - 1);
            }
        }
        return null;
    }

    private void refreshView() {
        if (detailInfo != null) {
            // The old content is cleared on every refresh, while a null detailInfo leaves the
            // current views untouched.
            contentLayout.removeAllViews();
            if (!detailInfo.isCanDoTask) {
                contentLayout.addView(createNoTaskView()); // 输出无法做任务的状态
            } else {
                if (detailInfo.isTaskFinished) {  // 任务已完成的状态
                    contentLayout.addView(createOwnerView(detailInfo.onwer, detailInfo.thankyou));
                } else {
                    if (detailInfo.taskList != null) {
                        for (int i = 0; i < detailInfo.taskList.size(); i++) {
                            ViewGroup taskItem = createTaskItem(detailInfo.taskList.get(i)); // 创建列表项
                            contentLayout.addView(taskItem);
                        }
                        // Only non-owners get the guide popup from a refresh.
                        if (!detailInfo.isOnwer) {
                            scrollToLastTask();
                        }
                    }
                    // This row is added after the task rows, and it can be the only content when
                    // taskList is null.
                    if (detailInfo.isNeedSetTask) {// 需要设置的状态
                        contentLayout.addView(createSetTaskView(detailInfo.isOnwer)); // 需要设置但无任务的状态
                    }
                }
            }
        }
    }

    private ViewGroup createTaskItem(PKTaskInfo task) {
        // The row layout is inflated with attachToRoot false, so the caller adds it.
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.cl, contentLayout, false);
        Button brush = (Button) view.findViewById(R.id.o_);
        brush.setOnClickListener(this);
        // The tag carries the task so that onClick can read its hashtag in the publish case.
        brush.setTag(task);
        // Type 0 is sign-in, 1 is invite and 2 is posting a topic. Any other type keeps the
        // layout's default button id, which matches no onClick case.
        switch (task.taskType) {
            case 0:
                ((TextView) view.findViewById(R.id.os)).setText("每日签到");
                brush.setText("去签到");
                brush.setId(R.id.n);
                break;
            case 1:
                ((TextView) view.findViewById(R.id.os)).setText("邀请1个好友注册并加入频道");
                // Status 1 marks the invite as sent and status 0 offers it. Other status values
                // keep the layout's button text.
                if (task.status == 1) {
                    brush.setText("已邀请"); // 邀请好友时需要显示邀请1个用户那些状态。
                    brush.setClickable(false);
                } else if (task.status == 0) {
                    brush.setText("去邀请");
                }
                brush.setId(R.id.k);
                break;
            case 2:
                ((TextView) view.findViewById(R.id.os)).setText(String.format("发布主题贴 【%1$s】", task.tag));
                brush.setText("去发帖");
                brush.setId(R.id.l);
                break;
        }

        ((TextView) view.findViewById(R.id.ou)).setText(task.score + "");
        // Status 2 means done for any type and overrides the texts set above.
        if (task.status == 2) {
            setTaskDone(brush);
        }
        return view;
    }

    private View createSetTaskView(boolean isOnwer) {
        // Reuses the task row layout. Its button becomes R.id.m, which onClick turns into opening
        // PkSetTaskActivity.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cl, contentLayout, false);
        Button btn = (Button) view.findViewById(R.id.o_);

        btn.setId(R.id.m);
        btn.setOnClickListener(this);

        TextView content = (TextView) view.findViewById(R.id.os);
        // Owners can open the setup screen. Others only see the message, and their button is gone.
        if (isOnwer) {
            content.setText("您未设置任务");
            btn.setText("去设置");
        } else {
            content.setText("第二个任务频道主还木有发布");
            btn.setVisibility(View.GONE);
        }

        View statusView = view.findViewById(R.id.ot);
        statusView.setVisibility(View.GONE);

        TextView scoreView = (TextView) view.findViewById(R.id.ou);
        // The score is blanked and given a background in place of a number.
        scoreView.setText("");
        scoreView.setBackgroundResource(R.drawable.m6);
        return view;
    }

    private View createNoTaskView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.cj, contentLayout, false);
    }

    private View createOwnerView(TBriefUserInfo onwer, String thankyou) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ck, contentLayout, false);
        AvatarImageView avatar = (AvatarImageView) view.findViewById(R.id.oq);
        // onwer is read without a null check, so details in the finished state must carry the
        // owner.
        avatar.loadAvatar(onwer.face);
        avatar.setVipIcon(onwer.authen_type);
        avatar.setOnClickListener(new UserProfileClickListener(this, onwer));

        ((TextView) view.findViewById(R.id.j2)).setText(String.format("频道主 %1$s ：", onwer.userName));
        // Empty thank-you text keeps the layout's default text.
        if (!TextUtils.isEmpty(thankyou)) {
            ((TextView) view.findViewById(R.id.or)).setText(thankyou);
        }
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.k:
                // Sharing and the report happen only when channelInfo is present, while the debug
                // log runs either way.
                if (detailInfo != null && detailInfo.channelInfo != null) {
                    // The cast requires the context to be an Activity. channelInfo is checked
                    // before it is read.
                    ShareActivity.launchShareForResult((Activity) getContext(),
                            1, detailInfo.shareUrl, detailInfo.channelInfo.channelName,
                            detailInfo.shareDesc, detailInfo.channelInfo.channelIcon, 233);

                    AccessReportManager.getBeaconReporter().reportCustomEventProps("channel_pk",
                            "channel_pk_invite_friends_button", PKTaskView.buildProperties("channel_id", channelId));
                }
                ConditionalLog.debug(TAG, "invite button click.");
                break;
            case R.id.l:
                // The tag set in createTaskItem supplies the hashtag.
                PKTaskInfo task = (PKTaskInfo) v.getTag();
                if (task != null && detailInfo != null && detailInfo.channelInfo != null) {
                    // The post goes to channelInfo's channel, whereas the report below uses the
                    // channelId field.
                    PublishManager.getInstance().getParams().setChannelId(detailInfo.channelInfo.channelId);// 发帖到要PK的频道
                    // The title is the tag in 【】 brackets, so tag abc gives 【abc】. PublishCallback
                    // compares published subjects in this same form to decide whether to refresh
                    // the page.
                    String title = String.format("【%1$s】", task.tag);
                    PublishActivity.startPictextWithSubject(getContext(), title, 0);

                    AccessReportManager.getBeaconReporter().reportCustomEventProps("channel_pk",
                            "channel_pk_publish_feed_button", PKTaskView.buildProperties("channel_id", channelId));
                }
                ConditionalLog.debug(TAG, "public topic button click.");
                break;
            case R.id.m:
                // Opening task setup sends no report, unlike the other buttons.
                if (detailInfo != null && detailInfo.channelInfo != null)
                    PkSetTaskActivity.start(getContext(), detailInfo.channelInfo.channelId);
                ConditionalLog.debug(TAG, "set task button click.");
                break;
            case R.id.n:
                if (detailInfo != null && detailInfo.channelInfo != null) {
                    // Sign-up is requested with a null callback.
                    ChannelSignUpManager.getInstance().requestSignUp(detailInfo.channelInfo.channelId, null);

                    AccessReportManager.getBeaconReporter().reportCustomEventProps("channel_pk",
                            "channel_pk_signup_button", PKTaskView.buildProperties("channel_id", channelId));
                }

                ConditionalLog.debug(TAG, "sign in button click.");
                break;
        }
    }


    /**
     * Marks a task button as finished: the text is changed, the listener is removed, and both
     * clickable and enabled are turned off.
     */
    private void setTaskDone(Button v) {
        if (v != null) {
            v.setText("已完成");
            v.setOnClickListener(null);
            v.setClickable(false);
            v.setEnabled(false);
        }
    }


    /**
     * Wraps one key and value for a report. Callers pass the boxed channelId, so the value is
     * never null, which the Hashtable-based Properties would reject.
     */
    private static Properties buildProperties(String key, Object value) {
        Properties properties = new Properties();
        properties.put(key, value);
        return properties;
    }

    public void scrollToLastTask() {
        // Posting on the target view defers the popup to a later message on the UI thread instead
        // of showing it during the refresh.
        if (popupWindow == null) {
            final View lastTaskView = getLastDoTaskView();
            if (lastTaskView != null)
                lastTaskView.post(new ShowGuidePopupRunnable(this, lastTaskView));
        }
    }
}
