// Stand-in for the key/value pair that app/KeyValueParser.java fills (Markwon html's CSS property;
// markwon-html 4.6.2 is served, but its CssProperty has a package-private constructor and private fields).
package app;

public final class KeyValuePair {
    public String key = "";
    public String value = "";
}
