/*
 * Fills the view fields of a ChannelHeaderViewController from a source hierarchy through
 * ButterKnife's Finder, with one lookup per field. Each lookup is required, so a missing id makes
 * bind fail instead of leaving a null field, and the quoted field name goes into that failure
 * message.
 */
package com.tencent.gamebible.channel.home;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class ChannelHeaderViewController$$ViewBinder<T extends com.tencent.gamebible.channel.home.ChannelHeaderViewController> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    // findRequiredView finds the view and castView converts it to the field's declared type. Both
    // receive the same id and description, so a failed cast names the same field.
    target.ivHomeBg = finder.castView(finder.findRequiredView(source, R.id.ahf, "field 'ivHomeBg'"), R.id.ahf, "field 'ivHomeBg'");
    target.ivChannelIcon = finder.castView(finder.findRequiredView(source, R.id.oo, "field 'ivChannelIcon'"), R.id.oo, "field 'ivChannelIcon'");
    target.tvChannelName = finder.castView(finder.findRequiredView(source, R.id.fo, "field 'tvChannelName'"), R.id.fo, "field 'tvChannelName'");
    target.tvChannelCreatorName = finder.castView(finder.findRequiredView(source, R.id.ahh, "field 'tvChannelCreatorName'"), R.id.ahh, "field 'tvChannelCreatorName'");
    target.tvChannelMemberCount = finder.castView(finder.findRequiredView(source, R.id.ahi, "field 'tvChannelMemberCount'"), R.id.ahi, "field 'tvChannelMemberCount'");
    // Fields typed as plain View take a direct cast instead of castView, so whatever sits at the
    // id is stored as is, including a ViewStub placeholder; the controller later swaps stubs for
    // their inflated views.
    target.addAndSignBtnContainer = (android.view.View) finder.findRequiredView(source, R.id.ahj, "field 'addAndSignBtnContainer'");
    target.btnJoinChannel = (android.view.View) finder.findRequiredView(source, R.id.ahk, "field 'btnJoinChannel'");
    target.btnAdded = (android.view.View) finder.findRequiredView(source, R.id.ahl, "field 'btnAdded'");
    target.btnSign = (android.view.View) finder.findRequiredView(source, R.id.ahm, "field 'btnSign'");
    target.btnSigned = (android.view.View) finder.findRequiredView(source, R.id.ahn, "field 'btnSigned'");
    target.llMyInfo = (android.view.View) finder.findRequiredView(source, R.id.aho, "field 'llMyInfo'");
    target.mRankListView = (android.view.View) finder.findRequiredView(source, R.id.ahp, "field 'mRankListView'");
    target.llDescContainer = (android.view.View) finder.findRequiredView(source, R.id.ahq, "field 'llDescContainer'");
    target.llClockContainer = (android.view.View) finder.findRequiredView(source, R.id.ahr, "field 'llClockContainer'");
    target.liveContaniner = (android.view.ViewGroup) finder.castView(finder.findRequiredView(source, R.id.aht, "field 'liveContaniner'"), R.id.aht, "field 'liveContaniner'");
    target.channelOwnerGuideContainer = (android.view.View) finder.findRequiredView(source, R.id.ahs, "field 'channelOwnerGuideContainer'");
  }
}
