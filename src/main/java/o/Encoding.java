/*
 * Value type wrapping a required encoding name and compared by that name; of is a shorthand for
 * the constructor.
 */
package o;

public final class Encoding {
    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public Encoding(String name) {
        if (name != null) {
            this.name = name;
            return;
        }
        // A null name fails here, so equals and hashCode can use name without checks.
        throw new NullPointerException("name is null");
    }

    public final String name;

    @Override
    public final int hashCode() {
        // Equal names still give equal hashes after the XOR with the constant.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Encoding) {
            return this.name.equals(((Encoding) obj).name);
        }
        return false;
    }

    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
