/*
 * Glide fetcher that loads a GlideUrl over OkHttp and delivers the response body as an
 * InputStream. loadData copies the URL and headers into a request, keeps the callback and enqueues
 * the call. OkHttp then calls onResponse or onFailure, which report to that callback. cleanup
 * closes what onResponse opened and drops the callback. cancel may run from another thread and
 * only stops the current call.
 */
package o;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public final class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    private final Call.Factory callFactory;
    private final GlideUrl glideUrl;
    private InputStream stream;
    private ResponseBody responseBody;
    private DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Volatile because cancel can run on a different thread from the one that set the call in
     * loadData.
     */
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl glideUrl) {
        this.callFactory = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public final void loadData(com.bumptech.glide.Priority priority,
                                       final DataFetcher.DataCallback<? super InputStream> callback) {
        final Request.Builder request = new Request.Builder().url(glideUrl.toStringUrl());
        // Copies every header from the GlideUrl onto the request. addHeader appends, so repeated
        // names are not replaced.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            final String key = headerEntry.getKey();
            request.addHeader(key, headerEntry.getValue());
        }
        final Request request1 = request.build();
        // Set before enqueue, so the asynchronous onResponse or onFailure always finds the
        // callback.
        this.callback = callback;

        call = callFactory.newCall(request1);
        call.enqueue(this);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The body is kept even for failed responses, so cleanup can close it later.
        responseBody = response.body();
        if (response.isSuccessful()) {
            if (responseBody == null) {
                throw new NullPointerException("Argument must not be null");
            }
            long contentLength = responseBody.contentLength();
            // Wraps the byte stream with the reported content length. OkHttp reports -1 when the
            // length is unknown.
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // Any non-2xx status becomes an HttpException that carries the status message and
            // code.
            callback.onLoadFailed(new com.bumptech.glide.load.HttpException(response.message(), response.code()));
        }
    }

    @Override
    public final void cleanup() {
        // Closes the stream first and ignores its IOException, so the body is still closed
        // afterwards.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        // Drops the callback so the fetcher no longer holds the requester.
        callback = null;
    }

    @Override
    public final void cancel() {
        // Reads the volatile field once, so the null check and the cancel act on the same call.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.REMOTE;
    }
}
