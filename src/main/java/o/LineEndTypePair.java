package o;

/**
 * An immutable pair: a key and a value (a function parameter), or the first and second of two
 * line ends or points.
 */
public class LineEndTypePair<F, S> {
    public final F first;
    public final S second;
    public final F key;
    public final S value;

    public LineEndTypePair(F first, S second) {
        this.first = first;
        this.second = second;
        this.key = first;
        this.value = second;
    }
}
