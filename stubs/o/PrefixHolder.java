// Stand-in for the obfuscator runtime's cache of o/StringKeys.java's decoded prefix (defined nowhere; the
// protected build supplies it from hidden code). It holds nothing; nothing is decoded into it.
package o;

public final class PrefixHolder {
    public static String value;

    private PrefixHolder() {
    }
}
