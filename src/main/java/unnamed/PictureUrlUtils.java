/*
 * Picks an image URL out of a PictureRich object through four overloads. There is one pair per
 * bean package, and within each pair one method reads the main size collection and the other reads
 * the notWebpPictures-style collection. All four follow the same order: a non-empty defaultUrl
 * wins; otherwise picUrlBase plus the suffix stored for the requested size; otherwise, in
 * non-debuggable builds, the bare picUrlBase; otherwise null.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.DebugUtils;
import com.tencent.gamebible.global.bean.pictext.PictureMulUrlItem;
import com.tencent.gamebible.global.bean.pictext.PictureRich;

/**
 * Holds only static methods and is declared abstract, so it is not instantiated directly.
 */
public abstract class PictureUrlUtils {

	public static String getPictureUrl(PictureRich pictureRich, int size) {
        if (pictureRich == null) {
            return null;
        }
        // defaultUrl takes precedence over any size-specific entry, so size is ignored whenever
        // defaultUrl is set.
        if (!TextUtils.isEmpty(pictureRich.defaultUrl)) {
            return pictureRich.defaultUrl;
        } else if(!TextUtils.isEmpty(pictureRich.picUrlBase) && pictureRich.pictures != null) {
            // size selects the entry in pictures; with picUrlBase "b" and a suffix "_m" stored for
            // that size, the result is "b_m".
            PictureMulUrlItem pictureMulUrlItem = pictureRich.pictures.get(size);
            if( pictureMulUrlItem != null && !TextUtils.isEmpty(pictureMulUrlItem.suffix)) {
                return pictureRich.picUrlBase + pictureMulUrlItem.suffix;
            } else if(!DebugUtils.isDebuggable(ComponentContext.getContext())) {
                return pictureRich.picUrlBase;
            }
        }
        // Also reached when both defaultUrl and picUrlBase are empty, or when the collection is
        // null.
        return null;
	}

    /**
     * Same fallback order as getPictureUrl, but the suffixes come from notWebpPictures.
     */
    public static String getSecondaryPictureUrl(PictureRich pictureRich, int size) {
        if (pictureRich == null) {
            return null;
        }
        if (!TextUtils.isEmpty(pictureRich.defaultUrl)) {
            return pictureRich.defaultUrl;
        } else if(!TextUtils.isEmpty(pictureRich.picUrlBase) && pictureRich.notWebpPictures != null) {
            PictureMulUrlItem pictureMulUrlItem = pictureRich.notWebpPictures.get(size);
            if( pictureMulUrlItem != null && !TextUtils.isEmpty(pictureMulUrlItem.suffix)) {
                return pictureRich.picUrlBase + pictureMulUrlItem.suffix;
            }else if(!DebugUtils.isDebuggable(ComponentContext.getContext())) {
                return pictureRich.picUrlBase;
            }
        }
        return null;
    }

    /**
     * Overload for the topic bean, whose size entries live in mapPictures; the logic matches the
     * first getPictureUrl.
     */
    public static String getPictureUrl(com.tencent.gamebible.global.bean.topic.PictureRich pictureRich, int size) {
        if (pictureRich == null) {
            return null;
        }
        if (!TextUtils.isEmpty(pictureRich.defaultUrl)) {
            return pictureRich.defaultUrl;
        } else if(!TextUtils.isEmpty(pictureRich.picUrlBase) && pictureRich.mapPictures != null) {
            com.tencent.gamebible.global.bean.topic.PictureMulUrlItem pictureMulUrlItem = pictureRich.mapPictures.get(size);
            if( pictureMulUrlItem != null && !TextUtils.isEmpty(pictureMulUrlItem.suffix)) {
                return pictureRich.picUrlBase + pictureMulUrlItem.suffix;
            } else if(!DebugUtils.isDebuggable(ComponentContext.getContext())) {
                return pictureRich.picUrlBase;
            }
        }
        return null;
    }

    /**
     * Topic-bean counterpart of getSecondaryPictureUrl, reading mapNotWebpPictures.
     */
    public static String getSecondaryPictureUrl(com.tencent.gamebible.global.bean.topic.PictureRich pictureRich, int size) {
        if (pictureRich == null) {
            return null;
        }
        if (!TextUtils.isEmpty(pictureRich.defaultUrl)) {
            return pictureRich.defaultUrl;
        } else if(!TextUtils.isEmpty(pictureRich.picUrlBase) && pictureRich.mapNotWebpPictures != null) {
            com.tencent.gamebible.global.bean.topic.PictureMulUrlItem pictureMulUrlItem = pictureRich.mapNotWebpPictures.get(size);
            if( pictureMulUrlItem != null && !TextUtils.isEmpty(pictureMulUrlItem.suffix)) {
                return pictureRich.picUrlBase + pictureMulUrlItem.suffix;
            }else if(!DebugUtils.isDebuggable(ComponentContext.getContext())) {
                return pictureRich.picUrlBase;
            }
        }
        return null;
    }
}
