/*
 * Holds the target URL and header map for a request, and initialises ObjectMapperFactory when an
 * instance is built; HttpException is an IOException subtype that adds no members.
 */
package com.prirero.android.api;

import com.prirero.android.utils.ObjectMapperFactory;

import java.io.IOException;
import java.util.Map;

public class UrlLoader {
    public static class HttpException extends IOException {

        private static final long serialVersionUID = -8862813792689834325L;

    }

    public String mUrl;
    public Map<String, String> mHeaderMap;

    public UrlLoader(String url, Map<String, String> headerMap) {
        ObjectMapperFactory.init();
        mUrl = url;
        mHeaderMap = headerMap;
    }

}
