/*
 * Binds the two view fields of PublishOutlinkInputWordActivity by id from the given source: vFloat
 * as a plain View, and faceKeyBordPanel cast to its declared type. findRequiredView fails if
 * either id is missing.
 */
package com.tencent.gamebible.publish;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PublishOutlinkInputWordActivity$$ViewBinder<T extends PublishOutlinkInputWordActivity> implements ViewBinder<T>
{
	@Override public void bind(Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.gr, "field 'vFloat'");
		target.vFloat = view;
		view = finder.findRequiredView(source, R.id.gs, "field 'faceKeyBordPanel'");
		target.faceKeyBordPanel = finder.castView(view, R.id.gs, "field 'faceKeyBordPanel'");
	}
}
