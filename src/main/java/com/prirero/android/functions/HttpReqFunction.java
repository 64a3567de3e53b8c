/*
 * Sends a PUT or POST request described by the function parameters and checks only its status
 * code. The parameters are read on the calling thread, while the network call runs in a
 * BackgroundTask that execute starts and does not wait for. Any other method, a status outside
 * 200–399, or an I/O failure ends in onError, which only logs. No result reaches the caller.
 */
package com.prirero.android.functions;

import androidx.fragment.app.Fragment;

import com.prirero.android.api.UrlLoader;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import o.BackgroundTask;
import common.Logger;
import app.AppDependencies;
import common.RequestSpec;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class HttpReqFunction extends PrireRoFunction {
    protected static final String TAG = HttpReqFunction.class.getSimpleName();

    @Override
    public void execute(Fragment fragment) {
        final Map evalParameters = getParameters();
        final String urlString = (String) evalParameters.get("url");
        evalParameters.get("on");

        final String requestBody = (String) evalParameters.get("body");
        final Map headers = (Map) evalParameters.get("headers");

        // The URL and headers are wrapped once here; each branch builds its RequestSpec from this
        // loader's mUrl and mHeaderMap.
        final UrlLoader urlLoader = new UrlLoader(urlString, headers);
        final String method = (String) evalParameters.get("method");
        BackgroundTask task = new BackgroundTask() {
            @Override
            public void doInBackground() throws Exception {
                int responseCode;

                if ("PUT".equalsIgnoreCase(method)) {
                    // A body starting with '@' names a file to upload. Example:
                    // "@/sdcard/doc.json" sends the contents of /sdcard/doc.json.
                    if (requestBody != null && !requestBody.isEmpty() && requestBody.charAt(0) == '@') {
                        File bodyFile = new File(requestBody.substring(1));
                        RequestSpec spec = new RequestSpec(urlLoader.mUrl, urlLoader.mHeaderMap);
                        RequestBody body = RequestBody.create(MediaType.parse("database/couchdb"), bodyFile);
                        Request request = new Request.Builder().url(spec.url).put(body)
                                .headers(spec.headers).build();
                        // try-with-resources closes the response once its code is read.
                        try (Response response = AppDependencies.INSTANCE.getOkHttpClient().newCall(request).execute()) {
                            responseCode = response.code();
                        }
                    } else {
                        // This PUT body uses the platform default charset, while the POST branch
                        // encodes as UTF-8; a null body sends zero bytes.
                        byte[] bytes = requestBody != null ? requestBody.getBytes() : new byte[0];
                        RequestSpec spec = new RequestSpec(urlLoader.mUrl, urlLoader.mHeaderMap);
                        RequestBody body = RequestBody.create(spec.mediaType, bytes);
                        Request request = new Request.Builder().url(spec.url).put(body)
                                .headers(spec.headers).build();
                        try (Response response = AppDependencies.INSTANCE.getOkHttpClient().newCall(request).execute()) {
                            responseCode = response.code();
                        }
                    }
                } else if ("POST".equalsIgnoreCase(method)) {
                    // POST goes through RequestSpec.post; a null body is sent as an empty byte
                    // array.
                    if (requestBody != null) {
                        byte[] body = requestBody.getBytes("UTF-8");
                        try (Response response = new RequestSpec(urlLoader.mUrl, urlLoader.mHeaderMap).post(body)) {
                            responseCode = response.code();
                        }
                    } else {
                        byte[] body = new byte[0];
                        try (Response response = new RequestSpec(urlLoader.mUrl, urlLoader.mHeaderMap).post(body)) {
                            responseCode = response.code();
                        }
                    }
                } else {
                    // The method is matched without regard to case, so "put" and "Post" are
                    // accepted; anything else, including a missing method, is rejected here.
                    String message = "Unimplemented httpreq op: " + evalParameters.get("method");
                    Logger.log(TAG, message);
                    throw new IllegalArgumentException(message);
                }

                // Redirect codes count as success: 302 passes, while 404 or 500 throws and reaches
                // onError.
                if (responseCode < 200 || responseCode >= 400) {
                    throw new IOException("Request failed with code " + responseCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.logError(TAG, "Failed with error", e);
            }
        };

        task.execute();
    }
}
