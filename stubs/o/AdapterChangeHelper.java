// Stand-in for RecyclerView's package-private AdapterHelper, whose UpdateOp o/OpacityHolder.java
// pools; the served recyclerview does not expose it.
package o;

final class AdapterChangeHelper {
    static final class UpdateOp {
    }
}
