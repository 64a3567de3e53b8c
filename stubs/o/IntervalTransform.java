/*
 * Stand-in for PSPDFKit's internal coordinator of the document views (renamed o.IntervalTransform in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.internal.je;

public class IntervalTransform {
    /** Supplies the document's outline. */
    public interface OutlineProvider {
    }

    /** A page view's side the coordinator drives. */
    public interface PageView {
        /** Draws the page again. */
        void a(int pageIndex);

        void setCurrentPageIndex(int pageIndex);
    }

    /** A view showing the document's pages. */
    public static class Target {
        public final PageView pageView;

        public Target(PageView pageView) {
            this.pageView = pageView;
        }
    }

    /** A view showing the document's outline. */
    public interface DocumentView {
        void setDocumentOutlineProvider(OutlineProvider provider);
    }

    public static class Holder {
        public final DocumentView documentView;

        public Holder(DocumentView documentView) {
            this.documentView = documentView;
        }

        /** Shows the outline again. */
        public void refresh() {
        }
    }

    /** Hears of an annotation the views report. */
    public interface Listener {
        void onAnnotation(Annotation annotation);
    }

    /** Runs an action a page view hands on. */
    public interface ActionHandler {
        void handleAction(ActionHolder holder);
    }

    /** Shows an annotation a page view hands on. */
    public interface AnnotationHandler {
        void handleAnnotation(Annotation annotation);
    }

    /** An action as a page view hands it on. */
    public static class ActionHolder {
        public final BaseAction action;

        public ActionHolder(BaseAction action) {
            this.action = action;
        }
    }

    public static class Controller {
        public final IntervalTransform outer;

        public Controller(IntervalTransform outer) {
            this.outer = outer;
        }
    }

    public final je<Target> targetDispatcher = new je<>();
    public final je<Holder> holders = new je<>();
    public Listener listener;

    /** Would switch the page view on or off: no page view shows without the engine. */
    public static void access$6200(boolean enabled, Target target) {
    }
}
