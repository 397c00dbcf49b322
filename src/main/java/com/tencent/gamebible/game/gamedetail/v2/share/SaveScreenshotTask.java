/*
 * Runnable that writes the ShareView's bitmap to a new JPEG file in the "image" disk-cache
 * directory, then shows a toast saying whether the save worked and logs the path.
 */
package com.tencent.gamebible.game.gamedetail.v2.share;

import com.tencent.component.utils.DisplayUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import unnamed.DiskCache;
import unnamed.Logger2;

class SaveScreenshotTask implements Runnable {

    final ShareView shareView;

    SaveScreenshotTask(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void run() {
        // The "hh" pattern is a 12-hour clock, so the same time in the morning and the evening
        // formats identically; the random suffix below keeps such names apart.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date now = new Date();
        // A name is the formatted timestamp, a dash, the first four characters of a random UUID,
        // and ".jpeg".
        String name = sdf.format(now) + "-" + UUID.randomUUID().toString().substring(0, 4) + ".jpeg";
        String path = DiskCache.getDirPath(shareView.getContext(), "image", true) + File.separator
                + name;
        // A null return is treated as failure; on success the toast shows the path that was built
        // here, not the returned value.
        String file = shareView.saveBitmap(path);
        if(file != null) {
            DisplayUtils.showToast("截图已保存：" + path);
        } else {
            DisplayUtils.showToast("截图保存失败");
        }

        Logger2.log("saved:" + path);
    }
}
