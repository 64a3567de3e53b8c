/*
 * Pairs a character-sequence label with a sanitizeMetrics value.
 */
package o;

public interface LabeledData {
    CharSequence getLabel();

    sanitizeMetrics getData();
}
