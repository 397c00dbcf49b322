/*
 * Decodes image files into bitmaps of a requested size. decodeScaled and its fixed-size wrappers
 * stretch the request along the source's longer side. extractThumbnail then reads the bounds,
 * picks a sample size, scales the decoded bitmap to cover the request and crops its center.
 * Intermediate bitmaps are recycled once they are replaced, and decode failures or out-of-memory
 * errors return null.
 */
package com.tencent.gamebible.picture.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.tencent.component.ComponentContext;

import unnamed.ConditionalLog;
import unnamed.DiskCache;

/**
 * 图片解码、缩放、裁剪的工具类
 */
public class ImageController {

	public static final String TAG = ImageController.class.getSimpleName();

	public static final String TMP_IMAGE_PATH = DiskCache.getInstance(ComponentContext.getContext()).getPath("imagecontroller_tmp_image.jpg");

	private ImageController() {
	}

	@SuppressLint("NewApi")
	public static Bitmap extractThumbnail(String path, int h, int w, Bitmap.Config preferredConfig) {

		if (path == null) {
			ConditionalLog.error(TAG, "extractThumbNail path null or nil");
			return null;
		}

		if (h <= 0 || w <= 0) {
			ConditionalLog.error(TAG, "extractThumbNail height:" + h + " width:" + w);
			return null;
		}

		Bitmap bitmap = null;


		final BitmapFactory.Options options = new BitmapFactory.Options();
		try {
			options.inJustDecodeBounds = true;
			Bitmap tmp = BitmapFactory.decodeFile(path, options);
			if (tmp != null) {
				tmp.recycle();
			}

			ConditionalLog.debug(TAG, "extractThumbNail: round=" + w + "x" + h);

			double beY = options.outHeight * 1.0 / h;
			double beX = options.outWidth * 1.0 / w;
			ConditionalLog.debug(TAG, "extractThumbNail: extract beX = " + beX + ", beY = " + beY);

			// The sample size is the smaller of the two shrink ratios, truncated and at least 1,
			// then raised until the sampled image has at most 1920x1440 pixels. Example: a
			// 4000x3000 file at w=h=400 gives beX=10 and beY=7.5, so the sample is 7, about
			// 245,000 pixels.
			options.inSampleSize = (int) (beY > beX ? beX : beY);

			if (options.inSampleSize <= 1) {
				options.inSampleSize = 1;
			}

			final int TARGET = 1920 * 1440;
			while (TARGET < (options.outHeight * options.outWidth) / options.inSampleSize / options.inSampleSize) {
				options.inSampleSize++;
			}

			int subX = 0;
			int subY = 0;
			final int realW;
			final int realH;
			// The side with the smaller ratio is matched exactly and the other keeps the source
			// aspect. In the example beY < beX, so realH=400 and realW=400*4000/3000=533.
			if (beY > beX) {
				subY = (int) (w  * 1.0 * options.outHeight / options.outWidth);
				realH = subY;
				realW = w;
			} else {
				subX = (int) (h * 1.0 * options.outWidth / options.outHeight);
				realW = subX;
				realH = h;
			}

			// decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			// The inMutable option exists only from Honeycomb on.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				options.inMutable = true;
			}
			if (null != preferredConfig) {
				options.inPreferredConfig = preferredConfig;
			}

			ConditionalLog.info(TAG, "bitmap required size=" + realW + "x" + realH + ", orig=" + options.outWidth + "x" + options.outHeight + ", sample=" + options.inSampleSize);

			bitmap = BitmapFactory.decodeFile(path, options);

			if (bitmap == null) {
				ConditionalLog.error(TAG, "bitmap decode failed");
				return null;
			}

			ConditionalLog.info(TAG, "bitmap decoded size=" + bitmap.getWidth() + "x" + bitmap.getHeight());

			// Scaling to realW x realH makes the bitmap cover the requested box. The decoded
			// bitmap is recycled only when a separate new bitmap comes back.
			Bitmap ret = Bitmap.createScaledBitmap(bitmap, realW, realH, true);
			if (bitmap != ret && ret != null) {
				bitmap.recycle();
				bitmap = ret;
				ret = null;
			}

			// Center crop: the offsets are half the excess on each axis, (533-400)>>1=66 and 0 in
			// the example, which leaves exactly w x h.
			ret = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) >> 1, (bitmap.getHeight() - h) >> 1, w, h);

			// If the crop returns null, the scaled but uncropped bitmap is returned.
			if (ret == null) {
				return bitmap;
			}
			if (ret != bitmap) {
				bitmap.recycle();
				bitmap = ret;
				ret = null;
			}

			ConditionalLog.info(TAG, "bitmap croped size=" + bitmap.getWidth() + "x" + bitmap.getHeight());

		} catch (OutOfMemoryError e) {
			ConditionalLog.error(TAG, "decode bitmap failed: " + e.getMessage());
			bitmap = null;
		}

		return bitmap;
	}

	public static Bitmap decodeScaled(String orig, int h, int w, Bitmap.Config preferredConfig) {

		// A non-positive width or height falls back to a 960x960 request.
		if (h <= 0 || w <= 0) {
			h = 960;
			w = 960;
		}

		// 获取原始图片的实际尺寸
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap tmp = BitmapFactory.decodeFile(orig, options);
		if (tmp != null) {
			tmp.recycle();
		}

		// 按原始图片的比例放大长边，但不超过请求尺寸的两倍
		if (options.outWidth > options.outHeight) {// 原始图片宽比较宽，就是以高为比例
			final int scaledW = (int) (options.outWidth * h * 1.0 / options.outHeight);
			if (scaledW > (w << 1)) {
				w = (w << 1);//2倍
			} else {
				w = scaledW;
			}
		} else {
			final int scaledH = (int) (options.outHeight * w * 1.0 / options.outWidth);
			if (scaledH > (h << 1)) {
				h = (h << 1);
			} else {
				h = scaledH;
			}
		}

		return extractThumbnail(orig, h, w, preferredConfig);
	}

	public static Bitmap decodeLarge(String orig) {
		return decodeScaled(orig, 960, 960, null);
	}

	public static Bitmap decodeMedium(String orig) {
		return decodeScaled(orig, 640, 640, null);
	}

	public static Bitmap decodeSmall(String orig) {
		return decodeScaled(orig, 240, 240, null);
	}

	public static Bitmap decodeSized(String orig, int h, int w) {
		return decodeScaled(orig, h, w, null);
	}

}
