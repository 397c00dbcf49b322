package pl.droidsonroids.gif;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The gif library's native decoder (libpl_droidsonroids_gif.so, built for Android) does not load on
 * the JVM: its handle class does not load the library here, and every open fails as a source the
 * decoder cannot read does (GifIOException, OPEN_FAILED), so GifImageView and its callers fall back
 * to the plain ImageView drawing of the same resource. Enabled for all tests in robolectric.properties.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }

    private static GifIOException noDecoder() {
        return new GifIOException(GifError.OPEN_FAILED.errorCode, "no native gif decoder on the JVM");
    }

    @Implementation
    protected static long openNativeFileDescriptor(int fd, long offset) throws GifIOException {
        throw noDecoder();
    }

    @Implementation
    protected static int extractNativeFileDescriptor(FileDescriptor fd) throws GifIOException {
        throw noDecoder();
    }

    @Implementation
    protected static int createTempNativeFileDescriptor() throws GifIOException {
        throw noDecoder();
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) throws GifIOException {
        throw noDecoder();
    }

    @Implementation
    protected static long openDirectByteBuffer(ByteBuffer buffer) throws GifIOException {
        throw noDecoder();
    }

    @Implementation
    protected static long openStream(InputStream stream) throws GifIOException {
        throw noDecoder();
    }

    @Implementation
    protected static long openFile(String path) throws GifIOException {
        throw noDecoder();
    }
}
