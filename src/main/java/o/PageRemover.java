package o;

import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.internal.jni.NativeProcessorConfiguration;
import com.pspdfkit.internal.jq;

import java.util.Iterator;
import java.util.Set;

public final class PageRemover implements PdfProcessorTask.IconCompatParcelizer
{
    private PdfProcessorTask task;
    private Set pages;

    public PageRemover(PdfProcessorTask task, Set pages) {
        this.task = task;
        this.pages = pages;
    }

    @Override
    public final NativeProcessorConfiguration IconCompatParcelizer(final NativeProcessorConfiguration nativeProcessorConfiguration) {
        final Set pages = this.pages;
        final Iterator iterator = pages.iterator();
        while (iterator.hasNext()) {
            final Integer n = (Integer) iterator.next();
            if (n == null || n < 0 || n >= nativeProcessorConfiguration.getPageCount()) {
                final StringBuilder append = new StringBuilder().append("Page index ");
                final Object value = n;
                final StringBuilder append2 = append.append(value).append(" isn't within existing page ranges!");
                final String s = append2.toString();
                final IllegalArgumentException ex = new IllegalArgumentException(s);
                throw ex;
            }
        }
        nativeProcessorConfiguration.removePages(jq.a(pages));
        return nativeProcessorConfiguration;
    }
}
