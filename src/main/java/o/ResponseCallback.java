/*
 * Passes an OkHttp call's outcome to a mail result listener. Only HTTP status 200 counts as
 * success; any other status, such as 204, reports onError with null. A transport failure reports
 * onError with its IOException.
 */
package o;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback that reports the result of a mail request.
 */
public final class ResponseCallback implements Callback {
    private MailRequestContract.ResultListener listener;

    public ResponseCallback(MailRequestContract.ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        listener.onError(e);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.code() == 200) {
                listener.onSuccess();
            } else {
                listener.onError(null);
            }
        } finally {
            // Closing in finally releases the response body on both paths, even when the listener
            // throws.
            response.close();
        }
    }
}
