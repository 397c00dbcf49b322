/*
 * Moves the caret of the activity's unitEditText to the end of its text; NameFocusChangeListener
 * runs it through post.
 */
package com.tencent.gamebible.channel.creation;

class SelectEndRunnable implements Runnable {

    final NameFocusChangeListener listener;

    SelectEndRunnable(NameFocusChangeListener nameFocusChangeListener) {
        listener = nameFocusChangeListener;
    }

    @Override
    public void run() {
        listener.activity.unitEditText.setSelection(
                listener.activity.unitEditText.getText().length());
    }
}
