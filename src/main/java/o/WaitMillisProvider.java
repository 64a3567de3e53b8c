/*
 * Supplies a wait duration in milliseconds through getWaitMillis.
 */
package o;

public interface WaitMillisProvider {
    long getWaitMillis();
}
