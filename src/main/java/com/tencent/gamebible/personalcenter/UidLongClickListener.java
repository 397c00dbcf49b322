/*
 * Long-press handler for the about screen that shows the current login user id in a long toast. It
 * returns false, leaving the event unconsumed, so Android's View can still run the click when the
 * finger is lifted.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;
import android.widget.Toast;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.login.LoginManager;

/**
 * Shows the current user id on long press.
 */
class UidLongClickListener implements View.OnLongClickListener {
    final AboutActivity activity;

    UidLongClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        long uid = LoginManager.getInstance().getCurrentUserId();
        DisplayUtils.showToast("uid:" + uid, Toast.LENGTH_LONG);
        return false;
    }
}
