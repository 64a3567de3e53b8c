/*
 * Holds nine values, each set once in the constructor and exposed as a public final field. All are
 * Strings except iconUrl, a RemovalDetail, and url, an int.
 */
package o;

public final class RemovalInfo {
    public final String count;
    public final String hint;
    public final RemovalDetail iconUrl;
    public final String label;
    public final String name;
    public final String path;
    public final String removeDuration;
    public final String tag;
    public final int url;

    /**
     * The parameter order differs from the field order, with hint before count, so callers must
     * pass arguments in this sequence.
     */
    public RemovalInfo(String hint, String count, String path, String name, RemovalDetail iconUrl, String removeDuration, String tag, String label, int url) {
        this.hint = hint;
        this.count = count;
        this.path = path;
        this.name = name;
        this.iconUrl = iconUrl;
        this.removeDuration = removeDuration;
        this.tag = tag;
        this.label = label;
        this.url = url;
    }
}
