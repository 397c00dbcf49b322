package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * 带进度的RequestBody
 *
 */
public class ProgressRequestBody extends okhttp3.RequestBody
{
    /**
     * Content type and length come from the wrapped body. Only the written bytes pass through a
     * ProgressSink.
     */
    private final okhttp3.RequestBody delegate;
    final ProgressListener listener;
    private BufferedSink sink;

    public ProgressRequestBody(okhttp3.RequestBody delegate, ProgressListener listener)
    {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType()
    {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException
    {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException
    {
        // Each writeTo builds its progress sink on the sink it is given: a retried request writes
        // the body again to a new one.
        this.sink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(this.sink);
        // Flushing pushes the buffered tail through ProgressSink. Without it the last bytes would
        // not be reported.
        this.sink.flush();
    }

    private Sink wrapSink(Sink sink)
    {
        return new ProgressSink(this, sink);
    }
}
