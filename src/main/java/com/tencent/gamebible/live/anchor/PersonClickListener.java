/*
 * Connects the dialog's avatar view to its person() handler; ButterKnife's debouncing base class
 * filters rapid repeat clicks before doClick runs.
 */
package com.tencent.gamebible.live.anchor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonClickListener extends DebouncingOnClickListener
{

    final LiveAnchorInfoDialog$$ViewBinder binder;
    final LiveAnchorInfoDialog dialog;

    PersonClickListener(LiveAnchorInfoDialog$$ViewBinder viewBinder, LiveAnchorInfoDialog liveanchorinfodialog)
    {
        super();
        binder = viewBinder;
        dialog = liveanchorinfodialog;
    }

    @Override
    public void doClick(View view)
    {
        dialog.person();
    }
}
