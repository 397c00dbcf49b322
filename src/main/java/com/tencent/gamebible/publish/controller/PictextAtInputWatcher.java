/*
 * Watches the picture-and-text post input and opens the @-user picker when an '@' is typed.
 */
package com.tencent.gamebible.publish.controller;

import unnamed.Logger2;

class PictextAtInputWatcher
        implements com.tencent.gamebible.publish.views.CommentInputLimiter.TextChangeListener {

    final PublishChannelPictextController controller;

    PictextAtInputWatcher(PublishChannelPictextController pictextController) {
        controller = pictextController;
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
            controller.atHelper.selectAtUser(controller.getActivity(), controller.textView.editText.getText().toString());
        }
    }
}
