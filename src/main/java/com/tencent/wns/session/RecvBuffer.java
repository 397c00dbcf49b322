/*
 * Rebuilds frames from a byte stream that may split or join them. append adds the new bytes to the
 * pending buffer, delivers each complete frame and keeps the tail for the next call; a bad header
 * or length throws error 526 and drops all pending bytes.
 */
package com.tencent.wns.session;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import com.tencent.wns.data.protocol.PacketBase;

/**
 * Cuts the bytes from the server into frames: each starts with "wns\0" and its 4-byte big-endian
 * total length, and goes to the callback whole.
 */
public class RecvBuffer {
    private final DataCallback callback;
    private final ByteArrayOutputStream pending;

    public RecvBuffer(DataCallback callback, int capacity) {
        this.callback = callback;
        this.pending = new ByteArrayOutputStream(capacity);
    }

    public synchronized void append(byte[] data) throws WnsSocketExecption {
        pending.write(data, 0, data.length);
        byte[] bytes = pending.toByteArray();
        int offset = 0;
        // A frame needs 8 bytes for its header and length, and the length counts those 8 bytes.
        // With 20 bytes and a first length of 12, bytes 0–11 go out; the 8 bytes left give a
        // length of 30, too many, so they are kept.
        while (bytes.length - offset >= 8) {
            if (!Arrays.equals(Arrays.copyOfRange(bytes, offset, offset + 4), PacketBase.headerBytes)) {
                // Frames already delivered during this call stay delivered.
                pending.reset();
                throw new WnsSocketExecption(526, "not a wns frame");
            }
            int length = ((bytes[offset + 4] & 0xff) << 24) | ((bytes[offset + 5] & 0xff) << 16)
                    | ((bytes[offset + 6] & 0xff) << 8) | (bytes[offset + 7] & 0xff);
            // A length with the top bit set reads as negative and fails here too.
            if (length < 8) {
                pending.reset();
                throw new WnsSocketExecption(526, "bad frame length " + length);
            }
            if (bytes.length - offset < length) {
                break;
            }
            callback.onPacket(Arrays.copyOfRange(bytes, offset, offset + length));
            offset += length;
        }
        pending.reset();
        pending.write(bytes, offset, bytes.length - offset);
    }

    public synchronized void clear() {
        pending.reset();
    }
}
