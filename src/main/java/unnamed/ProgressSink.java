/*
 * Forwards bytes to the real sink. After each write it reports the running byte total and the body
 * length to the owner's listener.
 */
package unnamed;

import java.io.IOException;

class ProgressSink extends okio.ForwardingSink
{
    final ProgressRequestBody owner;
    long bytesWritten = 0;
    long contentLength = 0;

    ProgressSink(ProgressRequestBody owner, okio.Sink sink)
    {
        super(sink);
        this.owner = owner;
    }

    @Override
    public void write(okio.Buffer source, long byteCount) throws IOException
    {
        super.write(source, byteCount);
        // Asks the owner for the length on the first write, and keeps asking while the answer is
        // 0.
        if(contentLength == 0)
        {
            contentLength = owner.contentLength();
        }
        bytesWritten += byteCount;
        owner.listener.onProgress(bytesWritten, contentLength);
    }
}
