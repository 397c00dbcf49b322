/*
 * Binds the views of AnchorVerifyStateFragment. It looks up each required view by id in source,
 * casts it into the target's title, tip or btnAction field, and puts a click listener on the
 * action button.
 */
package com.tencent.gamebible.live;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class AnchorVerifyStateFragment$$ViewBinder<T extends AnchorVerifyStateFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ct, "field 'title'"), R.id.ct, "field 'title'");
        target.tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xh, "field 'tip'"), R.id.xh, "field 'tip'");
        // The action view is kept in a local so that one instance both fills btnAction and gets
        // the listener built from this binder and the target. findRequiredView reports a missing
        // view using the given description string.
        View view = (View) finder.findRequiredView(source, R.id.a4f, "field 'btnAction' and method 'doAction'");
        target.btnAction = (Button) finder.castView(view, R.id.a4f, "field 'btnAction'");
        view.setOnClickListener(new DoActionClickListener(this, target));
    }
}
