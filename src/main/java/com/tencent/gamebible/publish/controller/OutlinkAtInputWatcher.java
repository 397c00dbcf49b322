/*
 * Watches the outlink controller's text input and opens the @-user picker when an '@' is typed.
 */
package com.tencent.gamebible.publish.controller;

import unnamed.Logger2;

class OutlinkAtInputWatcher
        implements com.tencent.gamebible.publish.views.CommentInputLimiter.TextChangeListener {

    final PublishChannelOutlinkController controller;

    OutlinkAtInputWatcher(PublishChannelOutlinkController outlinkController) {
        controller = outlinkController;
    }

    @Override
    public void onContentChanged(CharSequence content, CharSequence inserted, int i) {
        // Only a single inserted '@' triggers this; pasting "@abc" inserts more than one character
        // and does not open the picker.
        if(inserted.length() == 1 && inserted.toString().equals("@")) {
            Logger2.debug(new Object[] {
                "on @ inputed.", content, "start:", Integer.valueOf(i)
            });
            // The whole current text is passed so selectAtUser can count the mentions already
            // present.
            controller.userMentionHelper.selectAtUser(controller.getActivity(), controller.inputView.editText.getText().toString());
        }
    }
}
