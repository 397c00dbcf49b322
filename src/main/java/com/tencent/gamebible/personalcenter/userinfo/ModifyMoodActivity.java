/*
 * Screen for editing the user's mood text. The old text comes in the "mood" extra and is shown in
 * a MoodCounter limited to 20 characters. The save button hands the text to moodRequest through
 * MoodSaveClickListener. MoodSaveCallback then posts the new mood and closes the screen.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.publish.views.CommentInputLimiter;

public class ModifyMoodActivity extends ActionBarActivity {

    CommentInputLimiter counter;
    /** Held here: a manager only its request points at (weakly) is collected and drops the reply. */
    ModifyUserInfoController moodRequest = new ModifyUserInfoController();

    public static final void start(Activity activity, String mood) {
        Intent intent = new Intent(activity, ModifyMoodActivity.class);
        intent.putExtra("mood", mood);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the MoodCounter is built from the decor view below.
        setContentView(R.layout.o6);

        setTitle(R.string.vy);
        // The save button is added as a left text button of the title bar.
        addLeftTextButton(getString(R.string.s1), new MoodSaveClickListener(this));

        String mood = getIntent().getStringExtra("mood");

        counter = new MoodCounter(this, getWindow().getDecorView(), mood);
        // Caps input at 20 characters; MoodCounter shows what remains.
        counter.setMaxLength(20);
        counter.emojiAllowed = true;
        counter.editText.setHint(R.string.vw);

        // Puts the cursor after the old text, e.g. a mood of "hello" gives selection 5.
        int selection = Math.max(mood.length(), 0);
        counter.editText.setSelection(selection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The soft keyboard is shown 100 ms after each resume and hidden again in onPause.
        postDelayed(new HideKeyboardRunnable(this), 100L);
    }

    @Override
    protected void onPause() {
        super.onPause();

        View focusing = getCurrentFocus();
        InputMethodUtils.hideSoftInput(this, focusing);
    }
}
