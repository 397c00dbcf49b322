package com.tencent.gpcd.cameralivesdk.capture;

import com.tencent.gpcd.cameralivesdk.capture.NativeLoader;

// Loads a native library by name.
final class NativeLibLoader implements NativeLoader {
    /**
     * A missing library throws UnsatisfiedLinkError to the caller.
     */
    @Override public void loadLibrary(String libraryName) {
        System.loadLibrary(libraryName);
    }
}
