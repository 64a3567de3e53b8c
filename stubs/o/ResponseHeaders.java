/*
 * Stand-in for the handshake-data interface of the WebSocket library copied into the tree (the
 * contract o.HeaderMap implements; served as org.java-websocket:Java-WebSocket:1.5.7, but under
 * other member names: iterateHttpFields, getFieldValue, put, getContent): header names, values and body.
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
