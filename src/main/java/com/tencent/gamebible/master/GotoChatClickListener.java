/*
 * Debounced click listener that the VHImpl binder puts on the follow button. Each click that gets
 * through the debounce calls gotoChat on the bound holder, which starts the login-then-follow
 * path.
 */
package com.tencent.gamebible.master;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GotoChatClickListener extends DebouncingOnClickListener {
	final TalentListViewController$VHImpl$$ViewBinder binder;
	final TalentListViewController.VHImpl holder;

	GotoChatClickListener(TalentListViewController$VHImpl$$ViewBinder _binder, TalentListViewController.VHImpl _holder) {
        binder = _binder;
        holder = _holder;
	}

	@Override
	public void doClick(View view) {
        holder.gotoChat();
	}
}
