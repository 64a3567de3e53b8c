/*
 * Sends JSON requests to one fixed URL through the shared client from HttpClients. Each instance
 * holds the URL, a JSON media type and headers built once at construction. Payloads are serialized
 * with the shared object mapper and posted, while GET requests get query parameters through
 * UrlBuilder. Every public constructor passes through prepareClient, so HttpClients.prepare runs
 * before any field is set. All calls except enqueueGet block and return the Response, which the
 * caller must close as OkHttp requires.
 */
package app;

import com.prirero.android.utils.ObjectMapperFactory;
import o.UrlBuilder;

import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.charset.CharacterCodingException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class JsonHttpClient {
    public MediaType jsonMediaType;

    public String url;

    public Headers headers;

    /**
     * Only this constructor sets fields. A null or empty map gives JSON Accept and Content-Type
     * headers; a non-empty map replaces them entirely, so callers wanting JSON headers plus extras
     * must include both.
     */
    private JsonHttpClient(String url, Map<String, String> map, char c) {
        this.jsonMediaType = MediaType.parse("application/json; charset=utf-8");
        this.url = url;
        Headers.Builder builder = new Headers.Builder();
        if (map == null || map.isEmpty()) {
            builder.add("Accept", "application/json");
            builder.add("Content-Type", "application/json");
        } else {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        this.headers = builder.build();
    }

    public JsonHttpClient(String url, Map<String, String> map) {
        // The byte cast picks the overload that runs prepareClient.
        this(url, map, (byte) 0);
    }

    private JsonHttpClient(String url, Map<String, String> map, byte b) {
        // The byte argument only selects this overload and is unused.
        this(url, map, prepareClient());
    }

    // Prepares the shared HTTP client before any field of this instance is set up.
    private static char prepareClient() {
        HttpClients.prepare();
        // The returned char only selects the field-setting constructor; its value is ignored.
        return '\0';
    }

    public JsonHttpClient(String url) {
        this(url, null);
    }

    /**
     * Builds the POST without sending it; pass the result to execute to run it.
     */
    public final Request buildRequest(Object payload) throws IOException {
        byte[] writeValueAsBytes = ObjectMapperFactory.getMapper().writeValueAsBytes(payload);
        return new Request.Builder().url(this.url).post(RequestBody.create(this.jsonMediaType, writeValueAsBytes)).headers(this.headers).build();
    }

    public static Response execute(Request request) throws IOException {
        return HttpClients.getClient().newCall(request).execute();
    }

    public final Response post(Object payload) throws IOException {
        return postBytes(ObjectMapperFactory.getMapper().writeValueAsBytes(payload));
    }

    /**
     * The map is turned into query parameters on the URL by UrlBuilder.
     */
    public final Response post(Object payload, Map<String, String> map) throws IOException {
        byte[] writeValueAsBytes = ObjectMapperFactory.getMapper().writeValueAsBytes(payload);
        return HttpClients.getClient().newCall(new Request.Builder().url(UrlBuilder.build(this.url, map)).post(RequestBody.create(this.jsonMediaType, writeValueAsBytes)).headers(this.headers).build()).execute();
    }

    public final Response postBytes(byte[] bytes) throws IOException {
        return HttpClients.getClient().newCall(new Request.Builder().url(this.url).post(RequestBody.create(this.jsonMediaType, bytes)).headers(this.headers).build()).execute();
    }

    /**
     * Runs asynchronously; the outcome reaches the callback on OkHttp's dispatcher thread rather
     * than the caller's.
     */
    public final void enqueueGet(Map<String, String> map, Callback callback) throws MalformedURLException, CharacterCodingException {
        HttpClients.getClient().newCall(new Request.Builder().url(UrlBuilder.build(this.url, map)).get().headers(this.headers).build()).enqueue(callback);
    }

    public final Response get() throws IOException {
        return HttpClients.getClient().newCall(new Request.Builder().url(UrlBuilder.build(this.url, (Map) null)).get().headers(this.headers).build()).execute();
    }
}
