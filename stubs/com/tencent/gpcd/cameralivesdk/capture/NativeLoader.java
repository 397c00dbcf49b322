// Stand-in for the camera-live SDK's NativeLoader: loads the SDK's native libraries by name.
package com.tencent.gpcd.cameralivesdk.capture;

public interface NativeLoader {
    void loadLibrary(String libraryName);
}
