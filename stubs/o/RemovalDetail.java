// Stand-in for the detail type that o/RemovalInfo.java holds (library type, not served).
package o;

public interface RemovalDetail {
}
