/*
 * Turns each page's batch of native search results into SearchHit objects for the collector, then
 * calls the collector's finish when the native searcher reports the query complete. The session
 * supplies the configuration and document, and cancellation seen on the collector is passed back
 * to the searcher once per batch. A plain text hit becomes a SearchMatch built from the page and
 * range. An annotation hit is resolved to its annotation, validated, and matched against its
 * contents or, for a widget without contents, its form field text or option labels.
 */
package o;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.datastructures.Range;
import com.pspdfkit.forms.FormType;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.jni.NativeDocumentSearcher;
import com.pspdfkit.internal.jni.NativeDocumentSearcherQuery;
import com.pspdfkit.internal.jni.NativeDocumentSearcherQueryResultHandler;
import com.pspdfkit.internal.jni.NativeDocumentSearcherResult;
import com.pspdfkit.internal.ld;
import com.pspdfkit.internal.p5;
import com.pspdfkit.internal.s1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

final class SearchResultHandler extends NativeDocumentSearcherQueryResultHandler {
    /**
     * When true, every hit carries the preview text and the match range within that preview. When
     * false, the preview stays null.
     */
    private boolean includePreview;
    private SearchSession session;
    private SearchResultCollector collector;
    private NativeDocumentSearcher searcher;

    SearchResultHandler(SearchSession session, SearchResultCollector collector, NativeDocumentSearcher searcher, boolean includePreview) {
        this.session = session;
        this.collector = collector;
        this.searcher = searcher;
        this.includePreview = includePreview;
    }

    @Override
    public final void pageResultHandler(NativeDocumentSearcherQuery query, String searchString, long handlerTag, ArrayList<NativeDocumentSearcherResult> results) {
        // An empty batch returns before the cancellation check, so a cancellation is only passed
        // to the searcher when a non-empty batch arrives.
        if (results.isEmpty()) {
            return;
        } else if (this.collector.isCancelled()) {
            this.searcher.cancelSearches();
            return;
        }

        for (NativeDocumentSearcherResult nativeResult : results) {
            // The native page index is a long and is narrowed to int here.
            int pageIndex = (int) nativeResult.getPageIndex();
            SearchHit.Preview preview = null;
            AnnotationRef annotation = null;

            if (this.includePreview) {
                preview = new SearchHit.Preview(nativeResult.getPreviewText(), nativeResult.getRangeInPreviewText());
            }

            Range range = nativeResult.getRangeInText();
            SearchMatch match;
            if (nativeResult.getIsAnnotation()) {
                // All annotation hits are dropped when NOTE appears in the set built from the
                // session configuration.
                if (p5.a(this.session.configuration).contains(AnnotationType.NOTE)) {
                    continue;
                }

                NativeAnnotation nativeAnnotation = nativeResult.getAnnotation();
                // Lookup needs both the absolute page index and the id. If either is missing,
                // annotation stays null and the hit falls back to a plain page match below.
                if (nativeAnnotation != null && nativeAnnotation.getAbsolutePageIndex() != null && nativeAnnotation.getAnnotationId() != null) {
                    annotation = ((s1) this.session.documentSource.c()).getAnnotation(nativeAnnotation.getAbsolutePageIndex().intValue(), (int) nativeAnnotation.getAnnotationId().longValue());
                } else {
                    annotation = null;
                }

                if (annotation != null) {
                    DefaultConfigSource document = this.session.documentSource;
                    ik.a(range, "range");
                    ik.a(annotation, "annotation");
                    ik.a(range, "range");
                    // The page index is read with Integer.MIN_VALUE as its fallback, so an unknown
                    // page also fails this below-zero test.
                    if (!annotation.isAttached() || annotation.pageInfo.a(1, Integer.MIN_VALUE).intValue() < 0) {
                        throw new IllegalArgumentException(String.format(Locale.getDefault(), "annotation is not attached to the document: %s", annotation));
                    }
                    // Valid page indexes run from 0 to page count minus 1, so an index equal to
                    // the count is rejected.
                    if (annotation.pageInfo.a(1, Integer.MIN_VALUE).intValue() >= document.getPageCount()) {
                        throw new IllegalArgumentException(String.format(Locale.getDefault(), "annotation pageIndex %d exceeds document page count of %d.",
                                annotation.pageInfo.a(1, Integer.MIN_VALUE).intValue(), document.getPageCount()));
                    }

                    String content = annotation.getContents();
                    // Widgets without contents are searched through the value of their form field
                    if (content == null && annotation.getType() == AnnotationType.WIDGET) {
                        WidgetAnnotationRef widget = (WidgetAnnotationRef) annotation;
                        ld internalDocument = widget.internalDocument;
                        FormElement formElement;
                        if (internalDocument == null) {
                            formElement = null;
                        } else {
                            formElement = internalDocument.e().getFormElementForAnnotation(widget);
                        }
                        if (formElement != null && formElement.getType() == FormType.TEXT) {
                            // A text field is matched against its current native text.
                            content = ((TextFormElement) formElement).formField.internalField.getNativeFormControl().getText();
                        } else if (formElement != null && formElement.getType() == FormType.COMBOBOX) {
                            // Option labels are joined with a trailing newline after each, so
                            // labels "A" and "B" give "A\nB\n". Ranges are then offsets into that
                            // joined string.
                            ChoiceFormElement choiceElement = (ComboBoxFormElement) formElement;
                            StringBuilder builder = new StringBuilder();
                            for (FormOption option : choiceElement.getFormField().getOptions()) {
                                builder.append(option.label);
                                builder.append('\n');
                            }
                            content = builder.toString();
                        } else if (formElement != null && formElement.getType() == FormType.LISTBOX) {
                            ChoiceFormElement choiceElement = (ListBoxFormElement) formElement;
                            StringBuilder builder = new StringBuilder();
                            for (FormOption option : choiceElement.getFormField().getOptions()) {
                                builder.append(option.label);
                                builder.append('\n');
                            }
                            content = builder.toString();
                        }
                    }
                    // Widgets of any other form type, and widgets without a form element, leave
                    // content null and end up here.
                    if (content == null) {
                        throw new IllegalArgumentException(String.format(Locale.getDefault(), "annotation has empty contents: %s", annotation));
                    }

                    // substring throws StringIndexOutOfBoundsException if the range falls outside
                    // content. With content "hello world" and range 6 to 11, the matched text is
                    // "world". The page comes from the annotation, not the native result.
                    match = new SearchMatch(content.substring(range.getStartPosition(), range.getEndPosition()), annotation.pageInfo.a(1, Integer.MIN_VALUE).intValue(), range, Collections.singletonList(annotation.getQuads(null)), annotation);
                } else {
                    // An annotation hit whose annotation can't be resolved is treated like a text
                    // hit on the result's page.
                    match = SearchMatch.create(this.session.documentSource, pageIndex, range);
                }
            } else {
                match = SearchMatch.create(this.session.documentSource, pageIndex, range);
            }

            this.collector.add(new SearchHit(pageIndex, match, preview, annotation));
        }
    }

    @Override
    public final void searchCompleteHandler(NativeDocumentSearcherQuery query, String searchString) {
        // Finish is called on completion whether the search ended normally or after
        // cancelSearches.
        this.collector.finish();
    }
}
