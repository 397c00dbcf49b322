/*
 * Decodes a request into a bitmap-backed image, trying the source's buffered bytes first and the
 * file on disk second. The buffer is created, filled and closed through DecodeSource in that
 * order, and the close sits in a finally block so it runs on every exit. A bitmap decoded from the
 * file is rotation-corrected. When it was downsampled, its re-encoded bytes go back to the source
 * through saveEncoded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.component.image.dependence.loader.cache.DecodeResult;
import com.tencent.component.image.dependence.loader.cache.ImageDecodeException;
import com.tencent.component.image.dependence.loader.cache.ImageRequest;
import com.tencent.component.utils.BitmapDecoder;
import com.tencent.component.utils.BitmapUtils;
import com.tencent.component.utils.thread.ThreadPool;

import java.io.File;

public final class BitmapDecodeTask extends DecodeTask2 {

	public BitmapDecodeTask(ImageRequest request, DecodeSource source, Bitmap.Config config) {
		super(request, source, config);
	}

	public DecodeResult decode(ThreadPool.JobContext job) {
		DecodeResult result = new DecodeResult();

		if (job.isCancelled()) {
			return result;
		}

		ImageRequest request = getRequest();
		DecodeSource source = getSource();

		DecodedImage cached = source.getCachedImage(request);
		if (cached != null && !cached.isReady()) {
			result.setImage(cached);
		} else {

			job.setMode(1);

			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPreferredConfig = getConfig();

			if (opts.inPreferredConfig == Bitmap.Config.RGB_565) {
				opts.inDither = true;
			}

			com.tencent.component.cache.common.BufferPool.Buffer entry = source.createEntry();
			try {
				boolean ret = source.fillEntry(request, entry);

				if (job.isCancelled()) {
					return result;
				}

				Bitmap bitmap;
				if (ret) {
					// inSampleSize is not set yet, so buffered bytes decode without downsampling;
					// a null bitmap falls through to the file decode below.
					bitmap = BitmapDecoder.decodeByteArray(entry.data, entry.offset, entry.length, opts);
					if (bitmap != null) {
						result.setImage(new BitmapValue(bitmap));
						return result;
					}
				}
			} catch (Throwable t) {
				result.setError(t);
			} finally {
				source.closeEntry(entry);
			}

			String filePath = request.path;
			opts.inSampleSize = request.sampleSize;

			Bitmap bitmap = null;
			try {
				bitmap = BitmapDecoder.decodeFile(filePath, opts);
			} catch (Throwable e) {
				result.setError(e);
			}

			if (bitmap == null) {
				// An exception from either decode is kept as it is; only a silent null result gets
				// the generic message with the absolute path and byte length.
				if (result.getError() == null) {
					File file = new File(filePath);
					result.setError(new ImageDecodeException("fail to decode file " + file.getAbsolutePath() + ", length="
							+ file.length()));
				}
				return result;
			}

			if (job.isCancelled()) {
				bitmap.recycle();
				return result;
			}

			bitmap = BitmapUtils.correctRotation(bitmap, filePath);
			// Only downsampled results are saved: with sampleSize 2 the bitmap is re-encoded (PNG
			// if it has alpha, JPEG otherwise), and with 1 nothing is stored. Errors while
			// encoding or saving are ignored.
			if (request.sampleSize > 1) {
				// cache it if sampled.
				try {
					byte[] data = BitmapUtils.compressToBytes(bitmap, bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG
							: Bitmap.CompressFormat.JPEG);
					if (job.isCancelled()) {
						bitmap.recycle();
						return result;
					}
					source.saveEncoded(request, data);
				} catch (Throwable t) {
				}
			}
			result.setImage(new BitmapValue(bitmap));
		}
		return result;
	}

	@Override
	public DecodeResult run(ThreadPool.JobContext job) {
		return decode(job);
	}
}
