/*
 * Holds the error text and optional numeric code from a server error response body.
 * fromErrorResponse parses the JSON with the shared Jackson mapper. When the input is null or
 * cannot be parsed, it falls back to one shared instance whose fields are both null.
 */
package com.prirero.android.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.utils.ObjectMapperFactory;

import java.io.IOException;
import java.io.Serializable;

import common.Logger;

/**
 * Fields are hidden from Jackson, so it reads and writes only through the accessors. The annotated
 * getters rename the properties to "error" and "error_code".
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
public class ServiceErrorInfo implements Serializable {

    private static final long serialVersionUID = 8864845309405215121L;
    /**
     * This same instance is returned for every null or unparseable response, so all such results
     * share one object.
     */
    public static ServiceErrorInfo nullStateObject = new ServiceErrorInfo();

    protected String errorText = null;
    protected Integer errorCode = null;

    /**
     * Create error info object from server response
     * @param errorResponse server response string
     * @return response object
     */
    public static ServiceErrorInfo fromErrorResponse(String errorResponse) {
        if (errorResponse == null) {
            return nullStateObject;
        }

        try {
            return ObjectMapperFactory.getObjectMapper().readValue(errorResponse, ServiceErrorInfo.class);
        } catch (IOException e) {
            Logger.log("Unable to parse server error response", e);
            return nullStateObject;
        }
    }

    @JsonIgnore
    public boolean isErrorCodePresent() {
        // Returns false both for the shared fallback and for a parsed response that has no
        // error_code key.
        return errorCode != null;
    }

    @JsonProperty("error_code")
    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @JsonProperty("error")
    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    @Override
    public String toString() {
        return "ServiceErrorInfo{" +
                "errorText='" + errorText + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }
}
