/*
 * Fills an AssociaViewHolder from a row view: the container, the keyword TextView and the avatar
 * view are found by id and cast. The container also gets a click listener that calls the holder's
 * searchAction. unbind leaves every field set.
 */
package com.tencent.gamebible.search.modules.association;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class AssociaAdapter$AssociaViewHolder$$ViewBinder<T extends AssociaAdapter.AssociaViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ac_, "field 'container' and method 'searchAction'");
        target.container = (ViewGroup) finder.castView(view, R.id.ac_, "field 'container'");
        // Wrapped in AssociaViewHolderClickListener so rapid repeat taps are debounced before they
        // reach searchAction.
        view.setOnClickListener(new AssociaViewHolderClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.acb, "field 'keyWordTxt'");
        target.keyWordTxt = (TextView) finder.castView(view, R.id.acb, "field 'keyWordTxt'");
        view = (View) finder.findRequiredView(source, R.id.aca, "field 'user'");
        target.user = (AvatarImageView) finder.castView(view, R.id.aca, "field 'user'");
    }

    @Override
    public void unbind(T target) {
    }

}
