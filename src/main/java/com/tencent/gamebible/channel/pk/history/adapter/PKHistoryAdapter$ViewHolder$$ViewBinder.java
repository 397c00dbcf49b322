/*
 * Fills the three view fields of a PKHistoryAdapter.ViewHolder from a row view, finding each
 * required id and casting it to the field's type.
 */
package com.tencent.gamebible.channel.pk.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.pk.progress.PKProgressDetailView;

public class PKHistoryAdapter$ViewHolder$$ViewBinder<T extends PKHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the row
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.yo, "field 'progressDetailView'");
    target.progressDetailView = finder.castView(view, R.id.yo, "field 'progressDetailView'");
    view = finder.findRequiredView(source, R.id.yp, "field 'resultImageView'");
    target.resultImageView = finder.castView(view, R.id.yp, "field 'resultImageView'");
    view = finder.findRequiredView(source, R.id.yn, "field 'dateTxt'");
    target.dateTxt = finder.castView(view, R.id.yn, "field 'dateTxt'");
  }
}
