package com.tencent.gamebible.sticker;

import android.os.Binder;
import android.os.IBinder;

import java.util.List;

/**
 * The sticker service's interface: composes the stickers onto each picture. The service runs in
 * the app's process, so its binder is the interface itself.
 */
public interface StickerCreator {

    void createStickers(List<StickerCreationData> datas);

    abstract class StickerCreatorStub extends Binder implements StickerCreator {

        public static StickerCreator asInterface(IBinder binder) {
            return binder instanceof StickerCreator ? (StickerCreator) binder : null;
        }
    }
}
