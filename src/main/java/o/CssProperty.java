/*
 * Holds one key and value pair as public strings, with a toString that quotes both.
 */
package o;

public final class CssProperty {
    public String key;
    public String value;

    /**
     * Package-private, so only code in package o creates instances.
     */
    CssProperty() {
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CssProperty{key='");
        sb.append(this.key);
        sb.append('\'');
        sb.append(", value='");
        sb.append(this.value);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
