/*
 * Butter Knife view binder that fills each bound field of a PicttextCard from a source view by
 * resource id. For each field it finds the required view through the Finder and casts it to the
 * field's type. The Finder throws if the view is missing, and its message names the field. The ids
 * here must match the @Bind annotations in PicttextCard, because both refer to the same views.
 */
package com.tencent.gamebible.personalcenter.basecard;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PicttextCard$$ViewBinder<T extends PicttextCard> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    target.ivAuthorIcon = finder.castView((View) finder.findRequiredView(source, R.id.a5o, "field 'ivAuthorIcon'"), R.id.a5o, "field 'ivAuthorIcon'");
    target.tvAuthorName = finder.castView((View) finder.findRequiredView(source, R.id.a5p, "field 'tvAuthorName'"), R.id.a5p, "field 'tvAuthorName'");
    target.tvPublishTime = finder.castView((View) finder.findRequiredView(source, R.id.a5q, "field 'tvPublishTime'"), R.id.a5q, "field 'tvPublishTime'");
    // btnOprMenu is declared as a plain View, so it is assigned without a castView call.
    target.btnOprMenu = finder.findRequiredView(source, R.id.a5r, "field 'btnOprMenu'");
    target.tvCollapsibleTextView = finder.castView((View) finder.findRequiredView(source, R.id.a00, "field 'tvCollapsibleTextView'"), R.id.a00, "field 'tvCollapsibleTextView'");
    target.vgImageContainer = finder.castView((View) finder.findRequiredView(source, R.id.a0b, "field 'vgImageContainer'"), R.id.a0b, "field 'vgImageContainer'");
    target.externalLinkView = finder.castView((View) finder.findRequiredView(source, R.id.a17, "field 'externalLinkView'"), R.id.a17, "field 'externalLinkView'");
    target.tvImgNum = finder.castView((View) finder.findRequiredView(source, R.id.a0x, "field 'tvImgNum'"), R.id.a0x, "field 'tvImgNum'");
    target.commentsView = finder.castView((View) finder.findRequiredView(source, R.id.a1a, "field 'commentsView'"), R.id.a1a, "field 'commentsView'");
    target.actionView = finder.castView((View) finder.findRequiredView(source, R.id.a16, "field 'actionView'"), R.id.a16, "field 'actionView'");
  }
}
