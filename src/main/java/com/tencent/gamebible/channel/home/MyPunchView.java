/*
 * Shows one card for a channel in one of three states, chosen in setData. With no topic it shows
 * the default container filled with the logged-in user. With a topic it shows the picture-punch
 * pane or the one-key pane, chosen by channelInfo.contentType, plus the action view, and takes the
 * author details from the topic. Panes may start as ViewStubs. showView inflates a stub on first
 * use, and each caller stores the returned view back into its field. hideView skips stubs because
 * they have no content yet.
 */
package com.tencent.gamebible.channel.home;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicActionView;
import com.tencent.gamebible.channel.feeds.views.TopicOnekeyPunchView;
import com.tencent.gamebible.channel.feeds.views.TopicPunchView;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;

import unnamed.ConditionalLog;
import unnamed.TimeFormatUtils;

public class MyPunchView extends FrameLayout
{
    static final String TAG = MyPunchView.class.getSimpleName();

    @Bind(R.id.om)                 View root;
    @Bind(R.id.a5o)                AvatarImageView ivAuthorIcon;
    @Bind(R.id.a5p)                TextView tvAuthorName;
    @Bind(R.id.a7i)                ImageView ivLevel;
    @Bind(R.id.a5q)                TextView tvPublishTime;
    @Bind(R.id.a7j)                GameBibleAsyncImageView ivUserMedal;

    // 默认, 未打卡
    @Bind(R.id.a7k)                Button btnPunch;
    @Bind(R.id.a7l)                View defaultContainer;
    // 图片打卡
    @Bind(R.id.a09)                View punchView;
    // 一键打卡
    @Bind(R.id.a03)                View onekeyPunchView;
    // action view
    @Bind(R.id.a16)               TopicActionView topicActionView;


    PunchCardHelper punchTopicData;

    /**
     * Set from the last setData call before any rendering, so a null topic is also recorded.
     */
    ChannelInfo channelInfo;
    Topic topic;

    /**
     * A single listener is shared by root, the author icon and the punch button. Field
     * initializers run before the constructor body, so it already exists when initView attaches
     * it.
     */
    private View.OnClickListener clickListener = new MyPunchClickListener(this);

    public MyPunchView(Context context)
    {
        super(context);
        initView();
    }

    public MyPunchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public MyPunchView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView()
    {
        // The layout is inflated into this view, so its children exist before the bind on the next
        // line; binding first would make the required lookups fail.
        inflate(getContext(), R.layout.kw, this);
        ButterKnife.bind(this, this);

        // Sets a fully transparent foreground on the medal image.
        ivUserMedal.setForeground(new ColorDrawable(0x00000000));

        root.setOnClickListener(clickListener);
        ivAuthorIcon.setOnClickListener(clickListener);
        btnPunch.setOnClickListener(clickListener);
    }

    /**
     * A null topic always shows the default pane. With a topic, a contentType matching neither
     * constant changes nothing on screen, though the fields are still updated. channelInfo is read
     * in both branches, so it must be non-null.
     */
    public void setData(ChannelInfo channelInfo, Topic topic)
    {
        ConditionalLog.debug(TAG, "setData:"+topic);

        this.channelInfo = channelInfo;
        this.topic = topic;

        if (topic == null) {
            showChannelViews(channelInfo);
        } else {
            if (channelInfo.contentType == ChannelInfo.CONTENT_TYPE_PUNCH) {
                showPunchView(topic);
            } else if (channelInfo.contentType == ChannelInfo.CONTENT_TYPE_ONEKEY_PUNCH) {
                showOnekeyPunchView(topic);
            }
        }
    }

    private void showChannelViews(ChannelInfo channelInfo)
    {
        // The inflated view replaces the stub in the field. The findViewById calls below need the
        // real container, not the stub.
        defaultContainer =  showView(defaultContainer);

        hideView(topicActionView);
        hideView(punchView);
        hideView(onekeyPunchView);

        View punchBtn = defaultContainer.findViewById(R.id.ajv);
        View punchLabel = defaultContainer.findViewById(R.id.aju);
        // For a contentType matching neither constant, punchBtn and punchLabel keep whatever
        // visibility they had.
        if (channelInfo.contentType == ChannelInfo.CONTENT_TYPE_PUNCH) {
            showView(punchBtn);
            hideView(punchLabel);
        } else if (channelInfo.contentType == ChannelInfo.CONTENT_TYPE_ONEKEY_PUNCH) {
            showView(punchLabel);
            hideView(punchBtn);
        }

        // setupBaseUserInfo dereferences the result, so this path needs a logged-in user.
        setupCurrentUser();
    }

    private void showPunchView(Topic topic)
    {
        // If onekeyPunchView is still a stub, hideView leaves it alone; it has never been shown.
        hideView(defaultContainer);
        hideView(onekeyPunchView);

        showView(topicActionView);

        // Example: on the first call punchView is a stub, so it is inflated and the field now
        // holds the real view. Later calls skip the inflate and only fix visibility.
        punchView = showView(punchView);

        // setData on the pane runs only when the inflated view is a TopicPunchView; otherwise the
        // pane shows without topic data.
        if (punchView instanceof TopicPunchView) {
            ((TopicPunchView)punchView).setData(topic);
        }

        setupUserInfo(topic);

        topicActionView.setData(topic);
    }

    private void showOnekeyPunchView(Topic topic)
    {
        hideView(defaultContainer);
        hideView(punchView);

        showView(topicActionView);

        // Same stub-to-view write-back as for punchView.
        onekeyPunchView = showView(onekeyPunchView);

        if (onekeyPunchView instanceof TopicOnekeyPunchView) {
            ((TopicOnekeyPunchView)onekeyPunchView).setData(topic);
        }

        setupUserInfo(topic);

        topicActionView.setData(topic);
    }

    private void setupCurrentUser()
    {
        BibleUserInfo userInfo = LoginManager.getInstance().getCurrentUser();
        setupBaseUserInfo(userInfo);
    }

    private void setupUserInfo(Topic topic)
    {
        // If any of these parts is missing, the author, level, time and medal views keep the
        // values from the previous bind.
        if (topic == null || topic.topicBase == null || topic.topicExtra == null) {
            return;
        }

        // 用户基础信息
        if (topic.topicBase.user != null) {
            // With a null user, only the name and avatar are skipped. The lines below still set
            // level and time; publishTime is multiplied by 1000L, turning seconds into
            // milliseconds in long arithmetic.
            setupBaseUserInfo(topic.topicBase.user);
        }

        // 等级
        ivLevel.setImageDrawable(ChannelRankIcons.getRankIcon(getContext(), topic.topicExtra.userPindaoLevel));

        // 发表时间
        tvPublishTime.setText(TimeFormatUtils.formatTimeAgo(topic.topicBase.publishTime * 1000L));

        // 荣誉(徽章)
        if (topic.topicExtra.userMedalBriefInfo != null && topic.topicExtra.userMedalBriefInfo.medalId != 0) {
            // The medal shows only when brief info exists and medalId is non-zero. Visibility is
            // changed only when it differs, both here and in the else branch.
            if (ivUserMedal.getVisibility() != View.VISIBLE) {
                ivUserMedal.setVisibility(View.VISIBLE);
            }
            ConditionalLog.debug(TAG, "iconurl:"+topic.topicExtra.userMedalBriefInfo.iconUrl);
            ivUserMedal.setAsyncImageUrl(topic.topicExtra.userMedalBriefInfo.iconUrl);
        } else {
            if (ivUserMedal.getVisibility() != View.GONE) {
                ivUserMedal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * userInfo must be non-null. The same method serves both the topic author and the current
     * user.
     */
    private void setupBaseUserInfo(BibleUserInfo userInfo)
    {
        // 用户基础信息
        ivAuthorIcon.setAsyncImageUrl(userInfo.getUserIcon());
        ivAuthorIcon.setVipIconLevel(userInfo.authenType, 7);
        tvAuthorName.setText(userInfo.getNickName());
    }

    /**
     * A ViewStub is skipped, so an uninflated pane stays a stub. Any other view is set to GONE
     * only if it isn't already.
     */
    private void hideView(View view)
    {
        if (!(view instanceof ViewStub) && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Inflating a stub puts the inflated layout in its place in the parent and returns it; the
     * stub must not be used again. Callers that keep a pane in a field store this return value.
     * For a normal view, the same view is returned.
     */
    private View showView(View view) {
        if (view instanceof ViewStub) {
            view = ((ViewStub)view).inflate();
        }

        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
