/*
 * Produces a thumbnail bitmap for a local video file as a decode job. decode checks for
 * cancellation and the source's cache, then asks ThumbnailUtils for a frame. If that yields
 * nothing, it looks the file up in the MediaStore video table and loads its stored mini thumbnail.
 * The context given at construction serves the MediaStore queries; no bitmap config is used.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.component.image.dependence.loader.cache.DecodeResult;
import com.tencent.component.image.dependence.loader.cache.ImageDecodeException;
import com.tencent.component.image.dependence.loader.cache.ImageRequest;
import com.tencent.component.utils.AndroidVersion;
import com.tencent.component.utils.Preconditions;
import com.tencent.component.utils.thread.ThreadPool;

import java.io.File;

public class VideoThumbnailTask extends DecodeTask2 {

    private final Context context;

    public VideoThumbnailTask(Context context, ImageRequest request, DecodeSource source) {
        // Passes a null config; context must be non-null, and is checked after the base class
        // checks request and source.
        super(request, source, null);
        Preconditions.checkArgument(context != null);
        this.context = context;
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
            String filePath = request.path;

            Bitmap bitmap = null;
            try {
                bitmap = createVideoFrame(filePath);
                // The MediaStore lookup runs only when frame extraction returns null; an exception
                // from either one stops both and is recorded.
                if (bitmap == null) {
                    bitmap = queryThumbnail(filePath);
                }

            } catch (Throwable e) {
                result.setError(e);
            }

            if (bitmap == null) {
                // Only a silent null result gets the generic message with the absolute path and
                // file length.
                if (result.getError() == null) {
                    File file = new File(filePath);
                    result.setError(new ImageDecodeException("fail to decode file " + file.getAbsolutePath() + ", length="
                            + file.length()));
                }
                return result;
            }

            if (job.isCancelled()) {
                // A bitmap finished after cancellation is recycled and the empty result is
                // returned.
                bitmap.recycle();
                return result;
            }

            result.setImage(new BitmapValue(bitmap));
        }
        return result;
    }


    @Override
    public DecodeResult run(ThreadPool.JobContext job) {
        return decode(job);
    }

    private Bitmap createVideoFrame(String path) {
        // Returns null below API 8 (FROYO) instead of calling ThumbnailUtils.
        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.FROYO) {
            return null;
        }
        Bitmap b = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        return b;
    }

    private Bitmap queryThumbnail(String path) {
        // Returns null below API 5 (ECLAIR).
        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            return null;
        }
        Cursor cursor = null;
        Bitmap bitmap = null;
        try {
            cursor = queryMediaStore(path);

            // No matching row means no thumbnail; the first row's _id keys the mini thumbnail
            // lookup.
            if (cursor == null || cursor.getCount() <= 0) {
                return null;
            }

            if (cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID));
                bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, null);
            }
        } finally {
            // The cursor is closed on every exit, including the early return and exceptions.
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return bitmap;
    }

    private static final String[] PROJECTION = new String[]{"DISTINCT _id", "_data"};

    public Cursor queryMediaStore(String localFilePath) {
        // Matches the _data column against the normalized path in external video media, ignoring
        // case.
        String selection = "_data=? COLLATE NOCASE";
        String[] selectionArgs = new String[]{String.valueOf(normalizePath(localFilePath))};
        return context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionArgs, null);
    }

    private static String normalizePath(String localPath) {
        if (TextUtils.isEmpty(localPath)) {
            return null;
        }

        if (localPath.startsWith("file://")) {
            localPath = localPath.substring("file://".length());
        }
        if (!localPath.startsWith(File.separator)) {
            localPath = File.separator + localPath;
        }

        return localPath;
    }
}
