/*
 * Feeds RecvBuffer byte pieces through append and collects every frame its DataCallback receives
 * in onPacket; the other two callbacks are not counted. frame() builds frames that begin with 'w',
 * 'n', 's', hold their own total length in byte 7 and have zeros in bytes 3 to 6. One test splits
 * three frames at awkward offsets; the other sends bytes without that start and expects a
 * WnsSocketExecption.
 */
package com.tencent.wns.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.tencent.wns.data.Client;
import com.tencent.wns.service.WnsGlobal;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * TCP hands the bytes over in pieces of any size; RecvBuffer must give whole frames.
 */
public class RecvBufferTest {
    /**
     * Frames in the order onPacket delivered them.
     */
    private final List<byte[]> frames = new ArrayList<byte[]>();
    private RecvBuffer buffer;

    @Before
    public void setUp() {
        // Set before the buffer is built in each test.
        WnsGlobal.setClient(new Client());
        buffer = new RecvBuffer(new DataCallback() {
            @Override
            public boolean onPacket(byte[] data) {
                // add always returns true, so every frame is accepted.
                return frames.add(data);
            }

            @Override
            public boolean onTlvPacket(boolean compressed, boolean isLast, int uncompressLen, byte[] data) {
                return false;
            }

            @Override
            public boolean onPacketTimeout(int seq) {
                return false;
            }
        }, 16);
    }

    @Test
    public void framesAreCutFromPiecesOfAnySize() throws Exception {
        byte[] first = frame(12, (byte) 1);
        byte[] second = frame(9, (byte) 2);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(first);
        stream.write(second);
        stream.write(first);
        // 12 + 9 + 12 = 33 bytes: the first frame is 0-11, the second 12-20 and the third 21-32.
        byte[] bytes = stream.toByteArray();

        // 5 bytes are less than one 8-byte header, so nothing can be cut yet.
        buffer.append(Arrays.copyOfRange(bytes, 0, 5));
        // Bytes 5 to 19 complete the first frame and bring the second frame's header plus nothing
        // of its last byte, so only one frame is whole after this piece.
        buffer.append(Arrays.copyOfRange(bytes, 5, 20));
        // The last piece holds the second frame's final byte and the whole third frame, so two
        // frames come out of one append.
        buffer.append(Arrays.copyOfRange(bytes, 20, bytes.length));

        assertEquals(3, frames.size());
        assertArrayEquals(first, frames.get(0));
        assertArrayEquals(second, frames.get(1));
        assertArrayEquals(first, frames.get(2));
    }

    @Test(expected = WnsSocketExecption.class)
    public void bytesThatAreNoFrameAreRefused() throws Exception {
        // An HTTP status line lacks the 'wns' start, so the buffer throws instead of waiting for
        // more bytes.
        buffer.append("HTTP/1.1 200 OK\r\n".getBytes("US-ASCII"));
    }

    /**
     * The frame is filled with fill first, then the header bytes are written over its first eight
     * bytes.
     */
    private static byte[] frame(int length, byte fill) {
        byte[] frame = new byte[length];
        Arrays.fill(frame, fill);
        frame[0] = 'w';
        frame[1] = 'n';
        frame[2] = 's';
        frame[3] = 0;
        frame[4] = 0;
        frame[5] = 0;
        frame[6] = 0;
        frame[7] = (byte) length;
        return frame;
    }
}
