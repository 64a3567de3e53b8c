/*
 * Stand-in for the compiler-made runnable of PSPDFKit's AnnotationCreationToolbar.processMenuItems (o.MenuUpdateRunnable
 * in the tree, defined nowhere) (PSPDFKit SDK, not served here): once the processed items are shown, they take the
 * colours of their tools.
 */
package o;

final class MenuUpdateRunnable implements Runnable {
    private final AnnotationToolbar toolbar;

    MenuUpdateRunnable(AnnotationToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        toolbar.applyColors(toolbar.menuItems);
    }
}
