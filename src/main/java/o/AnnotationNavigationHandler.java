package o;

import com.pspdfkit.internal.ik;
import com.pspdfkit.ui.PdfFragment;

public final class AnnotationNavigationHandler
        implements IntervalTransform.ActionHandler, IntervalTransform.AnnotationHandler {
    private final PdfFragment pdfFragment;

    public AnnotationNavigationHandler(PdfFragment pdfFragment) {
        ik.a(pdfFragment, "fragment");
        this.pdfFragment = pdfFragment;
    }

    @Override
    public final void handleAction(IntervalTransform.ActionHolder serializableDataPayload) {
        final BaseAction action = serializableDataPayload.action;
        if (action != null) {
            pdfFragment.executeAction(action);
        }
    }

    @Override
    public final void handleAnnotation(Annotation annotation) {
        final int pageIndex = annotation.properties.a(1, Integer.MIN_VALUE).intValue();
        if (pageIndex < 0) {
            return;
        }

        pdfFragment.beginNavigation();
        pdfFragment.setPageIndex(pageIndex, false);
        pdfFragment.setSelectedAnnotation(annotation);
        pdfFragment.endNavigation();
    }
}
