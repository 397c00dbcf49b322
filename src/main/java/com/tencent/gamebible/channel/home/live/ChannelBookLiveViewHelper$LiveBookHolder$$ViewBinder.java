/*
 * Binds each view field of a LiveBookHolder from its layout id when ButterKnife binds the holder.
 * findRequiredView makes binding fail when any id is missing rather than leave a field null.
 * castView converts the found view to the field's declared type. The quoted field name appears in
 * the failure messages of both calls.
 */
package com.tencent.gamebible.channel.home.live;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

/**
 * T can be any LiveBookHolder subtype, because only the fields declared on LiveBookHolder are
 * written.
 */
public class ChannelBookLiveViewHelper$LiveBookHolder$$ViewBinder<T extends ChannelBookLiveViewHelper.LiveBookHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Each field is looked up on its own in source, so the order of these assignments does not
        // affect the result.
        target.liveStateIcon = finder.castView(finder.findRequiredView(source, R.id.agw, "field 'liveStateIcon'"), R.id.agw, "field 'liveStateIcon'");
        target.liveStateText = finder.castView(finder.findRequiredView(source, R.id.agx, "field 'liveStateText'"), R.id.agx, "field 'liveStateText'");
        target.lBtnCloseLabel = finder.castView(finder.findRequiredView(source, R.id.agy, "field 'lBtnCloseLabel'"), R.id.agy, "field 'lBtnCloseLabel'");

        target.lWillLiveTimeText = finder.castView(finder.findRequiredView(source, R.id.ah0, "field 'lWillLiveTimeText'"), R.id.ah0, "field 'lWillLiveTimeText'");
        target.lWillLiveTimeLayout = finder.castView(finder.findRequiredView(source, R.id.agz, "field 'lWillLiveTimeLayout'"), R.id.agz, "field 'lWillLiveTimeLayout'");
        target.lLivingTimeLayout = finder.castView(finder.findRequiredView(source, R.id.ah1, "field 'lLivingTimeLayout'"), R.id.ah1, "field 'lLivingTimeLayout'");
        target.lLivingTimeText = finder.castView(finder.findRequiredView(source, R.id.ah2, "field 'lLivingTimeText'"), R.id.ah2, "field 'lLivingTimeText'");
        target.lLiveInfoAnchor = finder.castView(finder.findRequiredView(source, R.id.ah3, "field 'lLiveInfoAnchor'"), R.id.ah3, "field 'lLiveInfoAnchor'");
        target.lLiveInfoDesc = finder.castView(finder.findRequiredView(source, R.id.ah4, "field 'lLiveInfoDesc'"), R.id.ah4, "field 'lLiveInfoDesc'");

        target.lLiveEnterBtn = finder.castView(finder.findRequiredView(source, R.id.ah5, "field 'lLiveEnterBtn'"), R.id.ah5, "field 'lLiveEnterBtn'");
        target.lLiveOperateBtn = finder.castView(finder.findRequiredView(source, R.id.ah6, "field 'lLiveOperateBtn'"), R.id.ah6, "field 'lLiveOperateBtn'");
        target.lLiveAreadyFollowBtn = finder.castView(finder.findRequiredView(source, R.id.ah8, "field 'lLiveAreadyFollowBtn'"), R.id.ah8, "field 'lLiveAreadyFollowBtn'");
        target.lLiveInfoLayout = finder.castView(finder.findRequiredView(source, R.id.agv, "field 'lLiveInfoLayout'"), R.id.agv, "field 'lLiveInfoLayout'");
    }
}
