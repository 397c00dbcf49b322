/*
 * Finishes ModifyIntroActivity after its update request succeeds. It returns the editor text in a
 * "channel_intro" extra under result code 2. An error only toasts the message and leaves the
 * screen open.
 */
package com.tencent.gamebible.channel.infopage;

import android.content.Intent;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class ModifyIntroCallback extends ActivityRequestCallback {
    final ModifyIntroActivity activity;

    ModifyIntroCallback(ModifyIntroActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object data, Object... params) {
        Intent intent = new Intent();
        // The extra carries the editor's raw text, including any spaces that onClick removed from
        // the copy it sent.
        intent.putExtra("channel_intro", activity.introEdit.getText().toString());
        // Result code 2 is what the calling screen receives along with the intent.
        activity.setResult(2, intent);
        activity.finish();
    }

    @Override
    protected void handleError(int seqNo, RequestType type, int errCode, String errMsg,
            Object... params) {
        DisplayUtils.showToast(errMsg);
    }
}
