/*
 * Static helpers for the sticker flow: saving and sizing image files, converting sticker views
 * into text, KeyValue and TPictextPhizInfo records, and rendering a final image. renderToCanvas
 * decodes the source at no less than 1440x2560, adjusts the creation data's scale to the decoded
 * size, and returns a canvas over a fresh bitmap; drawSticker then draws each StickerInfo onto it,
 * dividing its display rectangle by that scale and rotating it about its centre.
 */
package com.tencent.gamebible.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.tencent.component.utils.BitmapUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.KeyValue;
import com.tencent.component.utils.Sizes;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.jce.GameBible.TPictextPhizInfo;
import com.tencent.gamebible.sticker.stickerview.BaseStickerView;
import com.tencent.gamebible.sticker.stickerview.TextStickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import unnamed.ConditionalLog;
import unnamed.SizedBitmapDrawable;

public class StickerUtils {

    private static final String TAG = StickerUtils.class.getSimpleName();

    private StickerUtils() {
    }

    /**
     * 把图片保存到指定路径
     *
     * @param bmp  待保存的图片
     * @param path 保存路径
     * @return 保存后的文件路径
     */
    public static String saveBitmap(final Bitmap bmp, final String path) {
        // Returns null when the bitmap is null or the path empty; otherwise the result of
        // saveBitmapAsJpeg.
        String _path = null;

        if (bmp != null && !TextUtils.isEmpty(path)) {
            ConditionalLog.debug(TAG, "save bitmap >> path: " + path + ", width:" + bmp.getWidth() + ", height:" + bmp.getHeight());
            _path = BitmapUtils.saveBitmapAsJpeg(bmp, path);
        }

        return _path;
    }

    /**
     * 生成时间戳
     *
     * @return 时间戳
     */
    public static String generateTimestamp() {
        // Current time in milliseconds as a decimal string.
        StringBuffer sb = new StringBuffer();
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    /**
     * Decodes the whole file at full size with no sampling.
     */
    public static Bitmap loadBitmapFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        return BitmapFactory.decodeFile(path, options);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Returns the size as displayed after the file's rotation is applied. For a rotated file the
     * whole image is decoded in RGB_565 and rotated, so a 4000x3000 photo tagged 90 degrees yields
     * 3000x4000; otherwise only the bounds are read. A failed decode in the rotated branch leaves
     * 0x0.
     */
    public static Sizes.Size getImageSize(String filePath) {

        int w = 0;
        int h = 0;

        Integer angle = BitmapUtils.getRotationAngle(filePath);

        BitmapFactory.Options options = new BitmapFactory.Options();

        if (angle != null && angle % 360 != 0) {
            /**
             * 仅需要知道Size，尽量节省内存
             */
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

            bitmap = BitmapUtils.rotateBitmap(bitmap, angle);

            if (bitmap != null) {
                w = bitmap.getWidth();
                h = bitmap.getHeight();

                bitmap.recycle();
            }

        } else {
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(filePath, options);

            w = options.outWidth;
            h = options.outHeight;
        }

        return new Sizes.Size(w, h);
    }

    /**
     * Maps points with the matrix's scale and translation terms only (indices 0, 2, 4, 5),
     * ignoring rotation, skew and perspective. Example: scale 2 and translate 10 on both axes map
     * (5, 5) to (20, 20). Arrays of length 4 also map the second point; any other length maps just
     * the first.
     */
    public static void mapPoints(Matrix matrix, float[] pts) {
        final float values[] = new float[]{
                0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f
        };

        matrix.getValues(values);
        pts[0] = pts[0] * values[0] + values[2];
        pts[1] = pts[1] * values[4] + values[5];

        if (pts.length == 4) {
            pts[2] = pts[2] * values[0] + values[2];
            pts[3] = pts[3] * values[4] + values[5];
        }
    }

    /**
     * Only types 1 and 2 carry text; the unchanged placeholder prompt counts as no text and
     * returns null.
     */
    public static String getStickerText(BaseStickerView sticker) {
        String text = null;

        if (sticker.getType() == 1
                || sticker.getType() == 2) {
            text = ((TextStickerView) sticker).getText();
            if ("~~单击输入文字~~".equals(text)) {
                text = null;
            }
        }

        return text;
    }

    /**
     * Builds a KeyValue whose key names the sticker kind and whose properties hold its id and
     * package id. Empty ids become "##" because Properties rejects null values. Types other than
     * 0, 1 and 2 get a null key with only package_id set.
     */
    public static KeyValue buildKeyValue(BaseStickerView sticker) {
        KeyValue keyValue = null;
        String key = null;
        String expression_id = null;

        Properties properties = new Properties();

        switch (sticker.getType()) {
            case 0:
                expression_id = StickerUtils.nonEmptyOrPlaceholder(sticker.getStickerId());
                properties.put("expression_id", expression_id);
                key = "expression";
                break;
            case 1:
                String big_font_id = StickerUtils.nonEmptyOrPlaceholder(sticker.getStickerId());
                properties.put("big_font_id", big_font_id);
                key = "big_font";
                break;
            case 2:
                String bubble_id = StickerUtils.nonEmptyOrPlaceholder(sticker.getStickerId());
                properties.put("bubble_id", bubble_id);
                key = "bubble";
                break;
            default:
                break;
        }

        String package_id = StickerUtils.nonEmptyOrPlaceholder(sticker.getPackageId());
        properties.put("package_id", package_id);

        keyValue = new KeyValue(key, properties);

        return keyValue;
    }

    public static String nonEmptyOrPlaceholder(String value) {
        return TextUtils.isEmpty(value) ? "##" : value;
    }

    /**
     * Unlike buildKeyValue, ids are copied raw, so they may be null or empty. Returns null for a
     * null sticker.
     */
    public static TPictextPhizInfo buildPhizInfo(BaseStickerView sticker) {
        TPictextPhizInfo phizInfo = null;

        if (sticker != null) {
            phizInfo = new TPictextPhizInfo();

            phizInfo.phiz_type = toPhizType(sticker.getType());
            phizInfo.pkg_id = sticker.getPackageId();
            phizInfo.phiz_id = sticker.getStickerId();
            phizInfo.content = StickerUtils.getStickerText(sticker);

            // Only type 1 stickers with a text style carry their text colour in ext_info.
            if (sticker.getType() == 1) {
                if (sticker.getTextStyle() != null) {
                    phizInfo.ext_info = new HashMap<String, String>();
                    phizInfo.ext_info.put("dzb_text_color", sticker.getTextStyle().textColor);
                }
            }
        }

        return phizInfo;
    }

    /**
     * Shifts sticker types 0, 1, 2 to phiz types 1, 2, 3; anything else becomes -1.
     */
    public static int toPhizType(int stickerType) {
        int phizType;
        switch (stickerType) {
            case 0:
                phizType = 1;
                break;
            case 1:
                phizType = 2;
                break;
            case 2:
                phizType = 3;
                break;
            default:
                phizType = -1;
        }

        return phizType;
    }

    /**
     * Raises the screen width to at least 1440, e.g. 1080 gives 1440 and 1600 stays 1600.
     */
    public static int getMinScreenWidth(Context context) {
        int width = InputMethodUtils.getScreenWidth(context);
        if (width <= 1440) {
            width = 1440;
        }

        return width;
    }

    /**
     * Same lower bound for height: at least 2560.
     */
    public static int getMinScreenHeight(Context context) {
        int height = InputMethodUtils.getScreenHeight(context);
        if (height <= 2560) {
            height = 2560;
        }

        return height;
    }

    /**
     * Upscales only when both sides are smaller than the target, keeping aspect ratio and matching
     * the target's shorter side. Example with target 1080x1500: width is the shorter side, so a
     * 300x200 bitmap scales by 3.6 to 1080x720. A null input returns null, and the caller still
     * holds the input bitmap when a scaled one is returned.
     */
    public static Bitmap enlargeBitmap(Bitmap bitmap, int width, int height) {

        if (bitmap != null) {
            int src_width = bitmap.getWidth();
            int src_height = bitmap.getHeight();

            if (src_width < width && src_height < height) {
                if (width >= height) {
                    float scale = (float) height / src_height;

                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (src_width * scale), height, false);
                } else {
                    float scale = (float) width / src_width;

                    bitmap = Bitmap.createScaledBitmap(bitmap, width, (int) (scale * src_height), false);
                }
            }
        }

        return bitmap;
    }

    /**
     * Rotates by degrees about the rectangle's centre: move the centre to the origin, rotate, move
     * back.
     */
    public static Matrix createRotationMatrix(Rect rect, float degrees) {

        Matrix matrix = new Matrix();
        matrix.postTranslate(-rect.centerX(), -rect.centerY());
        matrix.postRotate(degrees);
        matrix.postTranslate(rect.centerX(), rect.centerY());
        return matrix;
    }

    /**
     * Returns null when the data is null or decoding fails. It writes scale, width, height and
     * bitmap into the data, and scale is multiplied again on every call, so each
     * StickerCreationData should pass through once.
     */
    public static Canvas renderToCanvas(Context context, StickerCreationData stickerCreationData) {
        Canvas canvas = null;

        if (stickerCreationData == null) return canvas;

        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(stickerCreationData.imagePath,
                StickerUtils.getMinScreenWidth(context),
                StickerUtils.getMinScreenHeight(context),
                Bitmap.Config.ARGB_8888);

        bitmap = BitmapUtils.correctRotation(bitmap, stickerCreationData.imagePath);
        if (bitmap != null) {

            // A decode narrower than the on-screen bitmap is enlarged the way StickerBitmapLoader
            // did, leaving scale as is. Otherwise scale is rebased on the decoded width: with
            // bitmapWidth 1080, scale 0.75 and a 2160-wide decode it becomes 1080/2160 x 0.75 =
            // 0.375, so dividing display rectangles by it lands on decoded pixels.
            if (bitmap.getWidth() < stickerCreationData.bitmapWidth) {
                bitmap = StickerUtils.enlargeBitmap(bitmap, stickerCreationData.maxWidth, stickerCreationData.containerHeight);
            } else {
                stickerCreationData.scale = ((float) stickerCreationData.bitmapWidth / bitmap.getWidth()) * stickerCreationData.scale;
            }

            // Copied into a fresh mutable bitmap so the canvas can draw on it and the decoded
            // source can be recycled.
            Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            canvas = new Canvas(bmp);
            canvas.drawBitmap(bitmap,
                    null,
                    new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    null);

            bitmap.recycle();

            stickerCreationData.width = bmp.getWidth();
            stickerCreationData.height = bmp.getHeight();
            stickerCreationData.bitmap = bmp;
        }

        return canvas;
    }

    /**
     * Draws one sticker onto the canvas: the display rectangle divided by scale gives canvas
     * pixels, the rotation matrix spins it about its centre, and the canvas matrix is saved before
     * and restored after so stickers do not affect each other.
     */
    public static void drawSticker(Context context, Canvas bitmap, StickerInfo sticker, float scale) {
        if (context == null || sticker == null || bitmap == null) {
            return;
        }

        SizedBitmapDrawable d = new SizedBitmapDrawable(context.getResources(), sticker.bitmap);
        Rect rect = new Rect((int) (sticker.rect.left / scale),
                (int) (sticker.rect.top / scale),
                (int) (sticker.rect.right / scale),
                (int) (sticker.rect.bottom / scale));
        Matrix m = StickerUtils.createRotationMatrix(rect, sticker.rotation);

        int saveCount = bitmap.save(Canvas.MATRIX_SAVE_FLAG);

        bitmap.concat(m);

        d.setFlag(false);
        d.setBounds(rect);
        d.draw(bitmap);

        bitmap.restoreToCount(saveCount);
    }

    /**
     * Returns null, not an empty list, for null or empty input; each entry copies size and path
     * from the creation data.
     */
    public static List<Picture> toPictures(List<StickerCreationData> stickerCreationDatas) {
        List<Picture> pictures = null;

        if (stickerCreationDatas != null && stickerCreationDatas.size() > 0) {
            pictures = new ArrayList<Picture>();

            for (StickerCreationData sticker : stickerCreationDatas) {
                Picture picture = new Picture();

                picture.width = sticker.width;
                picture.height = sticker.height;
                picture.path = sticker.imagePath;

                pictures.add(picture);
            }
        }

        return pictures;
    }
}
