/*
 * Looks up each view the activity needs inside the given source by resource id and stores it in
 * the matching field of the target. Every lookup goes through findRequiredView, which in
 * ButterKnife throws when the id is absent, so the layout must contain all of these ids before
 * bind runs. Widget fields are cast to their declared types, while the head, tab container and
 * background container are kept as plain View.
 */
package com.tencent.gamebible.game.gamedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.widget.PullToRefreshStickLayout;

/**
 * The bound on T lets this binder serve GameDetailActivity or any subclass, since it writes only
 * fields declared on GameDetailActivity.
 */
public class GameDetailActivity$$ViewBinder<T extends GameDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only feeds the error message raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.f8, "field 'mListView'");
    target.mListView = finder.<PullToRefreshListView>castView(view, R.id.f8, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.g6, "field 'mFollowGameBtn'");
    target.mFollowGameBtn = finder.<TextView>castView(view, R.id.g6, "field 'mFollowGameBtn'");
    view = finder.findRequiredView(source, R.id.ft, "field 'mGameName'");
    target.mGameName = finder.<TextView>castView(view, R.id.ft, "field 'mGameName'");
    view = finder.findRequiredView(source, R.id.fc, "field 'mGameIcon'");
    target.mGameIcon = finder.<GameBibleAsyncImageView>castView(view, R.id.fc, "field 'mGameIcon'");
    view = finder.findRequiredView(source, R.id.g4, "field 'mGameBgIcon'");
    target.mGameBgIcon = finder.<GameBibleAsyncImageView>castView(view, R.id.g4, "field 'mGameBgIcon'");
    view = finder.findRequiredView(source, R.id.dy, "field 'mBackBtn'");
    target.mBackBtn = finder.<TextView>castView(view, R.id.dy, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.f6, "field 'mChannelCategory'");
    target.mChannelCategory = finder.<TextView>castView(view, R.id.f6, "field 'mChannelCategory'");
    view = finder.findRequiredView(source, R.id.f7, "field 'mChannelHot'");
    target.mChannelHot = finder.<TextView>castView(view, R.id.f7, "field 'mChannelHot'");
    view = finder.findRequiredView(source, R.id.g9, "field 'mGameDocBtn'");
    target.mGameDocBtn = finder.<ImageView>castView(view, R.id.g9, "field 'mGameDocBtn'");
    view = finder.findRequiredView(source, R.id.fr, "field 'mGameHead'");
    // No cast is needed here because the field is declared as plain View.
    target.mGameHead = view;
    view = finder.findRequiredView(source, R.id.du, "field 'mStrickLayout'");
    target.mStrickLayout = finder.<PullToRefreshStickLayout>castView(view, R.id.du, "field 'mStrickLayout'");
    view = finder.findRequiredView(source, R.id.g8, "field 'mTitleTxt'");
    target.mTitleTxt = finder.<TextView>castView(view, R.id.g8, "field 'mTitleTxt'");
    view = finder.findRequiredView(source, R.id.g7, "field 'mTabContaioner'");
    target.mTabContaioner = view;
    view = finder.findRequiredView(source, R.id.g_, "field 'mRefreshView'");
    target.mRefreshView = finder.<ImageView>castView(view, R.id.g_, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.g3, "field 'mBgIconContainor'");
    target.mBgIconContainor = view;
  }
}
