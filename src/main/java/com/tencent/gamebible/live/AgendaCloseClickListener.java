/*
 * Click handler that finishes the activity hosting the given LiveAgendaFragment, which closes the
 * whole screen and not just the dialog. It does nothing once the fragment is detached and has no
 * activity.
 */
package com.tencent.gamebible.live;

import android.app.Activity;
import android.view.View;

/**
 * 隐藏直播框<p/>
 */
class AgendaCloseClickListener implements View.OnClickListener{

    final LiveAgendaFragment fragment;

    AgendaCloseClickListener(final LiveAgendaFragment liveAgendaFragment) {
        fragment = liveAgendaFragment;
    }

    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        if(activity!=null)
        {
            activity.finish();
        }
    }
}
