/*
 * Fills a comment row's ViewHolder. For each of its seven fields it finds the required view by id
 * in the row and casts it to the field's type. A layout missing any of these ids therefore fails
 * at bind time instead of leaving a null field.
 */
package com.tencent.gamebible.game.commentlist;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class CommentListAdapter$ViewHolder$$ViewBinder<T extends CommentListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.qg, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.qg, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.j2, "field 'userName'");
        target.userName = finder.castView(view, R.id.j2, "field 'userName'");
        view = finder.findRequiredView(source, R.id.qh, "field 'publicTime'");
        target.publicTime = finder.castView(view, R.id.qh, "field 'publicTime'");
        view = finder.findRequiredView(source, R.id.qi, "field 'comment'");
        target.comment = finder.castView(view, R.id.qi, "field 'comment'");
        view = finder.findRequiredView(source, R.id.qf, "field 'commentItem'");
        target.commentItem = finder.castView(view, R.id.qf, "field 'commentItem'");
        // loadMore and loadMoreText form the placeholder strip that ViewHolder.bindData shows for
        // the load-more marker item in place of a comment.
        view = finder.findRequiredView(source, R.id.qj, "field 'loadMore'");
        target.loadMore = finder.castView(view, R.id.qj, "field 'loadMore'");
        view = finder.findRequiredView(source, R.id.qk, "field 'loadMoreText'");
        target.loadMoreText = finder.castView(view, R.id.qk, "field 'loadMoreText'");
    }
}
