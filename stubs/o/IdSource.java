// Stand-in for the base interface of o/StableIdProvider.java (library type, not served).
package o;

public interface IdSource {
}
