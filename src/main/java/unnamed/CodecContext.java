package unnamed;

/**
 * State of one encode or decode run: the output buffer, its write and read positions, and the end
 * of input.
 */
class CodecContext {
    byte[] buffer;
    int pos;
    int readPos;
    boolean eof;
}
