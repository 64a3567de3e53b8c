/*
 * Stand-in for the handshake-data interface of the WebSocket library copied into the tree (the
 * contract o.HeaderMap implements; the library is not served): header names, values and body.
 */
package o;

import java.util.Iterator;

public interface ResponseHeaders {
    Iterator<String> getHeaderNames();

    String getHeader(String name);

    byte[] getBody();

    void setBody(byte[] body);

    void setHeader(String name, String value);

    boolean hasHeader(String name);
}
