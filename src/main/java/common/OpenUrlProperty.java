package common;

import o.EventProperty;

/**
 * Analytics property of an open-URL event: the URL opened.
 */
public final class OpenUrlProperty extends EventProperty {
    public String url;

    public OpenUrlProperty(String url) {
        this.url = url;
    }
}
