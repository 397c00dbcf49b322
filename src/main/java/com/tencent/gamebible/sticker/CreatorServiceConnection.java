/*
 * Stores the sticker service's binder and bound flag on the sticker screen as the connection comes
 * up or drops. Once connected, it posts message 1002 to the screen's handler so the save can
 * begin.
 */
package com.tencent.gamebible.sticker;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to the sticker service; once bound, the save starts (message 1002).
 */
class CreatorServiceConnection implements ServiceConnection {
    final StickerActivity activity;

    CreatorServiceConnection(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // asInterface yields null unless the binder itself implements StickerCreator, so
        // stickerCreator may still be null here.
        activity.stickerCreator = StickerCreator.StickerCreatorStub.asInterface(service);
        activity.serviceBound = true;
        if (activity.handler != null) {
            activity.handler.obtainMessage(1002).sendToTarget();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.stickerCreator = null;
        activity.serviceBound = false;
    }
}
