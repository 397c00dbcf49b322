/*
 * Checks the typed nickname before saving it. Empty or all-space input gets a toast instead of a
 * request.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.text.TextUtils;
import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

class NicknameSaveClickListener implements android.view.View.OnClickListener {

    final ModifyNicknameActivity activity;

    NicknameSaveClickListener(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String nickname = activity.mEditText.getText().toString();
        // Empty input shows R.string.t2.
        if (TextUtils.isEmpty(nickname)) {
            DisplayUtils.showToast(R.string.t2);
        } else if (TextUtils.isEmpty(nickname.replaceAll(" ", ""))) {
            DisplayUtils.showToast(R.string.sx);
        } else {
            // Uses the activity's single saveCallback for every attempt.
            activity.nicknameRequest.updateName(nickname, activity.saveCallback);
        }
    }
}
