/*
 * Click handler that dismisses the given library dialog; DecalsLibDialog attaches it to its close
 * button.
 */
package com.tencent.gamebible.sticker.decals;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final DecalsLibDialog dialog;

    DismissClickListener(DecalsLibDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
