/*
 * Bound service that composes stickers onto pictures and writes the results to a disk cache opened
 * when a client binds. Clients call createStickers on the returned binder with a list of
 * StickerCreationData, and the method fills in each entry's output fields in place. Entries with
 * stickers get imagePath, and the rest get width and height. The cache reference is set in onBind
 * and cleared in onUnbind, so createStickers needs a bound client.
 */
package com.tencent.gamebible.sticker;

import com.tencent.component.utils.Sizes;
import android.app.Service;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.IBinder;

import com.tencent.component.cache.file.FileCache;

import java.util.Iterator;
import java.util.List;

import unnamed.DiskCache;

public class CreateStickerRemoteServer extends Service {
    private FileCache pictureCache;

    /**
     * stub for sticker creation
     */
    public class StickerCreationBinder extends StickerCreator.StickerCreatorStub {
        @Override
        public void createStickers(List<StickerCreationData> datas) {
            if (datas != null) {
                for (StickerCreationData data : datas) {
                    if (data.hasStickers) {
                        Canvas canvas = StickerUtils.renderToCanvas(getApplicationContext(), data);
                        Iterator<StickerInfo> iter = data.stickers.iterator();
                        while (iter.hasNext()) {
                            StickerInfo sticker = iter.next();
                            // Each sticker is drawn at the entry's scale, and its bitmap is
                            // recycled and dropped as soon as it has been drawn.
                            StickerUtils.drawSticker(getApplicationContext(), canvas, sticker, data.scale);

                            StickerUtils.recycleBitmap(sticker.bitmap);
                            sticker.bitmap = null;
                        }
                        // Output file names come from a timestamp, resolved to a path inside the
                        // sticker cache.
                        String fileName = pictureCache.getFilePath(StickerUtils.generateTimestamp());
                        data.imagePath = StickerUtils.saveBitmap(data.bitmap, fileName);
                        StickerUtils.recycleBitmap(data.bitmap);
                    } else {
                        // just get size of bitmap
                        Sizes.Size imageSize = StickerUtils.getImageSize(data.imagePath);
                        // Entries without stickers keep their imagePath and only get the image's
                        // width and height.
                        data.width = imageSize.width;
                        data.height = imageSize.height;
                    }
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // 获取图片存储器
        pictureCache = DiskCache.open(
                getApplicationContext(),
                "sticker",
                48,
                24);
        return new StickerCreationBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        pictureCache = null;
        System.gc();
        return super.onUnbind(intent);
    }
}
