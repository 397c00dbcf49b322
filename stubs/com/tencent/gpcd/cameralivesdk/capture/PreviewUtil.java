// Stand-in for the camera-live SDK's PreviewUtil: the size of one YV12 preview frame.
package com.tencent.gpcd.cameralivesdk.capture;

public class PreviewUtil {

    /** YV12: a Y plane with its stride aligned to 16, then V and U planes of half stride (aligned to 16) and half height. */
    public static int calcBufferSize(int width, int height) {
        int yStride = (width + 15) / 16 * 16;
        int uvStride = (yStride / 2 + 15) / 16 * 16;
        return yStride * height + uvStride * (height / 2) * 2;
    }
}
