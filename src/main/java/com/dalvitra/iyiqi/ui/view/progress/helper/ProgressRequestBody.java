package com.dalvitra.iyiqi.ui.view.progress.helper;

import com.dalvitra.iyiqi.ui.view.progress.listener.impl.ProgressListenerAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Request body that reports to a listener how many bytes of the wrapped body have been written.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressListenerAdapter listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListenerAdapter listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long contentLength = contentLength();
        final long[] bytesWritten = {0};
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten[0] += byteCount;
                listener.onRequestProgress(bytesWritten[0], contentLength, false);
            }
        });
        requestBody.writeTo(countingSink);
        countingSink.flush();
        listener.onRequestProgress(bytesWritten[0], contentLength, true);
    }
}
