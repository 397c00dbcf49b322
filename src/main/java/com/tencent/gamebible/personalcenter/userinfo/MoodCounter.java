/*
 * Character counter for the mood editor. It shows how many characters remain before the maximum
 * length and hides itself while many remain.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.publish.views.CommentInputLimiter;

class MoodCounter extends CommentInputLimiter {

    final ModifyMoodActivity activity;

    MoodCounter(ModifyMoodActivity activity, View decorView, String oldValue) {
        super(decorView, oldValue);
        this.activity = activity;
    }

    @Override
    protected void updateCount(String count) {
        // For example, with a maximum of 20 and text "hello", 20 - 5 gives 15 remaining.
        int vvv = getMaxLength() - count.length();

        countView.setText(countView.getContext().getString(R.string.pq, vvv));
        int color = countView.getContext().getResources().getColor(R.color.q);
        countView.setTextColor(color);

        // Hidden only when more than 50 characters remain; at 15 remaining the counter is visible.
        int visibility = vvv > 50 ? View.INVISIBLE : View.VISIBLE;
        countView.setVisibility(visibility);
    }
}
