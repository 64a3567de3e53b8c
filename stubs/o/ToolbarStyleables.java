/*
 * Stand-in for PSPDFKit's R.styleable entries of its toolbars (o.ToolbarStyleables and o.StyleableAttributes in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): the app's own styleable (res/values/pspdf_annotation_creation_toolbar_attrs.xml).
 */
package o;

import com.honda.hondaevents.R;

final class ToolbarStyleables {
    private ToolbarStyleables() {
    }

    static final class CreationToolbar {
        static final int[] attrs = R.styleable.pspdf__AnnotationCreationToolbar;
        static final int iconColorIndex = R.styleable.pspdf__AnnotationCreationToolbar_pspdf__itemIconColor;
        static final int iconColorActivatedIndex = R.styleable.pspdf__AnnotationCreationToolbar_pspdf__itemIconColorActivated;
        static final int undoIconIndex = R.styleable.pspdf__AnnotationCreationToolbar_pspdf__undoIcon;
        static final int redoIconIndex = R.styleable.pspdf__AnnotationCreationToolbar_pspdf__redoIcon;

        private CreationToolbar() {
        }
    }

    static final class DocumentEditingToolbar {
        static final int[] attrs = R.styleable.pspdf__DocumentEditingToolbar;

        private DocumentEditingToolbar() {
        }
    }
}
