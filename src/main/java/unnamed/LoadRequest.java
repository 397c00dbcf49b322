/*
 * Holds one image load: fixed identity fields (URL, source tag, listener, display options, extras)
 * plus mutable fields filled in as the load moves through path resolution, download and decoding.
 * Equality and hashing use only URL, tag, listener and options, so requests that differ only in
 * extras or in their mutable fields compare equal and hash alike.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.component.image.dependence.loader.cache.ImageCache;
import com.tencent.component.utils.Preconditions;

import java.util.HashMap;

public final class LoadRequest {

    public final String url;

    public final String sourceTag;

    public final ImageLoader2.LoadListener listener;

    public final ImageLoader2.DisplayOptions options;

    public final HashMap extras;

    /**
     * The fields from here on are written during loading, e.g. resultPath and decodeCallback by
     * DownloadCallback2.reportResult.
     */
    public String localPath;

    public String resultPath;

    public String cacheKey;

    public ImageCache.Listener decodeCallback;

    public DownloadEventListener downloadListener;

    public LoadRequest(String url, String tag, ImageLoader2.LoadListener listener, ImageLoader2.DisplayOptions options,
            HashMap extras) {
        // A null or empty URL is rejected at construction; the other arguments may be null.
        Preconditions.checkArgument(!TextUtils.isEmpty(url));
        this.url = url;
        this.sourceTag = tag;
        this.listener = listener;
        this.options = options;
        this.extras = extras;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, e.g. with only url set (hash h) the result is
        // (17*31+h)*31*31*31.
        int hash = 17;
        hash = hash * 31 + hashOrZero(this.url);
        hash = hash * 31 + hashOrZero(this.sourceTag);
        hash = hash * 31 + hashOrZero(this.listener);
        hash = hash * 31 + hashOrZero(this.options);
        return hash;
    }

    private static int hashOrZero(Object object) {
        return object == null ? 0 : object.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // All four fields must match; extras and the mutable fields are ignored, consistent with
        // hashCode.
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if ((obj != null) && (obj instanceof LoadRequest)) {
            LoadRequest other = (LoadRequest) obj;
            result &= objectEquals(this.url, other.url);
            result &= objectEquals(this.sourceTag, other.sourceTag);
            result &= objectEquals(this.listener, other.listener);
            result &= objectEquals(this.options, other.options);
            return result;
        }
        return false;
    }

    private static boolean objectEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
