/*
 * Holds a response body and a set of string headers behind the ResponseHeaders methods. Header
 * names match without regard to case, so "Content-Type" and "content-type" name one entry, and
 * setting either one replaces the other's value.
 */
package o;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class HeaderMap implements ResponseHeaders {
    private byte[] body;
    public TreeMap<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    @Override // o.ResponseHeaders
    public final Iterator<String> getHeaderNames() {
        return Collections.unmodifiableSet(this.headers.keySet()).iterator();
    }

    @Override // o.ResponseHeaders
    public final String getHeader(String name) {
        String value = this.headers.get(name);
        // A missing header reads as an empty string, so callers need hasHeader to tell an absent
        // header from an empty one.
        return value == null ? "" : value;
    }

    @Override // o.ResponseHeaders
    public final byte[] getBody() {
        return this.body;
    }

    @Override // o.ResponseHeaders
    public final void setBody(byte[] body) {
        this.body = body;
    }

    @Override // o.ResponseHeaders
    public final void setHeader(String name, String value) {
        this.headers.put(name, value);
    }

    @Override // o.ResponseHeaders
    public final boolean hasHeader(String name) {
        return this.headers.containsKey(name);
    }
}
