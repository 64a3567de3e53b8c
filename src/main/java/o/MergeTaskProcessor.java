/*
 * Adds a page-merge step to a native processor configuration. It holds the values given at
 * construction and applies them each time the callback runs. The static PdfProcessorTask step runs
 * first for the stored document index, then the source page is merged with its position, transform
 * and blend mode.
 */
package o;

import com.pspdfkit.annotations.BlendMode;
import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.internal.jni.NativeBlendMode;
import com.pspdfkit.internal.jni.NativeItemZPosition;
import com.pspdfkit.internal.jni.NativeProcessorConfiguration;

public final class MergeTaskProcessor implements PdfProcessorTask.IconCompatParcelizer {
    private BlendMode blendMode;
    private int documentIndex;
    private PageMergeSource mergeConfig;
    private PdfProcessorTask task;

    public MergeTaskProcessor(PdfProcessorTask pdfProcessorTask, int i, PageMergeSource mergeSource, BlendMode blendMode2) {
        this.task = pdfProcessorTask;
        this.documentIndex = i;
        this.mergeConfig = mergeSource;
        this.blendMode = blendMode2;
    }

    @Override // com.pspdfkit.document.processor.PdfProcessorTask.IconCompatParcelizer
    public final NativeProcessorConfiguration IconCompatParcelizer(NativeProcessorConfiguration nativeProcessorConfiguration) {
        int i = this.documentIndex;
        PageMergeSource mergeSource = this.mergeConfig;
        BlendMode blendMode2 = this.blendMode;
        PdfProcessorTask.AudioAttributesCompatParcelizer(nativeProcessorConfiguration, i);
        // Position and blend mode are converted to native enums by ordinal, so each Java enum must
        // list its constants in the same order as its native counterpart. For example, the third
        // BlendMode constant becomes the third NativeBlendMode constant, and a native enum with
        // fewer constants makes the array index throw.
        nativeProcessorConfiguration.mergeAutoRotatedContentFromDataDescriptor(i, mergeSource.read(), mergeSource.sourcePageIndex, NativeItemZPosition.values()[mergeSource.pagePosition.ordinal()], mergeSource.transform, NativeBlendMode.values()[blendMode2.ordinal()]);
        // Returns the same configuration object it was given, now mutated, rather than a copy.
        return nativeProcessorConfiguration;
    }
}
