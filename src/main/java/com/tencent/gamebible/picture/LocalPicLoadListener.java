/*
 * Installs the scanned pictures and folder groups in the local picker, with an all-pictures entry
 * placed first and selected.
 */
package com.tencent.gamebible.picture;

import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.picture.business.PictureLoader;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

class LocalPicLoadListener implements PictureLoader.LoadCallback {
    final LocalPicPickerActivity activity;

    LocalPicLoadListener(LocalPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<Picture> pictureArray, List<Map.Entry<String, List<Picture>>> folders) {
        activity.dismissLoading();
        // The "#capture" item goes into the same list object that the "#@ALL" entry and the
        // adapter then use, so it leads both. The folders list must accept add.
        if (activity.showCapture) {
            pictureArray.add(0, new Picture("#capture"));
        }
        activity.folders = folders;
        Map.Entry<String, List<Picture>> allPictures = new AbstractMap.SimpleEntry<>("#@ALL", pictureArray);
        activity.folders.add(0, allPictures);
        activity.selectedFolderIndex = 0;
        activity.pictureAdapter.setItems(pictureArray);
    }
}
