/*
 * Opens the personal page of a praiser when an avatar in the praiser row is tapped. The user comes
 * from the tapped view's tag, and views without a TBriefUserInfo tag are ignored.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class PraiseUserClickListener implements View.OnClickListener {
    VH.PraiseUserListVH holder;

    PraiseUserClickListener(VH.PraiseUserListVH holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof TBriefUserInfo) {
            PersonalCenterActivity.start(v.getContext(), ((TBriefUserInfo) v.getTag()).uid);
        }
    }
}
