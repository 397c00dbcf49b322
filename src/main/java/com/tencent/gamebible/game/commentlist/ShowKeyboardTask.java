/*
 * Focuses the owner's comment input, then toggles the soft keyboard if the fragment still has an
 * activity and an input manager is available; focus is requested even without an activity.
 */
package com.tencent.gamebible.game.commentlist;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {
            final LoadCommentListCallback2 host;

        ShowKeyboardTask(LoadCommentListCallback2 result) {
            host = result;
        }

        @Override
        public void run() {
            host.owner.commentPanel.getEditText().requestFocus();
            if (host.owner.getActivity() != null) {
                InputMethodManager inputManager = (InputMethodManager) host.owner.getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (inputManager != null)
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
