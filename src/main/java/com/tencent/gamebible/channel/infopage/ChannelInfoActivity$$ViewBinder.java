/*
 * Binds each view field of a ChannelInfoActivity to its view in a given source, one field after
 * another, in a single bind call. For every field it looks the id up through the ButterKnife
 * Finder. For all but two fields it then casts the found view to the field's declared type. The
 * quoted field name goes with each call so that a failure message can say which field failed. The
 * target's fields must be non-private for the direct assignments to compile.
 */
package com.tencent.gamebible.channel.infopage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

/**
 * Typed on T so that any ChannelInfoActivity subclass can be bound; the type argument fixes what
 * castView must return for each field.
 */
public class ChannelInfoActivity$$ViewBinder<T extends ChannelInfoActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each found view is assigned to its
        // field before the next lookup overwrites the variable.
        View view;
        // The description string is used only for error text; the field named inside it is the one
        // the next assignment writes.
        view = finder.findRequiredView(source, R.id.l3, "field 'mOwerName'");
        target.mOwerName = finder.castView(view, R.id.l3, "field 'mOwerName'");
        view = finder.findRequiredView(source, R.id.kw, "field 'mChannelIcon'");
        target.mChannelIcon = finder.castView(view, R.id.kw, "field 'mChannelIcon'");
        view = finder.findRequiredView(source, R.id.l1, "field 'mChannelType'");
        target.mChannelType = finder.castView(view, R.id.l1, "field 'mChannelType'");
        view = finder.findRequiredView(source, R.id.lb, "field 'mMemberCount'");
        target.mMemberCount = finder.castView(view, R.id.lb, "field 'mMemberCount'");
        view = finder.findRequiredView(source, R.id.lq, "field 'mMineLevel'");
        target.mMineLevel = finder.castView(view, R.id.lq, "field 'mMineLevel'");
        view = finder.findRequiredView(source, R.id.lc, "field 'mMemberMore'");
        target.mMemberMore = finder.castView(view, R.id.lc, "field 'mMemberMore'");
        view = finder.findRequiredView(source, R.id.m9, "field 'mLikeBtn'");
        target.mLikeBtn = finder.castView(view, R.id.m9, "field 'mLikeBtn'");
        view = finder.findRequiredView(source, R.id.fo, "field 'mChannelName'");
        target.mChannelName = finder.castView(view, R.id.fo, "field 'mChannelName'");
        view = finder.findRequiredView(source, R.id.m6, "field 'mChannelInvitationCode'");
        target.mChannelInvitationCode = finder.castView(view, R.id.m6, "field 'mChannelInvitationCode'");
        view = finder.findRequiredView(source, R.id.l8, "field 'mChannelIntro'");
        target.mChannelIntro = finder.castView(view, R.id.l8, "field 'mChannelIntro'");
        view = finder.findRequiredView(source, R.id.l7, "field 'mModifyIcon'");
        target.mModifyIcon = finder.castView(view, R.id.l7, "field 'mModifyIcon'");
        view = finder.findRequiredView(source, R.id.l5, "field 'mChannelIntroLayout'");
        target.mChannelIntroLayout = finder.castView(view, R.id.l5, "field 'mChannelIntroLayout'");
        view = finder.findRequiredView(source, R.id.l2, "field 'mChannelCreatorLayout'");
        target.mChannelCreatorLayout = finder.castView(view, R.id.l2, "field 'mChannelCreatorLayout'");
        view = finder.findRequiredView(source, R.id.l9, "field 'mChannelMemberLayout'");
        target.mChannelMemberLayout = finder.castView(view, R.id.l9, "field 'mChannelMemberLayout'");
        view = finder.findRequiredView(source, R.id.lp, "field 'mChannelLevelLayout'");
        target.mChannelLevelLayout = finder.castView(view, R.id.lp, "field 'mChannelLevelLayout'");
        view = finder.findRequiredView(source, R.id.m4, "field 'mChannelInvitationLayout'");
        target.mChannelInvitationLayout = finder.castView(view, R.id.m4, "field 'mChannelInvitationLayout'");
        view = finder.findRequiredView(source, R.id.m5, "field 'shareChannel'");
        target.shareChannel = finder.castView(view, R.id.m5, "field 'shareChannel'");
        view = finder.findRequiredView(source, R.id.lx, "field 'mRankListLayout'");
        target.mRankListLayout = finder.castView(view, R.id.lx, "field 'mRankListLayout'");
        view = finder.findRequiredView(source, R.id.ls, "field 'mScoreRankLayout'");
        target.mScoreRankLayout = finder.castView(view, R.id.ls, "field 'mScoreRankLayout'");
        view = finder.findRequiredView(source, R.id.m7, "field 'mLiveSwitchview'");
        // This field is a plain View, so the found view is stored without a cast and any view
        // class at this id is accepted.
        target.mLiveSwitchview = view;
        view = finder.findRequiredView(source, R.id.m8, "field 'mLiveSwitchBtn'");
        // This field and the next two are SwitchButton fields; their casts fail if the layout puts
        // a different view class at these ids.
        target.mLiveSwitchBtn = finder.castView(view, R.id.m8, "field 'mLiveSwitchBtn'");
        view = finder.findRequiredView(source, R.id.m3, "field 'mDaylyMsgSwitchBtn'");
        target.mDaylyMsgSwitchBtn = finder.castView(view, R.id.m3, "field 'mDaylyMsgSwitchBtn'");
        view = finder.findRequiredView(source, R.id.m1, "field 'mClockSwitchBtn'");
        target.mClockSwitchBtn = finder.castView(view, R.id.m1, "field 'mClockSwitchBtn'");
        view = finder.findRequiredView(source, R.id.kz, "field 'mChannelTopicType'");
        target.mChannelTopicType = finder.castView(view, R.id.kz, "field 'mChannelTopicType'");
        view = finder.findRequiredView(source, R.id.la, "field 'mChannelMemberAdminText'");
        target.mChannelMemberAdminText = finder.castView(view, R.id.la, "field 'mChannelMemberAdminText'");
        view = finder.findRequiredView(source, R.id.ld, "field 'mChannelAdminLayout'");
        target.mChannelAdminLayout = finder.castView(view, R.id.ld, "field 'mChannelAdminLayout'");
        view = finder.findRequiredView(source, R.id.lw, "field 'mMineRank'");
        target.mMineRank = finder.castView(view, R.id.lw, "field 'mMineRank'");
        view = finder.findRequiredView(source, R.id.le, "field 'channelNickNameLayout'");
        target.channelNickNameLayout = finder.castView(view, R.id.le, "field 'channelNickNameLayout'");
        view = finder.findRequiredView(source, R.id.lg, "field 'channelPunchLimitLayout'");
        target.channelPunchLimitLayout = finder.castView(view, R.id.lg, "field 'channelPunchLimitLayout'");
        view = finder.findRequiredView(source, R.id.lj, "field 'channelPunchLimit'");
        target.channelPunchLimit = finder.castView(view, R.id.lj, "field 'channelPunchLimit'");
        view = finder.findRequiredView(source, R.id.li, "field 'channelPunchLimitRedDot'");
        // Like the live switch row, this field is a plain View and is stored uncast.
        target.channelPunchLimitRedDot = view;
        view = finder.findRequiredView(source, R.id.lk, "field 'channelDataLayout'");
        target.channelDataLayout = finder.castView(view, R.id.lk, "field 'channelDataLayout'");
        view = finder.findRequiredView(source, R.id.ll, "field 'dataInfo'");
        target.dataInfo = finder.castView(view, R.id.ll, "field 'dataInfo'");
        view = finder.findRequiredView(source, R.id.ln, "field 'creatorHelpLayout'");
        target.creatorHelpLayout = finder.castView(view, R.id.ln, "field 'creatorHelpLayout'");
        view = finder.findRequiredView(source, R.id.l0, "field 'mChannelTypeLayout'");
        target.mChannelTypeLayout = finder.castView(view, R.id.l0, "field 'mChannelTypeLayout'");
        view = finder.findRequiredView(source, R.id.m2, "field 'channelDayReportLayout'");
        target.channelDayReportLayout = finder.castView(view, R.id.m2, "field 'channelDayReportLayout'");
        view = finder.findRequiredView(source, R.id.ly, "field 'channelClockLayout'");
        target.channelClockLayout = finder.castView(view, R.id.ly, "field 'channelClockLayout'");
        view = finder.findRequiredView(source, R.id.m0, "field 'mClockHint'");
        target.mClockHint = finder.castView(view, R.id.m0, "field 'mClockHint'");
        view = finder.findRequiredView(source, R.id.kx, "field 'channelIconEdit'");
        // Last of the field bindings. bind returns nothing and attaches no listeners; the activity
        // attaches its own listeners after binding.
        target.channelIconEdit = finder.castView(view, R.id.kx, "field 'channelIconEdit'");
    }

}
