// Stand-in for datatransport-cct's LogRequest (not served), listed by o/BatchedLogRequest.java.
package o;

public interface LogRequest {
}
