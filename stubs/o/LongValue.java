// Stand-in for the AutoValue-style base of o/LogResponse.java (datatransport-cct's LogResponse,
// served as transport-backend-cct 3.3.0, but its getter is getNextRequestWaitMillis, not the tree's getValue): a long value.
package o;

abstract class LongValue {
    public abstract long getValue();
}
