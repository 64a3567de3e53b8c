// Stand-in for datatransport-cct's BatchedLogRequest base (not served), extended by
// o/BatchedLogRequest.java.
package o;

import java.util.List;

public abstract class AbstractBatchedLogRequest {
    public abstract List<LogRequest> getLogRequests();
}
