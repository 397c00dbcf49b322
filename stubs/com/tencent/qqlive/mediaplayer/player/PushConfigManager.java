// Stand-in for the TVK video SDK's codec settings: whether this device has a codec for a MIME type
// that takes the given size.
package com.tencent.qqlive.mediaplayer.player;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class PushConfigManager {

    public static boolean isCodecSupported(String mimeType, boolean decoder, int width, int height) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder() == decoder) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(type).getVideoCapabilities();
                    if (video == null || video.isSizeSupported(width, height)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
