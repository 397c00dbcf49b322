/*
 * Routes debounced clicks from the dialog's two picker buttons. The clicked view is compared by
 * reference with the camera button, which starts capture. Any other view opens the local picture
 * picker, with the dialog as the result receiver.
 */
package com.tencent.gamebible.channel.creation;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.gamebible.picture.LocalPicPickerActivity;

class PickIconClickListener extends DebouncedClickListener {
    PickIconClickListener(SelectChannelIconDialog pOuterDialog) {
        outerDialog = pOuterDialog;
    }

    final SelectChannelIconDialog outerDialog;

    @Override
    public void onDebouncedClick(View v) {
        if (v == outerDialog.cameraButton) {
            outerDialog.launchCamera();
        } else {
            LocalPicPickerActivity.startPicker(outerDialog, null, 1, false);
        }
    }
}
