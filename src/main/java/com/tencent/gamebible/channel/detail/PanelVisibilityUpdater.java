/*
 * Places or hides the floating comment panel. TopicCommentInput.onVisibilityChanged posts it
 * through ThreadPool when panelType is 1.
 */
package com.tencent.gamebible.channel.detail;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;

class PanelVisibilityUpdater implements Runnable {

	final TopicCommentInput input;
	final boolean show;
	
	PanelVisibilityUpdater(TopicCommentInput input, boolean show) {
		this.input = input;
		this.show = show;
	}
	
	@Override
    public void run() {
        if (show) {
            input.overlay.setEnabled(true);
			// Sets the panel's top so that its bottom rests on the input method: screen height
			// minus IMM height minus panel height. Outside full screen the status bar height is
			// also subtracted. For example, 1920 - 800 - 120 = 1000, or 925 with a 75 px status
			// bar.
			if (input.createPanel()) {
				input.commentPanel.setY(
						InputMethodUtils.getScreenHeight(input.getActivity()) - input.commentPanel.getIMMHeight()
								- input.commentPanel.getHeight());
			} else {
				input.commentPanel.setY(
						InputMethodUtils.getScreenHeight(input.getActivity()) - input.commentPanel.getIMMHeight()
								- input.commentPanel.getHeight() - DisplayUtils.getStatusBarHeight(input.getActivity()));
			}
        } else {
            // Hiding also removes the IMM visibility listener and resets the inner panel.
            input.commentPanel.setVisibility(View.GONE);
            input.commentPanel.getCommentPanel().setOnIMMVisibleListener(null);
            input.commentPanel.getCommentPanel().resetPanel();
        }
    }
}
