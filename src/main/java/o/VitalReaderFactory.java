/*
 * Builds a VitalReader from the context's input, without using the options.
 */
package o;

public final class VitalReaderFactory implements ReaderFactory
{
    @Override
    public final Object create(final ReaderContext context, final ReaderOptions options) {
        return new VitalReader(context.input);
    }
}
