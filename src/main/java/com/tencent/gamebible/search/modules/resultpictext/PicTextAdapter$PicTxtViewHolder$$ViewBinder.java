/*
 * Connects a PicTxtViewHolder's public view fields to the views in one list row, looked up by
 * resource id, and routes clicks on the container view to the holder's gameAction. bind finds each
 * required view in the source, casts it to the field's type and assigns it. The container's
 * listener is a DebouncingOnClickListener, so rapid repeated taps are collapsed into one call.
 */
package com.tencent.gamebible.search.modules.resultpictext;

import android.view.View;

import com.tencent.gamebible.R;

public class PicTextAdapter$PicTxtViewHolder$$ViewBinder<T extends com.tencent.gamebible.search.modules.resultpictext.PicTextAdapter.PicTxtViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public void bind(final butterknife.internal.Finder finder, final T target, Object source) {
    View view;
    // The container view is found once and used for both the field and the click listener, so the
    // listener sits on the same view the holder stores.
    view = finder.<View>findRequiredView(source, R.id.adk, "field 'container' and method 'gameAction'");
    target.container = finder.castView(view, R.id.adk, "field 'container'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gameAction(p0);
      }
    });
    // The other six views get only field assignments and no listeners.
    view = finder.<View>findRequiredView(source, R.id.adm, "field 'picImg'");
    target.picImg = finder.castView(view, R.id.adm, "field 'picImg'");
    view = finder.<View>findRequiredView(source, R.id.adn, "field 'picContent'");
    target.picContent = finder.castView(view, R.id.adn, "field 'picContent'");
    view = finder.<View>findRequiredView(source, R.id.adq, "field 'publishTime'");
    target.publishTime = finder.castView(view, R.id.adq, "field 'publishTime'");
    view = finder.<View>findRequiredView(source, R.id.adr, "field 'tagContainer'");
    target.tagContainer = finder.castView(view, R.id.adr, "field 'tagContainer'");
    view = finder.<View>findRequiredView(source, R.id.ado, "field 'linkLogo'");
    target.linkLogo = finder.castView(view, R.id.ado, "field 'linkLogo'");
    view = finder.<View>findRequiredView(source, R.id.adp, "field 'linkTitle'");
    target.linkTitle = finder.castView(view, R.id.adp, "field 'linkTitle'");
  }
}
