/*
 * Binds the activity's annotated view fields to views in the content layout by resource id. Each
 * field is looked up with findRequiredView, and all but the root view are also cast to the field's
 * declared type. Binding happens in one pass when ButterKnife.bind is called.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

public class GameDetailV2Activity$$ViewBinder<T extends GameDetailV2Activity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is absent; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.w1, "field 'mRootView'");
    target.mRootView = (View) view;
    view = finder.findRequiredView(source, R.id.w5, "field 'mRecyclerView'");
    // castView checks that the found view is of the declared type before assignment, again naming
    // the field on failure.
    target.mRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.w5, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.w2, "field 'mReviewContainer'");
    target.mReviewContainer = (ViewGroup) finder.castView(view, R.id.w2, "field 'mReviewContainer'");
    view = finder.findRequiredView(source, R.id.w4, "field 'mRateingBar'");
    target.mRateingBar = (RatingBar) finder.castView(view, R.id.w4, "field 'mRateingBar'");
    view = finder.findRequiredView(source, R.id.w6, "field 'mVideoView'");
    target.mVideoView = (GameBibleVideoPlayerLayout) finder.castView(view, R.id.w6, "field 'mVideoView'");
  }
}
