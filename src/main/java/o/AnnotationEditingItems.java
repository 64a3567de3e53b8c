/*
 * Static tables of annotation-editing toolbar layouts, one ordered list of ToolbarItemEntry values
 * per size, filled once by the static blocks when the class is first used. An entry is either a
 * single item id or a group id with an array of member ids. For layout4 through layout7, the
 * number in the field name equals the count of top-level entries. As the size grows the edit/share
 * group is broken apart, while copy/cut, the inspector group and undo/redo stay grouped until
 * layout9, which lists every item alone. The lists are mutable and shared by all readers.
 */
package o;

import com.honda.hondaevents.R;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationEditingItems {

    public static final List<ToolbarItemEntry> layout4 = new ArrayList<>(4);
    public static final List<ToolbarItemEntry> layout5 = new ArrayList<>(5);
    public static final List<ToolbarItemEntry> layout6 = new ArrayList<>(6);

    /**
     * LayoutItemsProvider returns this list for both layout 7 and layout 8.
     */
    public static final List<ToolbarItemEntry> layout7 = new ArrayList<>(7);

    /**
     * The 9 is only an initial capacity. The block below adds 11 single entries.
     */
    public static final List<ToolbarItemEntry> layout9 = new ArrayList<>(9);

    static {
        int[] copyCutItems = {
                R.id.pspdf__annotation_editing_toolbar_item_copy,
                R.id.pspdf__annotation_editing_toolbar_item_cut,
        };

        layout4.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_copy_cut, copyCutItems));

        int[] inspectorItems = {
                R.id.pspdf__annotation_editing_toolbar_item_picker,
                R.id.pspdf__annotation_editing_toolbar_item_play,
                R.id.pspdf__annotation_editing_toolbar_item_record,
        };

        layout4.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_inspector, inspectorItems));

        int[] undoRedoItems = {
                R.id.pspdf__annotation_editing_toolbar_item_undo,
                R.id.pspdf__annotation_editing_toolbar_item_redo,
        };

        layout4.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_undo_redo, undoRedoItems));

        // At four entries, delete is the first member of the edit/share group. From five entries
        // up it leaves the group and is always the last top-level entry.
        int[] editShareItems = {

                R.id.pspdf__annotation_editing_toolbar_item_delete,
                R.id.pspdf__annotation_editing_toolbar_item_annotation_note,
                R.id.pspdf__annotation_editing_toolbar_item_edit,
                R.id.pspdf__annotation_editing_toolbar_item_share,
        };

        layout4.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_edit_share, editShareItems));
    }

    static {
        int[] copyCutItems = {
                R.id.pspdf__annotation_editing_toolbar_item_copy,
                R.id.pspdf__annotation_editing_toolbar_item_cut,
        };

        layout5.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_copy_cut, copyCutItems));

        int[] inspectorItems = {
                R.id.pspdf__annotation_editing_toolbar_item_picker,
                R.id.pspdf__annotation_editing_toolbar_item_play,
                R.id.pspdf__annotation_editing_toolbar_item_record,
        };

        layout5.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_inspector, inspectorItems));

        // Group order changes at five entries: edit/share now comes before undo/redo, whereas
        // layout4 ends with edit/share. Tally: copy/cut, inspector, edit/share (3 members),
        // undo/redo and delete, five entries.
        int[] editShareItems = {

                R.id.pspdf__annotation_editing_toolbar_item_annotation_note,
                R.id.pspdf__annotation_editing_toolbar_item_edit,
                R.id.pspdf__annotation_editing_toolbar_item_share,
        };

        layout5.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_edit_share, editShareItems));

        int[] undoRedoItems = {
                R.id.pspdf__annotation_editing_toolbar_item_undo,
                R.id.pspdf__annotation_editing_toolbar_item_redo,
        };

        layout5.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_undo_redo, undoRedoItems));

        layout5.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_delete));
    }

    static {
        int[] copyCutItems = {
                R.id.pspdf__annotation_editing_toolbar_item_copy,
                R.id.pspdf__annotation_editing_toolbar_item_cut,
        };

        layout6.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_copy_cut, copyCutItems));

        int[] inspectorItems = {
                R.id.pspdf__annotation_editing_toolbar_item_picker,
                R.id.pspdf__annotation_editing_toolbar_item_play,
                R.id.pspdf__annotation_editing_toolbar_item_record,
        };

        layout6.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_inspector, inspectorItems));

        // Edit leaves the edit/share group and sits between the inspector and undo/redo groups, so
        // the group keeps only note and share. Tally for six: copy/cut, inspector, edit,
        // undo/redo, edit/share, delete.
        layout6.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_edit));

        int[] undoRedoItems = {
                R.id.pspdf__annotation_editing_toolbar_item_undo,
                R.id.pspdf__annotation_editing_toolbar_item_redo,
        };

        layout6.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_undo_redo, undoRedoItems));

        int[] editShareItems = {
                R.id.pspdf__annotation_editing_toolbar_item_annotation_note,
                R.id.pspdf__annotation_editing_toolbar_item_share,
        };

        layout6.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_edit_share, editShareItems));

        layout6.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_delete));
    }

    static {
        int[] copyCutItems = {
                R.id.pspdf__annotation_editing_toolbar_item_copy,
                R.id.pspdf__annotation_editing_toolbar_item_cut,
        };

        layout7.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_copy_cut, copyCutItems));

        int[] inspectorItems = {
                R.id.pspdf__annotation_editing_toolbar_item_picker,
                R.id.pspdf__annotation_editing_toolbar_item_play,
                R.id.pspdf__annotation_editing_toolbar_item_record,
        };

        layout7.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_inspector, inspectorItems));

        // At seven entries the edit/share group is gone. Note and edit come before undo/redo and
        // share comes after it, giving copy/cut, inspector, note, edit, undo/redo, share, delete.
        layout7.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_annotation_note));

        layout7.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_edit));

        int[] undoRedoItems = {
                R.id.pspdf__annotation_editing_toolbar_item_undo,
                R.id.pspdf__annotation_editing_toolbar_item_redo,
        };

        layout7.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_group_undo_redo, undoRedoItems));

        layout7.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_share));

        layout7.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_delete));
    }

    static {
        // The order matches layout7 with every group opened out: copy, cut, picker, play, record,
        // note, edit, undo, redo, share, delete.
        layout9.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_copy));
        layout9.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_cut));
        layout9.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_picker));
        layout9.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_play));
        layout9.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_record));
        layout9.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_annotation_note));
        layout9.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_edit));
        layout9.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_undo));
        layout9.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_redo));
        layout9.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_share));
        layout9.add(new ToolbarItemEntry(R.id.pspdf__annotation_editing_toolbar_item_delete));
    }
}
