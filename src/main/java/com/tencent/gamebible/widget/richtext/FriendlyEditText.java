/*
 * An edit text that remembers every TextWatcher added to it, so all of them can be detached with
 * one call. The add and remove overrides keep a private list in step with the superclass
 * registrations. isCursorVisible falls back to the focus state when the superclass call throws.
 */
package com.tencent.gamebible.widget.richtext;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.lanvevan.qqface.FaceInputEditText;

import java.util.ArrayList;

public class FriendlyEditText extends FaceInputEditText {
    /**
     * Null until the first watcher is added, and reset to null after
     * removeAllTextChangedListeners.
     */
    private ArrayList<TextWatcher> textWatchers = null;

    public FriendlyEditText(Context context) {
        super(context);
    }

    public FriendlyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendlyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (textWatchers == null) {
            textWatchers = new ArrayList<>();
        }
        textWatchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (textWatchers != null) {
            // Removes only one matching entry, so a watcher added twice needs two removals.
            textWatchers.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }

    public void removeAllTextChangedListeners() {
        if (textWatchers != null) {
            for (TextWatcher textWatcher : textWatchers) {
                // super is called directly so the loop does not change textWatchers while
                // iterating over it.
                super.removeTextChangedListener(textWatcher);
            }
            textWatchers.clear();
            textWatchers = null;
        }
    }

    @Override
    public boolean isCursorVisible() {
        // Fall back to the focus state if the framework call throws
        try {
            return super.isCursorVisible();
        } catch (Exception e) {
            return hasFocus();
        }
    }

}
