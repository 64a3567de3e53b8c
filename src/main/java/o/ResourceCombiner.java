/*
 * Rebuilds an entry under its source's url, keeping tag and length; a source without a url yields
 * null.
 */
package o;

public final class ResourceCombiner implements Combiner {
    public final Object combine(Object next, Object header) {
        Resource.Entry entry = (Resource.Entry) next;
        Resource.Source source = (Resource.Source) header;
        if (source.url != null) {
            return new Resource.Entry(source.url, entry.tag, entry.length);
        }
        return null;
    }
}
