/*
 * Static tables of annotation-creation toolbar layouts. Each table is an ordered list of
 * ToolbarItemEntry values built from R.id constants, where an entry is either a single item id or
 * a group id with an array of member item ids. The six static initializers run once, in textual
 * order, when the class is first used, and each fills only its own list, so no block depends on
 * another. From layout4 up to layout20 the same tools are taken out of groups step by step, until
 * every tool stands alone. The lists are final only as references and are mutable, so a change
 * made by any reader is seen by every later reader.
 */
package o;

import com.honda.hondaevents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * There are no instances or methods: callers read the public lists directly and get the same list
 * objects every time.
 */
public final class AnnotationCreationItems {

    /**
     * For layout4 through layout10, the number in the field name equals the number of top-level
     * entries its static block adds. That is also the initial capacity passed here.
     */
    public static final List<ToolbarItemEntry> layout4 = new ArrayList<>(4);
    public static final List<ToolbarItemEntry> layout5 = new ArrayList<>(5);
    public static final List<ToolbarItemEntry> layout6 = new ArrayList<>(6);
    public static final List<ToolbarItemEntry> layout8 = new ArrayList<>(8);
    public static final List<ToolbarItemEntry> layout10 = new ArrayList<>(10);
    /**
     * The 20 is only an initial ArrayList capacity, not a limit. Its block adds 26 single entries,
     * and the list grows past 20 on its own.
     */
    public static final List<ToolbarItemEntry> layout20 = new ArrayList<>(20);

    static {
        // In the four-entry layout the markup group also carries every note, text, signature and
        // media tool, 14 members in all, because this size has no separate writing or multimedia
        // group.
        int[] markupItems = {
                R.id.pspdf__annotation_creation_toolbar_item_highlight,
                R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout,
                R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction,
                R.id.pspdf__annotation_creation_toolbar_item_note,
                R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
                R.id.pspdf__annotation_creation_toolbar_item_freetext,
                R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
                R.id.pspdf__annotation_creation_toolbar_item_signature,
                R.id.pspdf__annotation_creation_toolbar_item_image,
                R.id.pspdf__annotation_creation_toolbar_item_stamp,
                R.id.pspdf__annotation_creation_toolbar_item_camera,
                R.id.pspdf__annotation_creation_toolbar_item_sound,
        };

        // Entry order in a list is the order of the add calls. The markup group, or in layout20
        // its first tool, is the first entry in every layout of this class.
        layout4.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_markup, markupItems));

        // The drawing group keeps the eraser as its last member in the four-, five- and six-entry
        // layouts. Layouts 8 and 10 take the eraser out of the group and add it as its own entry.
        int[] drawingItems = {
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
                R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
                R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
                R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle,
                R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_polyline,
                R.id.pspdf__annotation_creation_toolbar_item_eraser,
        };

        layout4.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_drawing, drawingItems));

        // The picker is always a single entry. In every layout of this class it sits just before
        // undo and redo.
        layout4.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_picker));

        // Undo and redo stay together as one group up to six entries. From eight entries on they
        // are two separate entries, and those two slots help layout8 reach eight.
        int[] undoRedoItems = {
                R.id.pspdf__annotation_creation_toolbar_item_undo,
                R.id.pspdf__annotation_creation_toolbar_item_redo,
        };

        // Tally for layout4: markup (14 members), drawing (10), picker and undo/redo (2). That is
        // 4 top-level entries covering 27 item ids.
        layout4.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_undo_redo, undoRedoItems));
    }

    static {
        // From five entries up, the markup group shrinks to the five text-markup tools, and the
        // other former markup members move to a writing group.
        int[] markupItems = {
                R.id.pspdf__annotation_creation_toolbar_item_highlight,
                R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout,
                R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction,
        };

        layout5.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_markup, markupItems));

        // At five entries the writing group holds nine members, including the four media tools. It
        // lists the instant comment marker before the note, the reverse of their order inside
        // layout4's markup group.
        int[] writingItems = {
                R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
                R.id.pspdf__annotation_creation_toolbar_item_note,
                R.id.pspdf__annotation_creation_toolbar_item_freetext,
                R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
                R.id.pspdf__annotation_creation_toolbar_item_signature,
                R.id.pspdf__annotation_creation_toolbar_item_image,
                R.id.pspdf__annotation_creation_toolbar_item_stamp,
                R.id.pspdf__annotation_creation_toolbar_item_camera,
                R.id.pspdf__annotation_creation_toolbar_item_sound,
        };

        layout5.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_writing, writingItems));

        int[] drawingItems = {
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
                R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
                R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
                R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle,
                R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_polyline,
                R.id.pspdf__annotation_creation_toolbar_item_eraser,
        };

        // This is the fourth entry. With the picker and undo/redo, layout5 has five entries:
        // markup (5), writing (9), drawing (10), picker and undo/redo (2).
        layout5.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_drawing, drawingItems));

        layout5.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_picker));

        int[] undoRedoItems = {
                R.id.pspdf__annotation_creation_toolbar_item_undo,
                R.id.pspdf__annotation_creation_toolbar_item_redo,
        };

        layout5.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_undo_redo, undoRedoItems));
    }

    static {
        int[] markupItems = {
                R.id.pspdf__annotation_creation_toolbar_item_highlight,
                R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout,
                R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction,
        };

        layout6.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_markup, markupItems));

        // At six entries the writing group drops to five members, because image, stamp, camera and
        // sound move into their own group further down.
        int[] writingItems = {
                R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
                R.id.pspdf__annotation_creation_toolbar_item_note,
                R.id.pspdf__annotation_creation_toolbar_item_freetext,
                R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
                R.id.pspdf__annotation_creation_toolbar_item_signature,
        };

        layout6.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_writing, writingItems));

        int[] drawingItems = {
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
                R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
                R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
                R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle,
                R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_polyline,
                R.id.pspdf__annotation_creation_toolbar_item_eraser,
        };

        layout6.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_drawing, drawingItems));

        // The multimedia group first appears here. It keeps the same four members, in the same
        // order, in layouts 8 and 10.
        int[] multimediaItems = {
                R.id.pspdf__annotation_creation_toolbar_item_image,
                R.id.pspdf__annotation_creation_toolbar_item_stamp,
                R.id.pspdf__annotation_creation_toolbar_item_camera,
                R.id.pspdf__annotation_creation_toolbar_item_sound,
        };
        layout6.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_multimedia, multimediaItems));

        layout6.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_picker));

        int[] undoRedoItems = {
                R.id.pspdf__annotation_creation_toolbar_item_undo,
                R.id.pspdf__annotation_creation_toolbar_item_redo,
        };

        // Tally for layout6: markup, writing, drawing, multimedia, picker and undo/redo, six
        // top-level entries in that order.
        layout6.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_undo_redo, undoRedoItems));
    }

    static {
        int[] markupItems = {
                R.id.pspdf__annotation_creation_toolbar_item_highlight,
                R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout,
                R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction,
        };

        layout8.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_markup, markupItems));

        int[] writingItems = {
                R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
                R.id.pspdf__annotation_creation_toolbar_item_note,
                R.id.pspdf__annotation_creation_toolbar_item_freetext,
                R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
                R.id.pspdf__annotation_creation_toolbar_item_signature,
        };

        layout8.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_writing, writingItems));

        // These are the same drawing members as in the smaller layouts, minus the eraser, which
        // this block adds later as a standalone entry.
        int[] drawingItems = {
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
                R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
                R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
                R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle,
                R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_polyline,
        };

        layout8.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_drawing, drawingItems));

        int[] multimediaItems = {
                R.id.pspdf__annotation_creation_toolbar_item_image,
                R.id.pspdf__annotation_creation_toolbar_item_stamp,
                R.id.pspdf__annotation_creation_toolbar_item_camera,
                R.id.pspdf__annotation_creation_toolbar_item_sound,
        };
        layout8.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_multimedia, multimediaItems));

        // Adding the eraser alone, plus splitting undo and redo into two entries, takes layout8
        // from six entries to eight: markup, writing, drawing, multimedia, eraser, picker, undo,
        // redo.
        layout8.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_eraser));

        layout8.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_picker));

        layout8.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_undo));
        layout8.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_redo));
    }

    static {
        // At ten entries there is no writing group, and the markup group gains the free-text
        // callout from it. The instant comment marker, a writing member in layouts 5 to 8, is not
        // added in this block or in layout20's.
        int[] markupItems = {
                R.id.pspdf__annotation_creation_toolbar_item_highlight,
                R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout,
                R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction,
                R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
        };

        layout10.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_markup, markupItems));

        // Note, free text and signature become three single entries. With markup, drawing,
        // multimedia, eraser, picker, undo and redo, the total comes to ten.
        layout10.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_note));
        layout10.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_freetext));
        layout10.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_signature));

        int[] drawingItems = {
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
                R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
                R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
                R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle,
                R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_polyline,
        };

        layout10.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_drawing, drawingItems));

        int[] multimediaItems = {
                R.id.pspdf__annotation_creation_toolbar_item_image,
                R.id.pspdf__annotation_creation_toolbar_item_stamp,
                R.id.pspdf__annotation_creation_toolbar_item_camera,
                R.id.pspdf__annotation_creation_toolbar_item_sound,
        };

        layout10.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_group_multimedia, multimediaItems));

        layout10.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_eraser));

        layout10.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_picker));

        layout10.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_undo));
        layout10.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_redo));
    }

    static {
        // Every tool here is its own entry, with no groups. The order is the same as the grouped
        // layouts read left to right: markup tools, writing tools, drawing tools, media tools,
        // then eraser, picker, undo and redo.
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_highlight));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_squiggly));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_strikeout));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_underline));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_redaction));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_note));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_freetext));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_freetext_callout));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_signature));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_ink_pen));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_magic_ink));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_line));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_line_arrow));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_square));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_circle));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_polygon));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_polyline));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_image));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_stamp));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_camera));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_sound));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_eraser));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_picker));
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_undo));
        // This is the 26th and last entry, so the list ends six entries beyond the capacity it was
        // created with.
        layout20.add(new ToolbarItemEntry(R.id.pspdf__annotation_creation_toolbar_item_redo));
    }

}
