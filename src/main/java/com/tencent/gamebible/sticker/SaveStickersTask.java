/*
 * Builds one StickerCreationData per picture, in pictureList order, and has the bound sticker
 * service compose them. It then posts the outcome to the screen's handler: message 1000 carrying a
 * PublishParams, or 1001 when any exception is thrown.
 */
package com.tencent.gamebible.sticker;

import android.os.Message;

import com.tencent.gamebible.publish.business.PublishParams;

import java.util.ArrayList;

/**
 * Runs on the thread pool: collects every picture with its stickers, has the sticker service
 * compose them, and hands the resulting pictures and report data to the screen (message 1000),
 * or reports a failure (1001).
 */
class SaveStickersTask implements Runnable {
    final StickerActivity activity;

    SaveStickersTask(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message;
        try {
            StickerContentBuffer buffer = new StickerContentBuffer();
            ArrayList<StickerCreationData> datas = new ArrayList<StickerCreationData>();
            for (int i = 0; i < activity.pictureList.size(); i++) {
                // A page without a cached fragment contributes only its picture path; cached
                // fragments also write their report data into the shared buffer.
                StickerFragment fragment = activity.pagerAdapter.getFragmentCache().get(i);
                StickerCreationData data;
                if (fragment != null) {
                    data = fragment.buildCreationData(buffer);
                } else {
                    data = new StickerCreationData();
                    data.imagePath = activity.pictureList.get(i);
                }
                datas.add(data);
            }
            // The service writes each composed file path and size back into the same data objects,
            // which toPictures then reads.
            activity.stickerCreator.createStickers(datas);

            PublishParams result = new PublishParams(StickerUtils.toPictures(datas));
            result.setMtaReportDatas(buffer.keyValues);
            result.setBisReportDatas(buffer.phizInfos);
            message = Message.obtain(null, 1000, result);
        } catch (Exception e) {
            message = Message.obtain(null, 1001);
        }
        // With no handler, the result message is dropped.
        if (activity.handler != null) {
            message.setTarget(activity.handler);
            message.sendToTarget();
        }
    }
}
