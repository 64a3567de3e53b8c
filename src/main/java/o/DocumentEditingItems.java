/*
 * Static tables of document-editing toolbar layouts for four to seven slots, each an ordered list
 * of ToolbarItemEntry values filled once by its static block. Every layout starts with remove
 * pages and duplicate pages and ends with done. In the smaller layouts, the remaining actions are
 * folded into a "more" group placed just before done. Layouts 5 and 6 each take the first member
 * of that group out as its own entry, and layout7 drops the group and holds all eight actions
 * singly.
 */
package o;

import com.honda.hondaevents.R;

import java.util.ArrayList;
import java.util.List;

public final class DocumentEditingItems {

    public static final List<ToolbarItemEntry> layout4 = new ArrayList<>(4);
    public static final List<ToolbarItemEntry> layout5 = new ArrayList<>(5);
    public static final List<ToolbarItemEntry> layout6 = new ArrayList<>(6);

    /**
     * The 7 is only a starting capacity. Its block adds eight entries, one more than the number in
     * the name.
     */
    public static final List<ToolbarItemEntry> layout7 = new ArrayList<>(7);

    static {
        layout4.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_remove_pages));
        layout4.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_duplicate_pages));

        // Tally for four entries: remove, duplicate, the more group with five members, and done.
        int[] moreItems = {
                R.id.pspdf__document_editing_toolbar_item_rotate_pages,
                R.id.pspdf__document_editing_toolbar_item_import_document,
                R.id.pspdf__document_editing_toolbar_item_export_pages,
                R.id.pspdf__document_editing_toolbar_item_undo,
                R.id.pspdf__document_editing_toolbar_item_redo,
        };

        layout4.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_group_more, moreItems));
        layout4.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_done));
    }

    static {
        layout5.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_remove_pages));
        layout5.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_duplicate_pages));
        layout5.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_rotate_pages));

        int[] moreItems = {
                R.id.pspdf__document_editing_toolbar_item_import_document,
                R.id.pspdf__document_editing_toolbar_item_export_pages,
                R.id.pspdf__document_editing_toolbar_item_undo,
                R.id.pspdf__document_editing_toolbar_item_redo,
        };

        layout5.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_group_more, moreItems));

        layout5.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_done));
    }

    static {
        layout6.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_remove_pages));
        layout6.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_duplicate_pages));
        layout6.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_rotate_pages));
        layout6.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_import_document));

        // Tally for six entries: four single actions, the more group holding export, undo and
        // redo, and done.
        int[] moreItems = {
                R.id.pspdf__document_editing_toolbar_item_export_pages,
                R.id.pspdf__document_editing_toolbar_item_undo,
                R.id.pspdf__document_editing_toolbar_item_redo,
        };

        layout6.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_group_more, moreItems));

        layout6.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_done));
    }

    static {
        layout7.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_remove_pages));
        layout7.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_duplicate_pages));
        layout7.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_rotate_pages));
        layout7.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_import_document));
        layout7.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_export_pages));
        layout7.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_undo));
        layout7.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_redo));
        layout7.add(new ToolbarItemEntry(R.id.pspdf__document_editing_toolbar_item_done));
    }

}
