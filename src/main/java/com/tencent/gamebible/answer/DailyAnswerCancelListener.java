/*
 * Dialog button handler that closes the quiz by finishing the fragment's host activity. The
 * fragment must still be attached, because getActivity returns null otherwise.
 */
package com.tencent.gamebible.answer;

import android.content.DialogInterface;

class DailyAnswerCancelListener implements DialogInterface.OnClickListener {
    final DailyAnswerFragment fragment;

    DailyAnswerCancelListener(DailyAnswerFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface p0, int p1) {

        fragment.getActivity().finish();
    }
}
