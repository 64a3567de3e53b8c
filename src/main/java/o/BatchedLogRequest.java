/*
 * Wraps a list of cct LogRequest objects as a BatchedLogRequest, storing the given list without
 * copying it. Equality and hashing depend only on that list.
 */
package o;

import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.List;

/**
 * Batch of log requests.
 */
public final class BatchedLogRequest extends com.google.android.datatransport.cct.internal.BatchedLogRequest {
    private final List<LogRequest> logRequests;

    public BatchedLogRequest(List<LogRequest> logRequests) {
        // The list is not checked for null, yet equals, hashCode and toString all read it, so
        // callers are expected to pass a non-null list.
        this.logRequests = logRequests;
    }

    @Override
    public final List<LogRequest> getLogRequests() {
        return logRequests;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("BatchedLogRequest{logRequests=").append(logRequests)
                .append("}").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Only the request lists are compared, so any cct BatchedLogRequest with an equal list
        // is equal, not just this class.
        if (other instanceof com.google.android.datatransport.cct.internal.BatchedLogRequest) {
            com.google.android.datatransport.cct.internal.BatchedLogRequest that =
                    (com.google.android.datatransport.cct.internal.BatchedLogRequest) other;
            // Works against any cct BatchedLogRequest through its getter, so the comparison is
            // symmetric with other implementations that also compare only their lists.
            return logRequests.equals(that.getLogRequests());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived only from the list's hash, so any two objects that are equal here also share a
        // hash code.
        return logRequests.hashCode() ^ 0xf4243;
    }
}
