package o;

import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.internal.jni.NativePageColorOptions;
import com.pspdfkit.internal.jni.NativeProcessorConfiguration;

import java.util.EnumSet;

public final class PageColorizer implements PdfProcessorTask.IconCompatParcelizer
{
    private int pageIndex;
    private int color;
    private PdfProcessorTask task;

    public PageColorizer(
            final PdfProcessorTask task,
            final int pageIndex,
            final int color) {
        this.task = task;
        this.pageIndex = pageIndex;
        this.color = color;
    }

    @Override
    public final NativeProcessorConfiguration IconCompatParcelizer(
            final NativeProcessorConfiguration config) {
        final int pageIndex = this.pageIndex;
        final int color = this.color;

        PdfProcessorTask.AudioAttributesCompatParcelizer(config, pageIndex);

        final EnumSet<NativePageColorOptions> options = EnumSet.of(NativePageColorOptions.STROKING);

        config.adjustPageColors(pageIndex, color, options);

        return config;
    }
}
