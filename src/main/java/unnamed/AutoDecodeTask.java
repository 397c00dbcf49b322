/*
 * Decodes an image request as an animated GIF when it can, and hands the work to BitmapDecodeTask
 * otherwise. decode checks for cancellation and the source's cache. It then takes the bitmap path
 * when the request prefers bitmaps or the file is over a size limit, and builds a GifImage for the
 * rest; run just calls decode.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.component.image.dependence.loader.cache.DecodeResult;
import com.tencent.component.image.dependence.loader.cache.ImageRequest;
import com.tencent.component.utils.thread.ThreadPool;

import java.io.File;

public final class AutoDecodeTask extends DecodeTask2 {

	public AutoDecodeTask(ImageRequest request, DecodeSource source, Bitmap.Config config) {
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

			if (request.preferBitmap) {
				result = decodeWithBitmap(job);
				return result;
			}

			// The limit is 10 * 1024 * 1024 = 10,485,760 bytes, so a 12 MB file goes to bitmap
			// decoding and a 2 MB file stays on the GIF path.
			long durationThreshold = 10 * 1024 * 1024L;
			if (durationThreshold > 0) {
				// large gif files are decoded as bitmaps
				File gifFile = new File(request.path);
				if (gifFile.length() > durationThreshold) {
					result = decodeWithBitmap(job);
					return result;
				}

			}

			job.setMode(1);

			GifImage gifImage = null;
			try {
				gifImage = new GifImage(request.path, request.sampleSize);
			} catch (Throwable t) {
				result.setError(t);
			}

			// If building the GifImage threw, the bitmap result replaces this one, so the error
			// recorded above is not returned.
			if (gifImage == null) {
				// fall back to bitmap decoding
				result = decodeWithBitmap(job);
				return result;
			}

			result.setImage(gifImage);

		}

		return result;
	}

	private DecodeResult decodeWithBitmap(ThreadPool.JobContext job) {
		return new BitmapDecodeTask(getRequest(), getSource(), getConfig()).decode(job);
	}

	@Override
	public DecodeResult run(ThreadPool.JobContext job) {
		return decode(job);
	}

}
