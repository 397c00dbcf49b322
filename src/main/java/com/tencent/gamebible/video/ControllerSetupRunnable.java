/*
 * Runs on the UI thread once the player reports it is prepared. It re-installs the layout's
 * current controller so its widgets get listeners, sizes the seek bar from the player, hides the
 * cover image and, when auto-show is on, starts playback.
 */
package com.tencent.gamebible.video;

import android.view.View;
import android.widget.SeekBar;

import com.tencent.gamebible.videoplayer.PlayerController;

class ControllerSetupRunnable implements Runnable {
    final GameBibleVideoPlayerLayout layout;

    final PlayerController playerController;

    ControllerSetupRunnable(GameBibleVideoPlayerLayout layout, PlayerController playerController) {
        this.layout = layout;
        this.playerController = playerController;
    }

    @Override
    public void run() {
        layout.setPlayerControllerUI(layout.controller);
        if (layout.controller != null) {
            SeekBar seekBar = layout.controller.seekBar;
            if (seekBar != null) {
                // Seek bar units are whole seconds: a 95,400 ms duration gives max 95, and
                // SeekBarListener multiplies by 1000 again when seeking.
                seekBar.setMax((int) (playerController.getDuration() / 1000));
                seekBar.setProgress((int) (playerController.getCurrentPosition() / 1000));
            }
        }

        if (layout.coverImage != null) {
            layout.coverImage.setVisibility(View.GONE);
        }

        if (layout.autoShowController) {
            layout.start();
        }
    }
}
