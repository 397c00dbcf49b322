/*
 * Offers a one-item action sheet that saves a picture URL. Tapping the item goes through
 * SaveClickListener (storage permission), SaveRunnable and downloadAndSave, which loads the bitmap
 * via ImageLoader. BitmapLoadCallback then calls saveAndNotify. The bitmap is written as a JPEG
 * into a gamebible folder on external storage, named by the MD5 of the URL. The media scanner is
 * then told of the file, and a toast reports success or failure.
 */
package com.tencent.gamebible.picture.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.image.ImageLoader;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.HashUtil;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSaveHelper {

    /**
     * Created once, with the context of the first call, and reused by later calls on the same
     * helper.
     */
    ActionSheetDialog dialog;

    public void showSaveDialog(Context context, String url) {
        if (dialog == null) {
            dialog = new ActionSheetDialog(context);
        }
        List<ActionSheetDialog.ActionItem> items = new ArrayList<ActionSheetDialog.ActionItem>();
        ActionSheetDialog.ActionItem saveItem = new ActionSheetDialog.ActionItem();
        saveItem.text = "保存图片";
        saveItem.listener = new SaveClickListener(this, context, url);
        items.add(saveItem);
        // The item list is replaced on every call, so the sheet never accumulates duplicate save
        // entries.
        dialog.setItems(items, true);
        dialog.show();
    }

    public static void downloadAndSave(Context context, String url) {
        ImageLoader.loadBitmap(context, url, new BitmapLoadCallback(url));
    }

    public static String getSaveDirectory() {
        // The directory is created on demand, and the mkdirs result is not checked, so a failure
        // only shows up later when the file is opened.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dir = path + "/gamebible";
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dir;
    }

    public static void saveAndNotify(Bitmap bitmap, String filePath) {
        String targetPath = writeBitmapToFile(bitmap, filePath);
        if (TextUtils.isEmpty(targetPath)) {
            DisplayUtils.showToast("保存失败");
        } else {
            DisplayUtils.showToast(ComponentContext.getContext().getString(R.string.l5, targetPath));
        }
    }

    private static String writeBitmapToFile(Bitmap bitmap, String sourceFilePath) {
        // Hashing the URL gives a stable name: the same URL always maps to the same file, and any
        // character in the URL is kept out of the path.
        File targetFile = new File(getSaveDirectory(), HashUtil.md5String(sourceFilePath) + ".jpg");
        String targetPath = null;
        // If that file already exists, nothing is written or rescanned and its path is returned,
        // so saving the same URL twice still reports success.
        if (!targetFile.exists()) {
            FileOutputStream output = null;
            try {
                output = new FileOutputStream(targetFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            } catch (IOException e) {
                e.printStackTrace();
                // Returns null when the output file cannot be opened; saveAndNotify turns an empty
                // path into the failure toast.
                return targetPath;
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                    }
                }
            }

            // The scan broadcast is sent only after a new file has been written and closed, so the
            // gallery sees the finished JPEG.
            scanMediaFile(ComponentContext.getContext(), targetFile);
        }
        targetPath = targetFile.getAbsolutePath();
        return targetPath;
    }

    private static void scanMediaFile(Context context, File file) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(scanIntent);
    }
}
