/*
 * Debounced click listener that forwards each accepted click to the about activity's onClick; the
 * binder reference is kept but never read here.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutBinderClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;

    AboutBinderClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
