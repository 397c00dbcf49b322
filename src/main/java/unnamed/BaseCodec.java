/*
 * Shared buffer handling for byte codecs. Subclasses implement encode and decode against a
 * CodecContext and grow its output buffer through ensureBuffer, and callers pull the produced
 * bytes out with drainBuffer. The context holds the buffer, a write position pos and a read
 * position readPos. A fully drained buffer is dropped, so the next ensureBuffer allocates a new
 * 8192-byte one.
 */
package unnamed;

public abstract class BaseCodec {
  protected final int flags;
  private final int blockSize;

  protected BaseCodec(int blockSize) {
    this.flags = 0;
    this.blockSize = blockSize;
  }

  /**
   * With no buffer, allocates 8192 bytes and resets both positions. Otherwise, when pos plus
   * minCapacity exceeds the length, it doubles the length once and keeps the existing bytes.
   */
  protected static byte[] ensureBuffer(int minCapacity, CodecContext context) {
    if (context.buffer == null || context.buffer.length < context.pos + minCapacity) {
      if (context.buffer == null) {
        context.buffer = new byte[8192];
        context.pos = 0;
        context.readPos = 0;
      } else {
        byte[] tmp = new byte[context.buffer.length << 1];
        System.arraycopy(context.buffer, 0, tmp, 0, context.buffer.length);
        context.buffer = tmp;
      }
    }
    return context.buffer;
  }

  /**
   * Copies at most bLen unread bytes. For example, pos 100, readPos 40 and bLen 50 copies 50 bytes
   * and leaves readPos at 90. It returns -1 only when there is no buffer and eof is set.
   */
  static int drainBuffer(byte[] b, int bLen, CodecContext context) {
    if (context.buffer != null) {
      int len = context.buffer != null ? context.pos - context.readPos : 0;
      len = Math.min(len, bLen);
      System.arraycopy(context.buffer, context.readPos, b, 0, len);
      context.readPos += len;
      if (context.readPos >= context.pos) {
        context.buffer = null;
      }
      return len;
    }

    return context.eof ? -1 : 0;
  }

  protected final boolean containsSpecialByte(byte[] data) {
    if (data != null) {
      for (byte aData2 : data) {
        // 61 is the padding character '='
        if (61 == aData2 || isAlphabetByte(aData2)) {
          return true;
        }
      }
    }
	return false;
  }

  protected abstract boolean isAlphabetByte(byte b);

  abstract void encode(byte[] in, int inPos, int inAvail, CodecContext context);

  abstract void decode(byte[] in, int inPos, int inAvail, CodecContext context);
}
