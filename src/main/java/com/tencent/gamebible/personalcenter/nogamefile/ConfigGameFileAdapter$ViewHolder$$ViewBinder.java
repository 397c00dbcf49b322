/*
 * Binds a ConfigGameFileAdapter.ViewHolder to an inflated row in the ButterKnife ViewBinder style.
 * Each of the three fields is looked up by its id in the source view and cast to the field's
 * declared type.
 */
package com.tencent.gamebible.personalcenter.nogamefile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class ConfigGameFileAdapter$ViewHolder$$ViewBinder<T extends ConfigGameFileAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the view, naming the field in its message,
    // so a layout without these ids fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.ze, "field 'tagName'");
    target.tagName = finder.castView(view, R.id.ze, "field 'tagName'");
    view = finder.findRequiredView(source, R.id.zd, "field 'tagImageView'");
    target.tagImageView = finder.castView(view, R.id.zd, "field 'tagImageView'");
    view = finder.findRequiredView(source, R.id.zf, "field 'addImageButton'");
    target.addImageButton = finder.castView(view, R.id.zf, "field 'addImageButton'");
  }
}
