/*
 * Binds ShareView's seven views by resource id through the Butterknife finder and attaches the
 * click handler for the game description.
 */
package com.tencent.gamebible.game.gamedetail.v2.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;

public class ShareView$$ViewBinder<T extends ShareView> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		// Every lookup is required, so the inflated layout must contain all seven ids; otherwise
		// binding fails and names the field.
		target.vShareContent = (ViewGroup) finder.castView((View)finder.findRequiredView(source, R.id.wm, "field 'vShareContent'"), R.id.wm, "field 'vShareContent'");
		target.vGameBackground = (AsyncImageView) finder.castView((View)finder.findRequiredView(source, R.id.wn, "field 'vGameBackground'"), R.id.wn, "field 'vGameBackground'");
		target.vDownloadQrcode = (AsyncImageView) finder.castView((View)finder.findRequiredView(source, R.id.wq, "field 'vDownloadQrcode'"), R.id.wq, "field 'vDownloadQrcode'");
		target.vGameIcon = (AsyncImageView) finder.castView((View)finder.findRequiredView(source, R.id.fc, "field 'vGameIcon'"), R.id.fc, "field 'vGameIcon'");
		target.vGameName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.ft, "field 'vGameName'"), R.id.ft, "field 'vGameName'");
		View view;
		// The description view is looked up once and used for both the field and the listener, so
		// its description string names both. The listener is built from this binder and the
		// target.
		view = (View)finder.findRequiredView(source, R.id.wo, "field 'vGameDes' and method 'onClick'");
		target.vGameDes = (TextView) finder.castView(view, R.id.wo, "field 'vGameDes'");
		view.setOnClickListener(new GameDesClickListener(this, target));
		target.vUser = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.wp, "field 'vUser'"), R.id.wp, "field 'vUser'");
	}
}
