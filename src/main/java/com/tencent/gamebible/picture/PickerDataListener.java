/*
 * Takes the scan results on the UI thread and puts them into the picker activity: an extra first
 * grid entry, an all-pictures folder at the head of the folder list, and an initial preview.
 */
package com.tencent.gamebible.picture;

import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.picture.business.PictureLoader;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

/**
 * 照片选择器的数据加载回调
 */
class PickerDataListener implements PictureLoader.LoadCallback {

    final PublishPicPickerActivity activity;

    PickerDataListener(PublishPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<Picture> pictures, List<Map.Entry<String, List<Picture>>> buckets) {

        // This entry moves every real picture up by one, so the first real picture is at index 1.
        // The same list also becomes the all-pictures folder, so that folder holds this entry too.
        pictures.add(0, new Picture("#capture"));

        //全图片，在最前面
        activity.dirEntries = buckets;
        Map.Entry<String, List<Picture>> allEntry = new AbstractMap.SimpleEntry<String, List<Picture>>("#@ALL", pictures);
        activity.dirEntries.add(0, allEntry);
        activity.currentDirIndex = 0;

        activity.gridAdapter.setItems(pictures);
        // Two or more entries means at least one real picture after the "#capture" entry.
        if (pictures.size() >= 2) {
            activity.showPreview(pictures.get(1));

            if (activity.clipMode) { //选中预览中的第一张图片
                activity.onPictureClicked(1, null);
            }
        }
    }

}
