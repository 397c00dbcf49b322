/*
 * Assigns the eight views of the external link card to the target's package-visible fields by
 * resource id. The first four ids belong to the first layout style, and the last four belong to
 * the second. castView narrows the two text views and the two async image views to their field
 * types, and the other four stay plain View. findRequiredView throws when an id is missing, naming
 * the field in the message.
 */
package com.tencent.gamebible.feeds;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class PictextExternalLinkView$$ViewBinder<T extends PictextExternalLinkView> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // The first style's container, text, image and flag map to ids a0n, a0o, a0p and a0q in that
    // order.
    target.llStye1 = (View) finder.findRequiredView(source, R.id.a0n, "field 'llStye1'");
    target.tvExternalLink1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a0o, "field 'tvExternalLink1'"), R.id.a0o, "field 'tvExternalLink1'");
    target.ivExternalLingk1 = (GameBibleAsyncImageView) finder.castView((View) finder.findRequiredView(source, R.id.a0p, "field 'ivExternalLingk1'"), R.id.a0p, "field 'ivExternalLingk1'");
    target.ivVideoFlag1 = (View) finder.findRequiredView(source, R.id.a0q, "field 'ivVideoFlag1'");
    // In the second style the ids do not follow field order: the text uses a0u, the image a0s and
    // the flag a0t.
    target.llStye2 = (View) finder.findRequiredView(source, R.id.a0r, "field 'llStye2'");
    target.tvExternalLink2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a0u, "field 'tvExternalLink2'"), R.id.a0u, "field 'tvExternalLink2'");
    target.ivExternalLingk2 = (GameBibleAsyncImageView) finder.castView((View) finder.findRequiredView(source, R.id.a0s, "field 'ivExternalLingk2'"), R.id.a0s, "field 'ivExternalLingk2'");
    target.ivVideoFlag2 = (View) finder.findRequiredView(source, R.id.a0t, "field 'ivVideoFlag2'");
  }
}
