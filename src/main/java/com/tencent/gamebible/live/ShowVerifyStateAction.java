/*
 * After a successful anchor registration submit, removes the activity's submit button from its
 * parent, retitles the action bar and swaps the container's fragment for an
 * AnchorVerifyStateFragment in the Verifying state.
 */
package com.tencent.gamebible.live;

import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.tencent.gamebible.R;

class ShowVerifyStateAction extends AnchorRegFragment.RegSubmitter {
    final LiveEntryActivity activity;

    ShowVerifyStateAction(LiveEntryActivity activity, AnchorRegFragment fragment) {
        super(fragment);
        this.activity = activity;
    }

    @Override
    void onSubmitSuccess() {
        // The null checks skip the removal when the button is absent or already detached.
        if (activity.submitButton != null) {
            ViewGroup parent = (ViewGroup) activity.submitButton.getParent();
            if (parent != null) {
                parent.removeView(activity.submitButton);
            }
        }

        activity.setActionBarTitle("主播认证");
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.f5,
                new AnchorVerifyStateFragment(AnchorVerifyStateFragment.State.Verifying));
        transaction.commit();
    }
}
