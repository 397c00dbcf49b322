/*
 * Builds Compressor objects for a chosen method, each an anonymous class that runs a whole byte
 * array through the java.util.zip streams in memory. Any exception in either direction becomes a
 * null result instead of propagating.
 */
package com.tencent.wns.util.compress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * ZIP is zlib (deflate), GZIP is gzip, NONE leaves the data. No SNAPPY codec is at hand: create
 * gives null for it.
 */
public class CompressionFactory {

    public enum METHOD {
        NONE, ZIP, GZIP, SNAPPY
    }

    public static Compressor create(final METHOD method) {
        if (method == METHOD.SNAPPY) {
            return null;
        }
        return new Compressor() {
            @Override
            public byte[] compress(byte[] data) {
                // NONE returns the same array object, not a copy.
                if (method == METHOD.NONE) {
                    return data;
                }
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    OutputStream out = method == METHOD.ZIP ? new DeflaterOutputStream(bytes) : new GZIPOutputStream(bytes);
                    out.write(data);
                    // close must come before toByteArray, because it finishes the deflate or gzip
                    // stream and writes its trailer; without it the bytes are cut short.
                    out.close();
                    return bytes.toByteArray();
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public byte[] decompress(byte[] data) {
                if (method == METHOD.NONE) {
                    return data;
                }
                try {
                    InputStream in = method == METHOD.ZIP ? new InflaterInputStream(new ByteArrayInputStream(data))
                            : new GZIPInputStream(new ByteArrayInputStream(data));
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    // Reads in 4096-byte chunks until read gives -1 at the end of the data; a
                    // corrupt stream throws, which yields null.
                    while ((n = in.read(buffer)) > 0) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                    return bytes.toByteArray();
                } catch (Exception e) {
                    return null;
                }
            }
        };
    }
}
