// Stand-in for the key/value pair that app/KeyValueParser.java fills (Markwon html's CSS property;
// markwon-html is not served).
package app;

public final class KeyValuePair {
    public String key = "";
    public String value = "";
}
