/*
 * Renders the header of a feed post: the author's avatar and name, the channel rank icon, the
 * publish time, a pinned marker and a medal icon. initView inflates the layout, binds the fields
 * with ButterKnife and wires a shared click listener. It also creates a FeedTopicActions helper
 * and registers the hosting Context as its delete callback when the Context implements that
 * interface. bindData (or setData, which passes 0 as the refresh time) then fills the views from a
 * Topic.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedTopicActions;
import com.tencent.gamebible.channel.home.ChannelRankIcons;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.login.BibleUserInfo;

import unnamed.ConditionalLog;
import unnamed.TimeFormatUtils;

/**
 * 帖子各种类型的头部信息
 * 
 */
public class TopicHeadView extends RelativeLayout {

    static final String TAG = TopicHeadView.class.getSimpleName();

    @Bind(R.id.a5o) AvatarImageView ivAuthorIcon;
    @Bind(R.id.a5p) TextView tvAuthorName;
    @Bind(R.id.a7i) ImageView ivLevel;
    @Bind(R.id.a5q) TextView tvPublishTime;
    @Bind(R.id.a8a) View topFlag;
    @Bind(R.id.ajw) View btnMenu;
    @Bind(R.id.a7j) GameBibleAsyncImageView ivUserMedal;
    Topic topic;

    /**
     * One helper per header, built with this view's Context.
     */
    FeedTopicActions topicHelper;
    /**
     * Stored by bindData on every call, even when the topic is null.
     */
    private long refreshTime;

    /**
     * One listener instance handles clicks on the author name, the menu button, the medal and the
     * avatar.
     */
    private View.OnClickListener clickListener = new HeadViewClickListener(this);

    public TopicHeadView(Context context) {
        super(context);
        initView();
    }

    public TopicHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopicHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.q0, this);
        // Binding must follow inflation, because the @Bind fields are looked up in the layout that
        // was just added.
        ButterKnife.bind(this, this);

        ivUserMedal.setForeground(new ColorDrawable(Color.TRANSPARENT));

        topicHelper = new FeedTopicActions(getContext());
        // A page that closes on deletion (the post detail) hears of a delete from this menu too.
        if (getContext() instanceof FeedTopicActions.DeleteCallback) {
            topicHelper.setDeleteCallback((FeedTopicActions.DeleteCallback) getContext());
        }

        tvAuthorName.setOnClickListener(clickListener);
        btnMenu.setOnClickListener(clickListener);
        ivUserMedal.setOnClickListener(clickListener);
    }

    public void setUserLevelVisible(boolean visible) {
        ivLevel.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMoreMenuVisible(boolean visible) {
        btnMenu.setVisibility(visible ? VISIBLE: GONE);
    }

    public void setData(Topic topic) {
        bindData(topic, 0);
    }

    /**
     * The topic reference is replaced before topicBase and topicExtra are checked, so a topic
     * lacking either is kept while the views still show the previous content.
     */
    public void bindData(Topic topic, long refreshTime) {
        this.refreshTime = refreshTime;
        if (topic == null) return;
        this.topic = topic;
        if (topic.topicBase == null || topic.topicExtra == null) return;

        // The author info is used without a null check, so topicBase.user must be set.
        BibleUserInfo bibleUserInfo = topic.topicBase.user;
        ivAuthorIcon.setAvatarUrl(bibleUserInfo.getUserIcon());
        ivAuthorIcon.setVipIconLevel(bibleUserInfo.authenType, 7);
        ivAuthorIcon.setOnClickListener(clickListener);

        tvAuthorName.setText(bibleUserInfo.getNickName());

        ivLevel.setImageDrawable(ChannelRankIcons.getRankIcon(getContext(), topic.topicExtra.userPindaoLevel));
        // publishTime is in seconds; multiplying by 1000L gives milliseconds as a long, e.g. 120
        // becomes 120000.
        tvPublishTime.setText(TimeFormatUtils.formatTimeAgo(topic.topicBase.publishTime * 1000L));

        // Visibility is changed only when it differs, which avoids redundant calls when feed rows
        // are rebound.
        if(topic.topicExtra.isTop){
            if(topFlag.getVisibility() != View.VISIBLE) {
                topFlag.setVisibility(View.VISIBLE);
            }
        }
        else{
            if(topFlag.getVisibility() != View.GONE) {
                topFlag.setVisibility(View.GONE);
            }
        }

        // The medal is shown only when medal info exists and its medalId is not 0; otherwise the
        // icon is hidden.
        if(topic.topicExtra.userMedalBriefInfo != null && topic.topicExtra.userMedalBriefInfo.medalId != 0){
            if(ivUserMedal.getVisibility() != View.VISIBLE) {
                ivUserMedal.setVisibility(View.VISIBLE);
            }
            ConditionalLog.debug(TAG,"iconurl:"+topic.topicExtra.userMedalBriefInfo.iconUrl);
            ivUserMedal.loadImage(topic.topicExtra.userMedalBriefInfo.iconUrl);

        } else{
            if(ivUserMedal.getVisibility() != View.GONE) {
                ivUserMedal.setVisibility(View.GONE);
            }
        }
    }
}
