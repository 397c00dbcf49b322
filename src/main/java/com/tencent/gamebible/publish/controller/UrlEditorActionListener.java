/*
 * On the keyboard actions Go, Next or Done, takes the trimmed URL field text, clears the stored
 * title and starts a URL parse.
 */
package com.tencent.gamebible.publish.controller;

import android.view.KeyEvent;
import android.widget.TextView;

class UrlEditorActionListener implements TextView.OnEditorActionListener {
    final PublishChannelOutlinkController controller;

    UrlEditorActionListener(PublishChannelOutlinkController outlinkController) {
        controller = outlinkController;
    }

    @Override
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        // These are the action ids IME_ACTION_GO (2), IME_ACTION_NEXT (5) and IME_ACTION_DONE (6);
        // any other action is ignored.
        switch(actionId) {
        case 2:
        case 5:
        case 6:
            String s = textview.getText().toString().trim();
            controller.publishParams.setTitle("");
            controller.parseUrl(s);
            break;
        default:
            break;
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }
}
