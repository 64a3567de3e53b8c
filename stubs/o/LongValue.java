// Stand-in for the AutoValue-style base of o/LogResponse.java (datatransport-cct's LogResponse,
// not served): a long value.
package o;

abstract class LongValue {
    public abstract long getValue();
}
