/*
 * Save button handler of ModifyMoodActivity. It sends the current editor text as the new
 * signature.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.view.View;

class MoodSaveClickListener implements View.OnClickListener {

    final ModifyMoodActivity activity;

    MoodSaveClickListener(ModifyMoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String mood = activity.counter.editText.getText().toString();

        // A new MoodSaveCallback is made on each tap, with the activity as its Finishable.
        activity.moodRequest.updateSignature(mood, new MoodSaveCallback(this, activity));
    }
}
