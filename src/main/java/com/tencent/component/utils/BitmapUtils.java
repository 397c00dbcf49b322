/*
 * Helpers for encoding bitmaps to bytes or files, reading EXIF orientation, rotating, sampled
 * decoding and snapshotting views. correctRotation feeds getRotationAngle into rotateBitmap, and
 * the decodeSampledBitmap overloads all funnel into the Options version, which runs a bounds-only
 * decode before the real one. saveViewToFile takes its bitmap from captureView and recycles it
 * after writing. rotateBitmap recycles its input whenever it returns a new bitmap, so callers
 * should keep only the returned reference.
 */
package com.tencent.component.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.LogDispatcher;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    public static byte[] compressToBytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        return compressToBytes(bitmap, 90, format);
    }

    public static byte[] compressToBytes(Bitmap bitmap, int quality, Bitmap.CompressFormat format) {
        // The 64 KiB initial capacity only presizes the buffer; it grows as needed for larger
        // output.
        ByteArrayOutputStream tempOS = new ByteArrayOutputStream(65536);
        bitmap.compress(format, quality, tempOS);

        byte[] data = tempOS.toByteArray();
        return data;
    }

    /**
     * 根据Exif信息获得图片的旋转角度
     * 
     * @param path 图片绝对路径
     * @return 图片旋转角度
     */
    public static Integer getRotationAngle(String path) {
        // Stays null when the path is empty or reading EXIF throws, so correctRotation skips
        // rotation; a missing tag or any other orientation value, flips included, gives 0.
        Integer degree = null;
        if (!TextUtils.isEmpty(path)) {
            try {
                ExifInterface exifInterface = new ExifInterface(path);
                int temp = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                switch (temp) {
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    default:
                        degree = 0;
                }
            } catch (final Exception e) {
                LogDispatcher.errorWithThrowable(TAG, "get image rotation angle failed :" + path + "," + e.getMessage(), e);
            }
        }
        return degree;
    }

    /**
     * 修正图片的旋转角度
     * 
     * @param bitmap 要修正的图片
     * @param path 图片绝对路径
     * @return 修正图片的旋转角度后的Bitmap
     */
    @SuppressLint("InlinedApi")
    public static Bitmap correctRotation(Bitmap bitmap, String path) {
        // A null angle leaves the bitmap untouched, and an angle of 0 makes rotateBitmap return
        // the same instance.
        Integer degree = getRotationAngle(path);

        if (degree != null) {
            bitmap = rotateBitmap(bitmap, degree);
        }

        return bitmap;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null)
            return null;

        // Normalised into 0..359; e.g. 450 becomes 90 and -90 becomes 270.
        if ((degree = (degree % 360 + 360) % 360) == 0)
            return bitmap;

        // Width and height swap only for rotations near 90 or 270; for example, a 400x300 source
        // rotated by 90 gets a 300x400 target.
        final boolean swapDimension = degree > 45 && degree < 135 || degree > 225 && degree < 315;
        final int targetWidth = swapDimension ? bitmap.getHeight() : bitmap.getWidth();
        final int targetHeight = swapDimension ? bitmap.getWidth() : bitmap.getHeight();

        Bitmap target = null;
        try {
            // Catching Throwable also covers OutOfMemoryError, in which case target stays null and
            // the unrotated original is returned.
            target = Bitmap.createBitmap(targetWidth, targetHeight, bitmap.getConfig());
        } catch (final Throwable e) {
        }
        if (target == null || target == bitmap)
            return bitmap;

        final Canvas canvas = new Canvas(target);
        // Rotating about the source centre and then shifting by half the size difference centres
        // the result; for a 400x300 source at 90, deltaX is -50 and deltaY is 50, moving the
        // centre (200,150) to (150,200), the target's centre.
        final int deltaX = (targetWidth - bitmap.getWidth()) / 2;
        final int deltaY = (targetHeight - bitmap.getHeight()) / 2;
        if (deltaX != 0 || deltaY != 0) {
            canvas.translate(deltaX, deltaY);
        }
        canvas.rotate(degree, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The source is recycled once drawn, so the caller's original reference must not be used
        // after a successful rotation.
        bitmap.recycle();

        return target;
    }

    public static int getBitmapSize(Bitmap b) {
        // getByteCount is used on HONEYCOMB_MR1 and later; older levels compute the same size as
        // row bytes times height.
        return AndroidVersion.getSdkInt() >= Build.VERSION_CODES.HONEYCOMB_MR1 ? b.getByteCount() : b.getRowBytes() * b.getHeight();
    }

    /**
     * Steps the JPEG quality down from 70 by 10 until the output is smaller than maxSize. The loop
     * stops after the quality-40 attempt, so the result can still exceed maxSize. Returns null for
     * a null bitmap or a maxSize of zero or less.
     */
    public static byte[] compressToSize(Bitmap bitmap, long maxSize) {
        byte[] result = null;

        if (bitmap == null || maxSize <= 0) {
            return result;
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        for (int compressQuality = 70; compressQuality > 0;) {
            try {
                // Without the reset, each attempt's bytes would be appended to the previous
                // attempt's.
                outputStream.reset();

                bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream);
                result = outputStream.toByteArray();

                compressQuality -= 10;
                if (result.length < maxSize || compressQuality <= 30) {
                    break;
                }

            } catch (Throwable e) {
                // A failed attempt skips that quality without a size check, so if every attempt
                // fails the loop runs down to 10 and may return null.
                compressQuality -= 10;
            }
        }

        StreamUtils.closeQuietly(outputStream);

        return result;
    }

    /**
     * Does nothing for null data; the target file is overwritten, and any failure is only logged
     * at info level, so the caller cannot tell whether the write succeeded.
     */
    public static void writeBytes(byte[] data, String file) {
        if (data != null) {
            OutputStream writer = null;
            try {
                writer = new FileOutputStream(file);
                writer.write(data);
            } catch (Exception e) {
                LogDispatcher.infoWithThrowable(TAG, e.getMessage(), e);
            } finally {
                StreamUtils.closeQuietly(writer);
            }
        }
    }

    public static Bitmap decodeSampledBitmap(String path, int destWidth, int destHeight) {
        return decodeSampledBitmap(path, destWidth, destHeight, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap decodeSampledBitmap(String path, int destWidth, int destHeight, Bitmap.Config decodeConfig) {
        BitmapFactory.Options decodeOptions = null;
        // A null config leaves the options null, so the Options overload creates defaults and
        // BitmapFactory uses its own preferred config.
        if (decodeConfig != null) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = decodeConfig;
        }
        return decodeSampledBitmap(path, destWidth, destHeight, decodeOptions);
    }

    public static Bitmap decodeSampledBitmap(String path, int destWidth, int destHeight, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        // An empty path or a non-positive target size returns null without reading the file. The
        // caller's options are mutated: inJustDecodeBounds and possibly inSampleSize are set.
        if (!TextUtils.isEmpty(path) && destWidth > 0 && destHeight > 0) {
            if (options == null) {
                options = new BitmapFactory.Options();
            }
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, options);

            int bitmapWidth = options.outWidth;
            int bitmapHeight = options.outHeight;

            // For example, a 4000x3000 file decoded for 1000x1000 gives ratios 4 and 3, and the
            // larger one, 4, becomes inSampleSize so that both sides fit. If only one side exceeds
            // its target, no subsampling is set, and any inSampleSize the caller supplied is kept.
            int widthScaleRatio = (int) Math.ceil((float) bitmapWidth / destWidth);
            int heightScaleRatio = (int) Math.ceil((float) bitmapHeight / destHeight);

            if (widthScaleRatio > 1 && heightScaleRatio > 1) {
                if (widthScaleRatio > heightScaleRatio) {
                    options.inSampleSize = widthScaleRatio;
                } else {
                    options.inSampleSize = heightScaleRatio;
                }
            }

            options.inJustDecodeBounds = false;

            bitmap = BitmapFactory.decodeFile(path, options);
        }

        return bitmap;
    }

    /**
     * Writes at JPEG quality 100 and returns the same path, or null if opening the file or
     * compressing throws. The stream is flushed and then closed in finally on both paths.
     */
    public static String saveBitmapAsJpeg(Bitmap bitmap, String filepath) {
        if (filepath == null || bitmap == null) {
            return null;
        }

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(filepath));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
            filepath = null;
        } finally {
            if (bos != null) {
                try {
                    bos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            closeQuietly(bos);
        }
        return filepath;
    }

    /**
     * Closing failures are printed rather than thrown, so they never replace the method's return
     * value.
     */
    private static void closeQuietly(BufferedOutputStream closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * 获取图片宽高
     */
    public static int[] getImageSize(String imagePath) {
        // Bounds-only decode returns {width, height} without allocating pixels; for an unreadable
        // file the values are whatever BitmapFactory leaves in outWidth and outHeight.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options); // Get bitmap info, but
                                                      // notice that bitmap is
                                                      // null now
        int originWidth = options.outWidth;
        int originHeight = options.outHeight;
        return new int[] {
                originWidth, originHeight
        };
    }

    public static String saveViewToFile(View v, String pathName) {
        if (TextUtils.isEmpty(pathName)) {
            return null;
        }

        // The capture is null when the view is null or has zero size, and the method then returns
        // null. Otherwise the capture is written as JPEG at quality 90 and always recycled in
        // finally, and the path is returned only if no IOException occurred.
        Bitmap bmp = captureView(v);
        if (bmp != null) {
            FileOutputStream fos = null;
            boolean succeeded = true;
            try {
                fos = new FileOutputStream(new File(pathName));
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } catch (IOException e) {
                LogDispatcher.errorWithThrowable(TAG, e.getMessage(), e);
                succeeded = false;
            } finally {
                try {
                    fos.close();
                } catch (Exception e) {
                    LogDispatcher.errorWithThrowable(TAG, e.getMessage(), e);
                }

                bmp.recycle();
            }
            if (succeeded) {
                return pathName;
            }
        }
        return null;
    }

    public static Bitmap captureView(View v) {
        if (null == v || v.getWidth() <= 0 || v.getHeight() <= 0) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Shifting by the negative scroll offsets draws the currently scrolled-to region at the
        // bitmap's top-left corner, rather than the content's origin.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return bitmap;
    }
}
