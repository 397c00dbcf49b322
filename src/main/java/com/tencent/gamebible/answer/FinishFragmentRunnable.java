/*
 * Finishes the activity hosting the quiz fragment when run; the fragment must still be attached by
 * then.
 */
package com.tencent.gamebible.answer;

class FinishFragmentRunnable implements Runnable {
    final DailyAnswerFragment fragment;

    FinishFragmentRunnable(DailyAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getActivity().finish();
    }

}
