/*
 * Sends an email activation request in the background. The email and page arguments are combined
 * with the device language, branding and scheme into a JSON body and posted to the email
 * activation endpoint. A good reply is parsed into a DsEmailActivationResponse. Any other outcome
 * becomes a BackEndException with a numeric code and a message key, and transport failures,
 * missing responses, service error codes and bare HTTP statuses each map to their own codes.
 */
package app;

import com.prirero.android.activation.data.DsEmailActivationResponse;
import com.prirero.android.dto.ServiceErrorInfo;
import com.prirero.android.models.ActivationInfo;
import com.prirero.android.tasks.BackEndTask;
import com.prirero.android.utils.ObjectMapperFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import common.DeviceInfo;
import common.Logger;

public class EmailActivationTask extends BackEndTask {

    @Override // com.prirero.android.tasks.BackEndTask
    public Object doInBackground(Object[] objArr) throws Exception {
        return performRequest(objArr);
    }

    private DsEmailActivationResponse performRequest(Object... params) throws Exception {
        // Expects at least two arguments. A null email is sent as an empty string, and the second
        // argument goes into the body unchanged as the page.
        String email = params[0] == null ? "" : params[0].toString();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("email", email);
        bodyMap.put("language", DeviceInfo.getLanguageCode());
        bodyMap.put("branding", App.getInstance().branding());
        bodyMap.put("scheme", App.getInstance().scheme());
        bodyMap.put("page", params[1]);
        Response response;
        try {
            response = new JsonHttpClient(ActivationEndpoints.getEmailActivationEndpoint()).postBytes(ObjectMapperFactory.getMapper().writeValueAsBytes(bodyMap));
        } catch (IOException exception) {
            // A network failure while posting surfaces as a connectivity problem rather than as a
            // generic activation error.
            throw new BackEndTask.BackEndException("instantiation.activation_connectivity_problem", exception);
        }
        return handleResponse(response);
    }

    private static DsEmailActivationResponse handleResponse(Response response) throws BackEndTask.BackEndException {
        if (response != null && response.isSuccessful()) {
            return parseResponse(response);
        }
        if (response == null) {
            // A missing response is reported as code 1132, the same code an unlisted HTTP status
            // gets.
            throw new BackEndTask.BackEndException(1132, "instantiation.activation_assistance");
        }
        Logger.error("Error from DS. Status code: " + response.code() + ", status : " + response.message());
        String bodyStr = null;
        try {
            // If the body cannot be read, bodyStr stays null and that null is still passed to
            // fromErrorResponse.
            bodyStr = response.body().string();
        } catch (IOException e) {
            Logger.logError("Unable to get response string", e);
        }
        ServiceErrorInfo errorInfo = ServiceErrorInfo.fromErrorResponse(bodyStr);
        Number errorCode = errorInfo.getErrorCode();
        // Service error codes take precedence over the HTTP status code
        if (errorCode != null) {
            Logger.error("Error from DS. 'error_code' = " + errorCode + ", text = " + errorInfo.getErrorText());
            // Only service codes 1702, 1707 and 2002 get specific messages. Code 2002 is reported
            // as 1134, the same code as an HTTP 404, and any other service code passes through
            // unchanged with the generic assistance message.
            switch (errorCode.intValue()) {
                case 1702:
                    throw new BackEndTask.BackEndException(1702, "account.email.token_failed");
                case 1707:
                    throw new BackEndTask.BackEndException(1707, "account.email.unknown_email");
                case 2002:
                    throw new BackEndTask.BackEndException(1134, "instantiation.email_not_found");
                default:
                    throw new BackEndTask.BackEndException(errorCode.intValue(), "instantiation.activation_assistance");
            }
        } else {
            // Without a service code, the HTTP status decides. Status 400 gives 1135 and 404 gives
            // 1134, both meaning the email was not found, while 500, 502 and 504 give 1131, 1133
            // and 1130. Any other status, for example 503, falls to the default and gives 1132.
            int responseCode = response.code();
            if (responseCode == 400) {
                throw new BackEndTask.BackEndException(1135, "instantiation.email_not_found");
            } else if (responseCode != 404) {
                switch (responseCode) {
                    case 500:
                        throw new BackEndTask.BackEndException(1131, "instantiation.activation_assistance");
                    case 501:
                    default:
                        throw new BackEndTask.BackEndException(1132, "instantiation.activation_assistance");
                    case 502:
                        throw new BackEndTask.BackEndException(1133, "instantiation.activation_assistance");
                    case 504:
                        throw new BackEndTask.BackEndException(1130, "instantiation.activation_assistance");
                }
            } else {
                throw new BackEndTask.BackEndException(1134, "instantiation.email_not_found");
            }
        }
    }

    private static DsEmailActivationResponse parseResponse(Response response) {
        try {
            // A body that cannot be read or mapped does not fail the task. It yields a response
            // with blank strings, a false flag and no fields, so callers must check the contents.
            return ObjectMapperFactory.getMapper().readValue(response.body().bytes(), DsEmailActivationResponse.class);
        } catch (IOException e) {
            Logger.error(e);
            return new DsEmailActivationResponse("", "", false, new HashMap<String, ActivationInfo.Field>());
        }
    }
}
