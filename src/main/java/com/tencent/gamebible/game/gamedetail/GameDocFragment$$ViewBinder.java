/*
 * Butter Knife view binder for the game detail fragment. bind looks up each of the fragment's
 * eight annotated views in the inflated layout by its id, casts it to the field's type and stores
 * it in the field. unbind sets the same fields back to null. bind has to run before the fragment
 * reads any of these fields.
 */
package com.tencent.gamebible.game.gamedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.flowlayout.FlowLayout;

public class GameDocFragment$$ViewBinder<T extends GameDocFragment> implements ViewBinder<T> {
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source layout, and the quoted field name
    // goes into the error message. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.q2, "field 'mPicContainor'");
    target.mPicContainor = finder.castView(view, R.id.q2, "field 'mPicContainor'");
    view = finder.findRequiredView(source, R.id.q3, "field 'mGameBfief'");
    target.mGameBfief = finder.castView(view, R.id.q3, "field 'mGameBfief'");
    view = finder.findRequiredView(source, R.id.q6, "field 'mGameUpdateTime'");
    target.mGameUpdateTime = finder.castView(view, R.id.q6, "field 'mGameUpdateTime'");
    view = finder.findRequiredView(source, R.id.q7, "field 'mGameCp'");
    target.mGameCp = finder.castView(view, R.id.q7, "field 'mGameCp'");
    view = finder.findRequiredView(source, R.id.q5, "field 'mGameVerInfo'");
    target.mGameVerInfo = finder.castView(view, R.id.q5, "field 'mGameVerInfo'");
    view = finder.findRequiredView(source, R.id.q9, "field 'mGameCategroy'");
    target.mGameCategroy = finder.castView(view, R.id.q9, "field 'mGameCategroy'");
    view = finder.findRequiredView(source, R.id.q4, "field 'mMoreText'");
    target.mMoreText = finder.castView(view, R.id.q4, "field 'mMoreText'");
    view = finder.findRequiredView(source, R.id.q8, "field 'mTxtGameCategroy'");
    target.mTxtGameCategroy = finder.castView(view, R.id.q8, "field 'mTxtGameCategroy'");
  }

  /**
   * Clears every field that bind set, so the fragment no longer holds references to the views.
   */
  public void unbind(T target) {
    target.mPicContainor = null;
    target.mGameBfief = null;
    target.mGameUpdateTime = null;
    target.mGameCp = null;
    target.mGameVerInfo = null;
    target.mGameCategroy = null;
    target.mMoreText = null;
    target.mTxtGameCategroy = null;
  }
}
