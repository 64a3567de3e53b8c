/*
 * Long-valued response holding the wait time before the next request; equality compares against
 * any LongValue by value.
 */
package o;

final class LogResponse extends LongValue {
    private final long nextRequestWaitMillis;

    LogResponse(long idx) {
        this.nextRequestWaitMillis = idx;
    }

    public final long getValue() {
        return this.nextRequestWaitMillis;
    }

    public final String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LongValue)) {
            return false;
        }
        // Compares through getValue, so a different LongValue subclass with the same number counts
        // as equal.
        if (this.nextRequestWaitMillis != ((LongValue) object).getValue()) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long value = this.nextRequestWaitMillis;
        // Folds the 64-bit value into 32 bits as Long.hashCode does, then XORs a constant.
        return 1000003 ^ ((int) (value ^ (value >>> 32)));
    }
}
