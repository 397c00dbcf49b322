package com.tencent.wns.util.compress;

/**
 * One compression method; both directions give null on failure.
 */
public interface Compressor {

    byte[] compress(byte[] data);

    byte[] decompress(byte[] data);
}
