/*
 * Converts a record by wrapping its payload in a PayloadResult, ignoring the context.
 */
package o;

public final class PayloadConverter implements RecordConverter {
    @Override
    public final Object convert(SourceRecord record, ConversionContext context) {
        return new PayloadResult(record.payload);
    }
}
