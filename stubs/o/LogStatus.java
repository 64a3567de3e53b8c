// Stand-in for the status type that o/ViewHost.java takes (library type, not served).
package o;

public interface LogStatus {
}
