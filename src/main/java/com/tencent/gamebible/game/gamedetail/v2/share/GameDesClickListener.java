/*
 * Hands each click that DebouncingOnClickListener lets through to the target ShareView's onClick,
 * passing the clicked view along.
 */
package com.tencent.gamebible.game.gamedetail.v2.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameDesClickListener extends DebouncingOnClickListener {
	final ShareView$$ViewBinder binder;
	final ShareView target;

	GameDesClickListener(ShareView$$ViewBinder _binder, ShareView _target) {
		binder = _binder;
		target = _target;
	}

	@Override
	public void doClick(View view) {
		// Forwards the debounced click to the view's @OnClick(R.id.wo) method.
		target.onClick(view);
	}
}
