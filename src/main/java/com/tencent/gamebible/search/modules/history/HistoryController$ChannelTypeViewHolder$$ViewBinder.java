/*
 * Binds the channel-type row of the history header for ButterKnife: the outer row, four slot
 * containers, and each slot's image and name, all looked up by id as required views.
 * HistoryController.showChannelTypes then fills slot i from the i-th list item, after hiding slots
 * two to four.
 */
package com.tencent.gamebible.search.modules.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class HistoryController$ChannelTypeViewHolder$$ViewBinder<T extends HistoryController.ChannelTypeViewHolder> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public void bind(Finder finder, T t, Object obj) {
        // The outer row is hidden or shown as a whole, depending on whether the channel-type list
        // is empty.
        t.typeContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(obj, R.id.l0, "field 'typeContainer'"), R.id.l0, "field 'typeContainer'");
        // The slot containers receive the click listeners. The image and name views inside them
        // only display content.
        t.containerOne = (ViewGroup) finder.castView((View) finder.findRequiredView(obj, R.id.ack, "field 'containerOne'"), R.id.ack, "field 'containerOne'");
        t.containerTwo = (ViewGroup) finder.castView((View) finder.findRequiredView(obj, R.id.aco, "field 'containerTwo'"), R.id.aco, "field 'containerTwo'");
        t.containerThree = (ViewGroup) finder.castView((View) finder.findRequiredView(obj, R.id.acs, "field 'containerThree'"), R.id.acs, "field 'containerThree'");
        t.containerForth = (ViewGroup) finder.castView((View) finder.findRequiredView(obj, R.id.acw, "field 'containerForth'"), R.id.acw, "field 'containerForth'");
        // Each image is loaded from its item's icon, or is given null when the icon text is empty.
        t.imageOne = (GameBibleAsyncImageView) finder.castView((View) finder.findRequiredView(obj, R.id.acm, "field 'imageOne'"), R.id.acm, "field 'imageOne'");
        t.imageTwo = (GameBibleAsyncImageView) finder.castView((View) finder.findRequiredView(obj, R.id.acq, "field 'imageTwo'"), R.id.acq, "field 'imageTwo'");
        t.imageThree = (GameBibleAsyncImageView) finder.castView((View) finder.findRequiredView(obj, R.id.acu, "field 'imageThree'"), R.id.acu, "field 'imageThree'");
        t.imageForth = (GameBibleAsyncImageView) finder.castView((View) finder.findRequiredView(obj, R.id.acy, "field 'imageForth'"), R.id.acy, "field 'imageForth'");
        // Each name view shows its item's name text.
        t.nameOne = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.acn, "field 'nameOne'"), R.id.acn, "field 'nameOne'");
        t.nameTwo = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.acr, "field 'nameTwo'"), R.id.acr, "field 'nameTwo'");
        t.nameThree = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.acv, "field 'nameThree'"), R.id.acv, "field 'nameThree'");
        t.nameFour = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.acz, "field 'nameFour'"), R.id.acz, "field 'nameFour'");
    }
}
