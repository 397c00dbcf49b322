/*
 * Holds the ZIP end-of-central-directory signature and two wrappers that convert 32-bit and 16-bit
 * numbers to and from little-endian bytes. ZipLong and ZipShort compare and hash by their value,
 * so equal numbers act as equal keys.
 */
package unnamed;

public class ZipConstants {
 
    /**
     * Serialized by getBytes as {0x50, 0x4B, 0x05, 0x06}.
     */
    protected static final ZipLong endOfCentralDirSignature = new ZipLong(0x06054B50);
 
    public final static class ZipLong implements Cloneable {
        private long value;
 
        public ZipLong(final long value) {
            this.value = value;
        }
 
        public boolean equals(final Object o) {
            if ((o == null) || !(o instanceof ZipLong)) {
                return false;
            }
            return value == ((ZipLong) o).getValue();
        }
 
        /**
         * Lowest byte first, and bits above 32 are dropped. The top-byte mask is a long literal,
         * so it is not sign-extended to 0xFFFFFFFFFF000000.
         */
        public byte[] getBytes() {
            final byte[] result = new byte[4];
            result[0] = (byte) ((value & 0xFF));
            result[1] = (byte) ((value & 0xFF00) >> 8);
            result[2] = (byte) ((value & 0xFF0000) >> 16);
            result[3] = (byte) ((value & 0xFF000000l) >> 24);
            return result;
        }
 
        public long getValue() {
            return value;
        }
 
        public int hashCode() {
            // Truncates to int, so values differing only above bit 31 collide.
            return (int)value;
        }
    }

    public final static class ZipShort implements Cloneable {
        private int value;
    
        public ZipShort(final byte[] in) {
            this(in, 0);
        }
    
        /**
         * Create instance from the data in a two byte
         * array starting at position
         *
         * @param buffer
         *            The buffer from which data is to be read.
         * @param offset
         *            The offset within the buffer from which to read.
         */
        public ZipShort(final byte[] buffer, final int offset) {
            // buffer[offset] is the low byte and buffer[offset + 1] the high byte. The masks undo
            // Java's signed bytes: {0x34, 0x12} gives 0x1234, and {0xFF, 0xFF} gives 65535 rather
            // than -1. offset + 1 must be inside the buffer.
            value = (buffer[offset + 1] << 8) & 0xFF00;
            value += (buffer[offset] & 0xFF);
        }
    
        /**
         * Stored as is, but getBytes keeps only the low 16 bits. For example, 0x12345 serializes
         * as 0x2345.
         */
        public ZipShort(final int value) {
            this.value = value;
        }
    
        public boolean equals(final Object o) {
            if ((o == null) || !(o instanceof ZipShort)) {
                return false;
            }
            return value == ((ZipShort) o).getValue();
        }
    
        public byte[] getBytes() {
            final byte[] buf = new byte[2];
            // Low byte first, matching the order the byte-array constructor reads.
            buf[0] = (byte) (value & 0xFF);
            buf[1] = (byte) ((value & 0xFF00) >> 8);
            return buf;
        }
    
        public int getValue() {
            return value;
        }
    
        public int hashCode() {
            return value;
        }
    }
}
