package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream and adds the number of bytes each read returns to count while counting is true.
 * Only the constructor sets counting.
 */
public class CountingStream {
    private InputStream stream;
    private boolean counting;
    private int count;

    public CountingStream(InputStream stream) {
        this.stream = stream;
        counting = true;
        count = 0;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int readCount = stream.read(buffer, offset, length);
        if (counting && readCount > 0) {
            count += readCount;
        }
        return readCount;
    }

    public int getCount() {
        return count;
    }

    public void close() throws IOException {
        stream.close();
    }
}
