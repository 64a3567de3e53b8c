// Stand-in for the interface of o/VersionChecks.java (library type, not served).
package o;

public interface CompatChecks {
}
