/*
 * Concurrent queue of log lines that keeps a running character total and can stream its contents
 * into a Writer through a reusable char array. Writing does not empty it; the caller calls clear
 * afterwards.
 */
package unnamed;

import java.io.Writer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class LogBuffer implements Iterable<String> {

    private ConcurrentLinkedQueue<String> queue = null;
    private AtomicInteger charCount = null;

    public LogBuffer() {
        queue = new ConcurrentLinkedQueue<String>();
        charCount = new AtomicInteger(0);
    }

    public int append(String line) {
        final int len = line.length();
        queue.add(line);
        // Returns the total after adding, counted in chars, not bytes.
        return charCount.addAndGet(len);
    }

    public void writeTo(Writer writer, char[] fillChars) {
        // A null writer or an empty array writes nothing.
        if (writer == null || fillChars == null || fillChars.length == 0) {
            return;
        }

        try {
            final int chunkSize = fillChars.length;

            int charsCopied = 0;
            int left, available, charsWillBeCopied;
            left = chunkSize;

            // Fills the array across line boundaries and writes it each time it is full. With a
            // 4-char array, lines "abc" and "defgh" are written as "abcd" then "efgh", which
            // leaves nothing for the tail write.
            for (String src : this) {
                available = src.length();
                int offset = 0;
                while (available > 0) {
                    charsWillBeCopied = left > available ? available : left;
                    src.getChars(offset, offset + charsWillBeCopied, fillChars, charsCopied);
                    left -= charsWillBeCopied;
                    charsCopied += charsWillBeCopied;
                    available -= charsWillBeCopied;
                    offset += charsWillBeCopied;

                    if (left == 0) {
                        writer.write(fillChars, 0, chunkSize);
                        // reset chunk
                        charsCopied = 0;
                        left = chunkSize;
                    }
                }
            }

            if (charsCopied > 0) {
                writer.write(fillChars, 0, charsCopied);
            }
            writer.flush();
        } catch (Exception e) {
            // Errors are printed and not rethrown, so callers cannot tell that a write was
            // partial.
            e.printStackTrace();
        }
    }

    public int getCharCount() {
        return charCount.get();
    }

    public void clear() {
        queue.clear();
        charCount.set(0);
    }

    @Override
    public Iterator<String> iterator() {
        return queue.iterator();
    }

}
