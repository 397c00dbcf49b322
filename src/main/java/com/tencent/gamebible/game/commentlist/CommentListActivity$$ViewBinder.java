/*
 * Binds the comment activity's three views. Each view is looked up by id as a required view, which
 * fails with the quoted field name when the id is missing. It is then stored in its field, with a
 * cast wherever the field is not a plain View.
 */
package com.tencent.gamebible.game.commentlist;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hp, "field 'mCommentList'");
        target.mCommentList = finder.castView(view, R.id.hp, "field 'mCommentList'");
        view = finder.findRequiredView(source, R.id.qd, "field 'mMaster'");
        target.mMaster = view;
        view = finder.findRequiredView(source, R.id.hq, "field 'mListCommentPanel'");
        target.mListCommentPanel = finder.castView(view, R.id.hq, "field 'mListCommentPanel'");
    }
}
