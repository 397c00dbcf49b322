/*
 * Seek bar handler in whole seconds. Touching the bar stops progress ticks and auto-hide so
 * neither fights the finger. Releasing it restarts auto-hide and seeks to progress times 1000 ms,
 * so 42 seeks to 42,000.
 */
package com.tencent.gamebible.video;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final GameBibleVideoPlayerLayout layout;

    SeekBarListener(GameBibleVideoPlayerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        layout.stopProgressUpdates();
        layout.cancelAutoHide();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        layout.scheduleAutoHide(3000);
        layout.seekTo(seekBar.getProgress() * 1000);
    }
}
