/*
 * Fills the nine bound fields of a FollowedGameAdapter.ViewHodler from a row's root view. Each id
 * is looked up as a required view and, where the field is more specific than View, cast to the
 * field's type.
 */
package com.tencent.gamebible.game.followedgame;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class FollowedGameAdapter$ViewHodler$$ViewBinder<T extends FollowedGameAdapter.ViewHodler>
  implements ViewBinder<T>
{
  @Override
  public void bind(Finder finder, T target, Object source)
  {
    // The description string passed with each id is what the finder reports when a view is missing
    // or has the wrong type, so it must keep naming the field.
    target.mGameArea = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.s8, "field 'mGameArea'"), R.id.s8, "field 'mGameArea'"));
    target.mGameIcon = ((GameBibleAsyncImageView)finder.castView((View)finder.findRequiredView(source, R.id.et, "field 'mGameIcon'"), R.id.et, "field 'mGameIcon'"));
    target.mGameName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.eu, "field 'mGameName'"), R.id.eu, "field 'mGameName'"));
    target.mUpdateTxt = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.s9, "field 'mUpdateTxt'"), R.id.s9, "field 'mUpdateTxt'"));
    target.mFollowedGame = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.sk, "field 'mFollowedGame'"), R.id.sk, "field 'mFollowedGame'"));
    target.mHotTopicTxt = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.s_, "field 'mHotTopicTxt'"), R.id.s_, "field 'mHotTopicTxt'"));
    target.mTodaytopic = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.se, "field 'mTodaytopic'"), R.id.se, "field 'mTodaytopic'"));
    // The two divider lines are stored as plain Views, so they need no cast step.
    target.mLine1 = ((View)finder.findRequiredView(source, R.id.hp, "field 'mLine1'"));
    target.mLine2 = ((View)finder.findRequiredView(source, R.id.sd, "field 'mLine2'"));
  }
}
