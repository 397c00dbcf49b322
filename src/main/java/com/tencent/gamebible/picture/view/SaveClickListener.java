/*
 * Click handler for the save item. It asks PermissionUtils for storage permission, passing a
 * SaveRunnable that performs the download, and shows a failure toast when requestStoragePermission
 * returns false.
 */
package com.tencent.gamebible.picture.view;

import android.content.Context;
import android.view.View;

import com.tencent.component.PermissionUtils;
import com.tencent.component.utils.DisplayUtils;

/**
 * 点击保存图片
 */
class SaveClickListener implements View.OnClickListener {

    final PictureSaveHelper pictureSaver;
    final Context context;
    /**
     * Despite its name, this holds the image URL given to showSaveDialog.
     */
    final String fileName;

    SaveClickListener(PictureSaveHelper pictureSaver, Context context, String fileName) {
        this.pictureSaver = pictureSaver;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        if (!PermissionUtils.requestStoragePermission(context, new SaveRunnable(this))) {
            DisplayUtils.showToast("保存失败,,没有读写文件权限");
        }
    }
}
