/*
 * Wires three views in the fragment's layout to its click handlers. Each required view is looked
 * up by id and given a listener that holds this binder and the target fragment, and a view missing
 * from the layout makes the lookup fail with its handler name.
 */
package com.tencent.gamebible.live;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class LiveEntryFragment$$ViewBinder<T extends LiveEntryFragment> implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.a55, "method 'viewRule'");
		view.setOnClickListener(new ViewRuleClickListener(this, target));
		view = (View) finder.findRequiredView(source, R.id.a53, "method 'startLiveCamare'");
		view.setOnClickListener(new StartLiveCameraClickListener(this, target));
		view = (View) finder.findRequiredView(source, R.id.a54, "method 'startLiveGame'");
		view.setOnClickListener(new StartLiveGameClickListener(this, target));
	}

}
