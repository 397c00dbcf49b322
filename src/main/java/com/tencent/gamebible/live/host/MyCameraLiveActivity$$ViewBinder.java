/*
 * Fills each annotated view field of the live activity by looking up its resource id in the given
 * source. Every lookup is required, so a layout that lacks any of these ids fails at bind time,
 * with the field name in the error message.
 */
package com.tencent.gamebible.live.host;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class MyCameraLiveActivity$$ViewBinder<T extends MyCameraLiveActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a2p, "field 'mTiming'");
    target.mTiming = finder.castView(view, R.id.a2p, "field 'mTiming'");
    view = finder.findRequiredView(source, R.id.a2s, "field 'liveMsgListView'");
    target.liveMsgListView = finder.castView(view, R.id.a2s, "field 'liveMsgListView'");
    view = finder.findRequiredView(source, R.id.a2r, "field 'giftGroup'");
    target.giftGroup = finder.castView(view, R.id.a2r, "field 'giftGroup'");
    view = finder.findRequiredView(source, R.id.a2o, "field 'mCameraPreview'");
    target.mCameraPreview = finder.castView(view, R.id.a2o, "field 'mCameraPreview'");
    view = finder.findRequiredView(source, R.id.a2f, "field 'mMyUserIcon'");
    target.mMyUserIcon = finder.castView(view, R.id.a2f, "field 'mMyUserIcon'");
    view = finder.findRequiredView(source, R.id.a2g, "field 'mMyUserName'");
    target.mMyUserName = finder.castView(view, R.id.a2g, "field 'mMyUserName'");
    view = finder.findRequiredView(source, R.id.a2i, "field 'mMyFansNum'");
    target.mMyFansNum = finder.castView(view, R.id.a2i, "field 'mMyFansNum'");
    view = finder.findRequiredView(source, R.id.ol, "field 'mBtnMore'");
    target.mBtnMore = finder.castView(view, R.id.ol, "field 'mBtnMore'");
    // mRootView and mLikeView are declared as plain View, so they are assigned directly without
    // the cast step.
    view = finder.findRequiredView(source, R.id.om, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.a2t, "field 'mLikeView'");
    target.mLikeView = view;
    view = finder.findRequiredView(source, R.id.a2v, "field 'mExtraContentLayout'");
    target.mExtraContentLayout = finder.castView(view, R.id.a2v, "field 'mExtraContentLayout'");
  }
}
