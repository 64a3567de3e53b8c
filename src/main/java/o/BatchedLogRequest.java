package o;

import java.util.List;

/**
 * Batch of log requests.
 */
public final class BatchedLogRequest extends AbstractBatchedLogRequest {
    private final List<LogRequest> logRequests;

    public BatchedLogRequest(List<LogRequest> logRequests) {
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
        // Only the request lists are compared, so any AbstractBatchedLogRequest with an equal list
        // is equal, not just this class.
        if (other instanceof AbstractBatchedLogRequest) {
            AbstractBatchedLogRequest that = (AbstractBatchedLogRequest) other;
            return logRequests.equals(that.getLogRequests());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant XOR keeps the hash derived only from the list, matching equals.
        return logRequests.hashCode() ^ 0xf4243;
    }
}
