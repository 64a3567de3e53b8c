package com.prirero.android.functions;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.prirero.android.utils.ObjectMapperFactory;
import com.prirero.android.utils.RenderValues;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.Logger;
import o.BackgroundTask;
import o.FunctionFactory;
import app.App;
import app.AppDependencies;
import common.TemplateRenderer;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Handles function for updating a remote document and uploading an attachment to it
 */
public class SaveAttachFunction extends PrireRoFunction {

    protected final static App mApp = App.getInstance();

    protected static final String TAG = SaveAttachFunction.class.getSimpleName();

    @Override
    public void execute(Fragment frg) {
        final Fragment fragment = frg;
        Logger.log("[Couch removal] - execute");
        final RenderValues renderValues = new RenderValues();
        final Map<String, Object> parameters = getParameters();
        final String url = TemplateRenderer.render((String)parameters.get("url"), renderValues);
        final Map<String, String> headers = (Map<String, String>)parameters.get("headers"),
                body = (Map<String, String>)parameters.get("body");
        final Map<String, String> attach = (Map<String, String>)parameters.get("attach");
        final List<Map<String, String>> events = (List<Map<String, String>>)parameters.get("");

        new BackgroundTask(){
            @Override
            public void doInBackground() throws Exception {
                ObjectMapper mapper = ObjectMapperFactory.create();
                OkHttpClient client = AppDependencies.INSTANCE.getOkHttpClient();
                Map<String, String> usedHeaders = new HashMap<>();
                Headers.Builder headersBuilder = new Headers.Builder();
                // Get document at remote url
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        String key = TemplateRenderer.render(entry.getKey(), renderValues),
                                value = TemplateRenderer.render(entry.getValue(), renderValues);
                        usedHeaders.put(key, value);
                        headersBuilder.add(key, value);
                    }
                }

                URL remoteUrl = new URL(url);
                headersBuilder.add("Content-Type", "application/json");
                Response response = client.newCall(new Request.Builder()
                        .url(remoteUrl)
                        .headers(headersBuilder.build())
                        .get()
                        .build())
                        .execute();
                String urlRead = response.body().string();

                int statusCode = response.code();
                Map<String, Object> remoteHeaders = new HashMap<>();
                for (String name : response.headers().names()) {
                    remoteHeaders.put(name, response.header(name));
                }
                renderValues.put("status_code", statusCode);
                renderValues.put("localized_status_code", response.message());
                renderValues.put("headers", remoteHeaders);
                renderValues.put("body", urlRead);

                Map<String, String> newBody;
                if (statusCode >= 200 && statusCode < 400) {
                    newBody = mapper.readValue(urlRead, Map.class);
                } else {
                    renderValues.put("error", urlRead);
                    newBody = new HashMap<>();
                }

                // merge body values into the document
                if (body != null) {
                    for (Map.Entry<String, String> entry : body.entrySet()) {
                        newBody.put(TemplateRenderer.render(entry.getKey(), renderValues),
                                TemplateRenderer.render(entry.getValue(), renderValues));
                    }
                }

                // Send document update request, determine if we can continue
                String newBodyStr = mapper.writeValueAsString(newBody);
                response =  client.newCall(new Request.Builder()
                            .url(url)
                            .headers(headersBuilder.build())
                            .put(RequestBody.create(
                                    MediaType.parse("application/json"),
                                    newBodyStr))
                            .build())
                        .execute();
                statusCode = response.code();
                if (statusCode < 200 || statusCode >= 400) {
                    throw new Exception("Failed to PUT doc: " + statusCode + ", remote url: " + remoteUrl);
                }

                // Check the reply of the document update
                Map<String, Object> responseBody = mapper.readValue(response.body().byteStream(), Map.class);
                boolean status = (Boolean)responseBody.get("");
                if (!status) throw new Exception("Server replied non-ok status");
                String replyValue = (String) responseBody.get("");

                //Send attach update
                String attachRemoteUrl = url + "/" + attach.get("name") + "" + replyValue;
                String filepath = attach.get("filepath");
                response = client.newCall(new Request.Builder()
                        .url(attachRemoteUrl)
                        .headers(headersBuilder.build())
                        .put(RequestBody.create(
                                MediaType.parse("image/jpeg"),
                                new File(filepath)))
                        .build())
                        .execute();
                statusCode = response.code();
                if (statusCode < 200 || statusCode >= 400) {
                    throw new Exception("Failed to PUT attachment: " + statusCode + ", remote url: " + attachRemoteUrl);
                }
            }

            @Override
            public void onError(Throwable error) {
                Logger.logException(TAG, "Unable to save attachment", error);
                renderValues.put("error", error.getMessage());
                executeEvents("failure");
            }

            @Override
            public void onSuccess() {
                executeEvents("success");
            }

            protected void executeEvents(String trigger) {
                for (Map<String, String> event : events) {
                    String type = event.get("event");
                    if (type != null && type.equalsIgnoreCase(trigger)) {
                        FunctionFactory.createFunction(
                                TemplateRenderer.render(event.get("target"), renderValues))
                                .build().execute(fragment);
                    }
                }
            }
        }.execute(new Void[0]);
    }


}
