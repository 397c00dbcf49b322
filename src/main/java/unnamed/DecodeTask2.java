/*
 * Holds the request, source and bitmap config that each decode job shares, and defines the
 * DecodeSource callbacks jobs use to read the cache, borrow a byte buffer and store encoded bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.component.image.dependence.loader.cache.DecodeResult;
import com.tencent.component.image.dependence.loader.cache.ImageRequest;
import com.tencent.component.utils.Preconditions;
import com.tencent.component.utils.thread.ThreadPool;

public abstract class DecodeTask2 implements ThreadPool.Job<DecodeResult> {

	/**
	 * Buffer calls go createEntry, then fillEntry, then closeEntry; fillEntry's boolean decides
	 * whether the buffer's bytes are decoded.
	 */
	public interface DecodeSource {

		DecodedImage getCachedImage(ImageRequest request);

		com.tencent.component.cache.common.BufferPool.Buffer createEntry();

		boolean fillEntry(ImageRequest request, com.tencent.component.cache.common.BufferPool.Buffer entry);

		void closeEntry(com.tencent.component.cache.common.BufferPool.Buffer entry);

		void saveEncoded(ImageRequest request, byte[] data);
	}

	private final ImageRequest request;
	private final DecodeSource source;
	private final Bitmap.Config config;

	public DecodeTask2(ImageRequest request, DecodeSource source, Bitmap.Config config) {
		// request and source must be non-null; config may be null, as VideoThumbnailTask passes.
		Preconditions.checkArgument(request != null && source != null);
		this.request = request;
		this.source = source;
		this.config = config;
	}

	protected final ImageRequest getRequest() {
		return request;
	}

	protected final DecodeSource getSource() {
		return source;
	}

	protected final Bitmap.Config getConfig() {
		return config;
	}

}
