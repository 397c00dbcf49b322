package com.tencent.component.cache.common;

/**
 * Byte buffers for encoded image data.
 */
public class BufferPool {

    /**
     * length bytes from offset in data.
     */
    public static class Buffer {
        public byte[] data;
        public int offset;
        public int length;
    }
}
