/*
 * Shows the annotation creation tools as toolbar items and keeps them in step with a bound
 * AnnotationCreationHandler. bindController registers this toolbar as a settings listener and a
 * mode listener, and adds an undo-history listener when the configuration allows it. It then
 * builds the tool, undo/redo and picker items and syncs the selection; unbindController removes
 * those listeners again. Clicks become changeAnnotationCreationMode, undo, redo, inspector or exit
 * calls, and controller callbacks flow back through syncSelection, updatePickerItem,
 * updateUndoRedo and applyColors to select items and recolor their icons. Item ids map to tool and
 * variant pairs first through an optional ItemMapper and then through the itemToTool table that
 * buildMenuItems fills.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.dq;
import com.pspdfkit.internal.h5;
import com.pspdfkit.internal.i9;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.l6;
import com.pspdfkit.internal.uf;
import com.pspdfkit.internal.ye;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.ui.toolbar.AnnotationCreationToolMenuItem;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.AnnotationCreationHandler;
import app.AnnotationModes;

/**
 * Listens for creation mode changes, settings changes and undo history changes; each callback only
 * has an effect while a controller is bound.
 */
public class AnnotationToolbar extends ContextualToolbar<AnnotationCreationHandler> implements AnnotationModes.CreationModeListener, AnnotationModes.SettingsChangeListener, UndoHistoryListener {
   /**
    * Theme attributes read both in init and in buildMenuItems, resolved against defaultStyleRes
    * when the theme does not set them.
    */
   private static final int[] styleAttrs;
   private static final int defaultStyleRes;
   /**
    * Bound controller: null until bindController and again after unbindController, and most
    * methods do nothing while it is null.
    */
   private AnnotationCreationHandler controller;
   /**
    * Optional caller-supplied id-to-tool mapping, consulted before itemToTool in both lookup
    * directions.
    */
   private AnnotationToolbar.ItemMapper itemMapper;
   private int primaryColor;
   private int secondaryColor;
   /**
    * Maps each built-in tool item id to its tool and variant. buildMenuItems fills it and nothing
    * clears it, so rebinding overwrites the same keys.
    */
   private SparseArray<Pair<AnnotationTool, AnnotationToolVariant>> itemToTool = new SparseArray();
   /**
    * Ids of built-in items whose AudioAttributesImplBaseParcelizer flag was set; isItemSelectable
    * uses it when no ready mapper is present.
    */
   private Set<Integer> statefulIds = new HashSet();
   /**
    * Created in buildMenuItems only when the undo items are built; updateUndoRedo pushes undo and
    * redo availability into it.
    */
   private dq undoRedoState;
   private int undoIconRes;
   private int redoIconRes;
   /**
    * Set by observeUndo only when the configuration's onPictureInPictureModeChanged() is true;
    * while it is null, undo and redo clicks and updateUndoRedo do nothing.
    */
   private UndoHistory undoManager;

   /**
    * Every constructor runs init after the super constructor, so colors, icons, layout params and
    * the grouping rule are set before any controller is bound.
    */
   public AnnotationToolbar(Context context) {
      super(context);
      this.init(context);
   }

   public AnnotationToolbar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init(context);
   }

   public AnnotationToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init(context);
   }

   /**
    * Mapper entries win over built-in ones: for an id the mapper's pair is returned if it has one,
    * otherwise itemToTool's pair, or null if neither knows the id.
    */
   private Pair<AnnotationTool, AnnotationToolVariant> findPairById(int id) {
      Pair<AnnotationTool, AnnotationToolVariant> mapped;
      if(this.itemMapper != null) {
         mapped = this.itemMapper.getItems().get(id);
      } else {
         mapped = null;
      }

      Pair<AnnotationTool, AnnotationToolVariant> result;
      if(mapped == null) {
         result = this.itemToTool.get(id);
      } else {
         result = mapped;
      }

      return result;
   }

   /**
    * Adds this toolbar to the fragment's undo manager only when the configuration's
    * onPictureInPictureModeChanged() returns true; otherwise no undo listener is added.
    */
   private void observeUndo(AnnotationCreationHandler boundController) {
      PdfFragment fragment = boundController.getFragment();
      if(fragment.getConfiguration().onPictureInPictureModeChanged()) {
         this.undoManager = fragment.getUndoManager();
         this.undoManager.addOnUndoHistoryChangeListener(this);
      }

   }

   /**
    * Shows the picker item only when the controller asks for it, and then sets its icon from h5.a
    * called with the primary color and the controller's color. Visibility 0 and 4 are View.VISIBLE
    * and View.INVISIBLE, so a hidden picker keeps its space.
    */
   private void updatePickerItem() {
      if(this.controller != null) {
         boolean showPicker = this.controller.shouldDisplayPicker();
         ContextualToolbarMenuItem picker = this.findItemById(com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_picker);
         if(picker != null && showPicker) {
            picker.setIcon(h5.a(this.getContext(), this.primaryColor, this.controller.getColor()));
         }

         this.setItemVisibility(com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_picker, showPicker ? 0 : 4);
      }

   }

   /**
    * Builds the whole item list in order: enabled tool items at the start, then undo, redo and an
    * undo/redo group at the end when allowed, and last the picker, which stays invisible until
    * updatePickerItem shows it. As side effects it fills itemToTool and statefulIds and creates
    * undoRedoState.
    */
   private List<ContextualToolbarMenuItem> buildMenuItems() {
      Context context = this.getContext();
      this.closeItem.setIconColor(this.primaryColor);
      i9 toolFilter = uf.j();
      PdfConfiguration configuration = this.controller != null?this.controller.getConfiguration():null;
      // The 20 is only an initial capacity; the list grows if there are more items.
      ArrayList<ContextualToolbarMenuItem> items = new ArrayList(20);
      // The TypedArray is recycled right after the tool loop, so every icon id must be read inside
      // the loop.
      TypedArray styledAttrs = context.getTheme().obtainStyledAttributes((AttributeSet)null, styleAttrs, defaultStyleRes, 0);
      AnnotationCreationToolMenuItem[] toolItems = AnnotationCreationToolMenuItem.values();
      int index = 0;

      AnnotationCreationToolMenuItem toolItem;
      ContextualToolbarMenuItem menuItem;
      for(int count = toolItems.length; index < count; ++index) {
         toolItem = toolItems[index];
         boolean enabled;
         // The eraser needs two checks to pass, the INK annotation type and the ERASER tool; other
         // items need toolFilter.a to accept their own tool. With no configuration every item is
         // kept. For example, a configuration that rejects INK drops the eraser even if ERASER
         // itself passes.
         if(toolItem == AnnotationCreationToolMenuItem.ERASER_ITEM) {
            if(configuration != null) {
               enabled = toolFilter.a(configuration, com.pspdfkit.annotations.AnnotationType.INK) && toolFilter.a(configuration, AnnotationTool.ERASER);
            } else {
               enabled = true;
            }
         } else {
            enabled = configuration != null && !toolFilter.a(configuration, toolItem.write)?false:true;
         }

         if(enabled) {
            // The icon id comes from the theme attribute at
            // toolItem.AudioAttributesImplApi21Parcelizer, falling back to
            // toolItem.AudioAttributesCompatParcelizer. An item whose icon resolves to null is
            // skipped entirely, and no mapping or stateful id is recorded for it.
            Drawable icon = ye.a(context, styledAttrs.getResourceId(toolItem.AudioAttributesImplApi21Parcelizer, toolItem.AudioAttributesCompatParcelizer));
            if(icon != null) {
               menuItem = ContextualToolbarMenuItem.createSingleItem(context, toolItem.read, icon, ye.a(context, toolItem.MediaBrowserCompat$ItemReceiver, null), this.primaryColor, this.secondaryColor, ContextualToolbarMenuItem.Position.START, true);
               items.add(menuItem);
               // Records the id-to-tool link that findPairById and findIdForPair fall back on.
               this.itemToTool.put(toolItem.read, new Pair(toolItem.write, toolItem.RemoteActionCompatParcelizer));
               if(toolItem.AudioAttributesImplBaseParcelizer) {
                  this.statefulIds.add(Integer.valueOf(toolItem.read));
               }
            }
         }
      }

      styledAttrs.recycle();
      // Undo items exist only with no configuration or when onPictureInPictureModeChanged() is
      // true; the redo item also needs onBackPressed().
      if(configuration == null || configuration.onPictureInPictureModeChanged()) {
         Drawable undoIcon = ye.a(context, this.undoIconRes);
         String undoLabel = ye.a(context, 2132017788, null);
         int iconColor = this.primaryColor;
         int activatedColor = this.secondaryColor;
         ContextualToolbarMenuItem.Position endPosition = ContextualToolbarMenuItem.Position.END;
         items.add(ContextualToolbarMenuItem.createSingleItem(context, com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_undo, undoIcon, undoLabel, iconColor, activatedColor, endPosition, false));
         if(configuration == null || configuration.onBackPressed()) {
            Drawable redoIcon = ye.a(context, this.redoIconRes);
            String redoLabel = ye.a(context, 2132017714, null);
            items.add(ContextualToolbarMenuItem.createSingleItem(context, com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_redo, redoIcon, redoLabel, this.primaryColor, this.secondaryColor, endPosition, false));
         }

         boolean undoEnabled;
         if(configuration == null || configuration.onPictureInPictureModeChanged()) {
            undoEnabled = true;
         } else {
            undoEnabled = false;
         }

         boolean redoEnabled;
         if(configuration == null || configuration.onBackPressed()) {
            redoEnabled = true;
         } else {
            redoEnabled = false;
         }

         // Inside this branch undoEnabled is always true, while redoEnabled follows
         // onBackPressed(). undoRedoState must exist before updateUndoRedo runs a few steps later.
         this.undoRedoState = new dq(context, undoEnabled, redoEnabled, this.undoIconRes, this.redoIconRes);
         String groupLabel = ye.a(context, 2132017788, null);
         ContextualToolbarMenuItem undoRedoItem = ContextualToolbarMenuItem.createSingleItem(context, com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_undo, this.undoRedoState, groupLabel, this.primaryColor, this.secondaryColor, endPosition, false);
         // The group wraps undoRedoItem and neither opens a submenu on click nor closes one on
         // item click, so a click reaches onItemClicked, where the group id triggers undo.
         ContextualToolbarMenuItem undoRedoGroup = ContextualToolbarMenuItem.RemoteActionCompatParcelizer(com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_group_undo_redo, endPosition, false, new ArrayList(), undoRedoItem);
         undoRedoGroup.setOpenSubmenuOnClick(false);
         undoRedoGroup.setCloseSubmenuOnItemClick(false);
         items.add(undoRedoGroup);
         // Aligns the new undo items with the current history; does nothing if no undo manager was
         // registered.
         this.updateUndoRedo();
      }

      menuItem = ContextualToolbarMenuItem.createSingleItem(context, com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_picker, h5.a(context, this.primaryColor, this.secondaryColor), ye.a(context, 2132017582, null), this.primaryColor, this.secondaryColor, ContextualToolbarMenuItem.Position.END, false);
      // Tinting is disabled and the item starts invisible; updatePickerItem later sets its icon
      // and visibility.
      menuItem.setTintingEnabled(false);
      menuItem.setVisibility(4);
      items.add(menuItem);
      return items;
   }

   /**
    * Enables the group when either side can act: undoEnabled with canUndo, or redoEnabled with
    * canRedo. For example, with both enabled, canUndo false and canRedo true, the group, the redo
    * item and the redo state are enabled and the undo item is not. Needs undoRedoState from
    * buildMenuItems.
    */
   private void updateUndoRedo() {
      if(this.undoManager != null) {
         PdfConfiguration configuration = this.controller != null?this.controller.getConfiguration():null;
         boolean undoEnabled;
         if(configuration == null || configuration.onPictureInPictureModeChanged()) {
            undoEnabled = true;
         } else {
            undoEnabled = false;
         }

         boolean redoEnabled;
         if(configuration == null || configuration.onBackPressed()) {
            redoEnabled = true;
         } else {
            redoEnabled = false;
         }

         boolean canUndo = this.undoManager.canUndo();
         boolean canRedo = this.undoManager.canRedo();
         // The non-short-circuit & and | on booleans give the same result as && and || here, since
         // every operand is already computed.
         this.setItemEnabled(com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_group_undo_redo, undoEnabled & canUndo | redoEnabled & canRedo);
         this.setItemEnabled(com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_undo, canUndo);
         this.setItemEnabled(com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_redo, canRedo);
         this.undoRedoState.b(canUndo);
         this.undoRedoState.a(canRedo);
      }

   }

   /**
    * Reads colors and undo/redo icon ids from the theme and applies the primary color to the close
    * item and all items. It also makes the toolbar draggable and picks its starting position.
    */
   private void init(Context context) {
      this.setId(com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar);
      TypedArray styledAttrs = context.getTheme().obtainStyledAttributes((AttributeSet)null, styleAttrs, defaultStyleRes, 0);
      int iconColorIndex = ToolbarStyleables.CreationToolbar.iconColorIndex;
      this.primaryColor = styledAttrs.getColor(6, this.getDefaultPrimaryColor());
      int iconColorActivatedIndex = ToolbarStyleables.CreationToolbar.iconColorActivatedIndex;
      this.secondaryColor = styledAttrs.getColor(7, this.getDefaultSecondaryColor());
      int undoIconIndex = ToolbarStyleables.CreationToolbar.undoIconIndex;
      this.undoIconRes = styledAttrs.getResourceId(27, com.honda.hondaevents.R.drawable.pspdf__ic_undo);
      int redoIconIndex = ToolbarStyleables.CreationToolbar.redoIconIndex;
      this.redoIconRes = styledAttrs.getResourceId(19, com.honda.hondaevents.R.drawable.pspdf__ic_redo);
      styledAttrs.recycle();
      this.closeItem.setIconColor(this.primaryColor);
      this.setItemsIconColor(this.primaryColor);
      this.setDraggable(true);
      ToolbarCoordinatorLayout.LayoutParams.Position position;
      // LEFT when l6.a(context, 540) returns true, otherwise TOP. restorePosition may then replace
      // this default, and the layout params allow every position.
      if(l6.a(this.getContext(), 540)) {
         position = ToolbarCoordinatorLayout.LayoutParams.Position.LEFT;
      } else {
         position = ToolbarCoordinatorLayout.LayoutParams.Position.TOP;
      }

      position = ToolbarPreferences.get(this.getContext()).restorePosition(this, position);
      this.setLayoutParams(new ToolbarCoordinatorLayout.LayoutParams(position, EnumSet.allOf(ToolbarCoordinatorLayout.LayoutParams.Position.class)));
      this.setMenuItemGroupingRule(new ToolbarItemLimiter(this.getContext()));
      this.setUseBackButtonForCloseWhenHorizontal(false);
   }

   /**
    * Reverse of findPairById: scans the mapper, then itemToTool if nothing matched, for a pair
    * equal to the given one. The scan does not stop on a hit, and SparseArray keys are sorted
    * ascending, so when two ids hold the same pair the larger id is returned.
    */
   private Integer findIdForPair(Pair<AnnotationTool, AnnotationToolVariant> pair) {
      Integer found = null;
      if(this.itemMapper != null) {
         SparseArray<Pair<AnnotationTool, AnnotationToolVariant>> mapped = this.itemMapper.getItems();

         for(int index = 0; index < mapped.size(); ++index) {
            int key = mapped.keyAt(index);
            if(mapped.get(key).equals(pair)) {
               found = Integer.valueOf(key);
            }
         }
      }

      if(found == null) {
         for(int index = 0; index < this.itemToTool.size(); ++index) {
            int key = this.itemToTool.keyAt(index);
            if(this.itemToTool.get(key).equals(pair)) {
               found = Integer.valueOf(key);
            }
         }
      }

      return found;
   }

   /**
    * Refreshes the undo state and the picker, then selects the item for the controller's active
    * tool and variant. NONE clears the selection, and a pair with no item leaves the current
    * selection as it is.
    */
   private void syncSelection() {
      if(this.controller != null) {
         this.updateUndoRedo();
         this.updatePickerItem();
         if(this.controller != null) {
            AnnotationTool activeTool = this.controller.getActiveAnnotationTool();
            AnnotationToolVariant activeVariant = this.controller.getActiveAnnotationToolVariant();
            if(activeTool != null && activeVariant != null) {
               if(activeTool == AnnotationTool.NONE) {
                  this.clearSelection();
               } else {
                  Integer itemId = this.findIdForPair(new Pair(activeTool, activeVariant));
                  if(itemId != null) {
                     ContextualToolbarMenuItem item = this.findItemById(itemId.intValue());
                     if(item != null) {
                        this.selectItem(item);
                     }
                  }
               }
            }
         }

         // Passes only the top-level items; applyColors recurses into sub-items itself.
         this.applyColors(this.menuItems);
      }

   }

   /**
    * A ready mapper makes every id selectable; otherwise only ids in statefulIds are.
    */
   private boolean isItemSelectable(int id) {
      boolean mapperReady;
      if(this.itemMapper != null) {
         mapperReady = this.itemMapper.isReady();
      } else {
         mapperReady = false;
      }

      boolean selectable;
      if(!mapperReady) {
         selectable = this.statefulIds.contains(Integer.valueOf(id));
      } else {
         selectable = mapperReady;
      }

      return selectable;
   }

   /**
    * An id resolves when it maps to a tool pair. Otherwise the item is looked up in the given list
    * and its AudioAttributesImplApi21Parcelizer sub-items are checked recursively, and the result
    * is that of the last sub-item checked. An id not in the list, or one with no sub-items, gives
    * false.
    */
   private boolean resolveSelection(int id, List<ContextualToolbarMenuItem> items) {
      Pair<AnnotationTool, AnnotationToolVariant> pair = this.findPairById(id);
      if(pair != null) {
         return true;
      }

      ContextualToolbarMenuItem item = this.findItemInList(id, items);
      boolean resolved = false;
      if(item != null && item.AudioAttributesImplApi21Parcelizer != null && !item.AudioAttributesImplApi21Parcelizer.isEmpty()) {
         for(ContextualToolbarMenuItem subItem : item.AudioAttributesImplApi21Parcelizer) {
            resolved = this.resolveSelection(subItem.getId(), item.AudioAttributesImplApi21Parcelizer);
         }
      }

      return resolved;
   }

   @Override
   public final boolean isControllerAttached() {
      boolean bound;
      if(this.controller != null) {
         bound = true;
      } else {
         bound = false;
      }

      return bound;
   }

   /**
    * Handles the item, or its AudioAttributesCompatParcelizer when that is set, and ignores
    * disabled targets. Both the undo item and the undo/redo group undo and redo redoes, each only
    * when the history allows it.
    */
   @Override
   protected final void onItemClicked(ContextualToolbarMenuItem item) {
      ik.b(this.controller != null, "Controller must be bind to the AnnotationCreationToolbar before menu clicks can be handled.");
      // When this flag is set, clicking the tool and variant that are already active switches to
      // NONE.
      boolean deselectOnRepeat = item.RemoteActionCompatParcelizer;
      ContextualToolbarMenuItem target = item;
      if(item.AudioAttributesCompatParcelizer != null) {
         target = item.AudioAttributesCompatParcelizer;
      }

      if(target.isEnabled()) {
         if(target.getId() == com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_picker) {
            this.controller.toggleAnnotationInspector();
         } else if(target == this.closeItem) {
            this.controller.exitActiveMode();
         } else if(target.getId() != com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_undo && target.getId() != com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_group_undo_redo) {
            if(target.getId() == com.honda.hondaevents.R.id.pspdf__annotation_creation_toolbar_item_redo) {
               if(this.undoManager != null && this.undoManager.canRedo()) {
                  this.undoManager.redo();
               }
            } else {
               Pair<AnnotationTool, AnnotationToolVariant> pair = this.findPairById(target.getId());
               if(pair != null) {
                  AnnotationTool tool = pair.first;
                  AnnotationToolVariant variant = pair.second;
                  boolean changesMode;
                  // Only the case where both the active tool and the clicked tool are NONE is
                  // skipped, since nothing would change.
                  if(this.controller.getActiveAnnotationTool() != AnnotationTool.NONE || tool != AnnotationTool.NONE) {
                     changesMode = true;
                  } else {
                     changesMode = false;
                  }

                  if(changesMode) {
                     boolean alreadyActive;
                     // Example: ERASER with variant V is active and the item mapped to ERASER and
                     // V, with the deselect flag set, is clicked. newTool becomes NONE and the
                     // variant resets to AnnotationToolVariant.read(). Without the flag, the same
                     // tool and variant are set again.
                     if(tool == this.controller.getActiveAnnotationTool() && variant.equals(this.controller.getActiveAnnotationToolVariant())) {
                        alreadyActive = true;
                     } else {
                        alreadyActive = false;
                     }

                     AnnotationTool newTool = tool;
                     if(alreadyActive) {
                        newTool = tool;
                        if(deselectOnRepeat) {
                           newTool = AnnotationTool.NONE;
                        }
                     }

                     if(newTool == AnnotationTool.NONE) {
                        variant = AnnotationToolVariant.read();
                     }

                     this.controller.changeAnnotationCreationMode(newTool, variant);
                  }
               }
            }
         } else if(this.undoManager != null && this.undoManager.canUndo()) {
            this.undoManager.undo();
         }
      }

   }

   /**
    * Recurses into sub-item lists first, then colors each item: a grouped item uses the pair of
    * its AudioAttributesCompatParcelizer item and a plain item uses its own, each only when
    * isItemSelectable allows. Items with a pair get the preferred color and thickness for that
    * tool and variant; the others have their color state cleared. Does nothing while unbound.
    */
   final void applyColors(List<ContextualToolbarMenuItem> items) {
      if(this.controller != null) {
         Iterator<ContextualToolbarMenuItem> itemIterator = items.iterator();

         while(true) {
            while(itemIterator.hasNext()) {
               ContextualToolbarMenuItem item = itemIterator.next();
               boolean hasSubItems;
               if(item.AudioAttributesImplApi21Parcelizer != null && !item.AudioAttributesImplApi21Parcelizer.isEmpty()) {
                  hasSubItems = true;
               } else {
                  hasSubItems = false;
               }

               if(hasSubItems) {
                  this.applyColors(item.AudioAttributesImplApi21Parcelizer);
               }

               Pair<AnnotationTool, AnnotationToolVariant> pair;
               label45: {
                  if(item.AudioAttributesImplApi21Parcelizer != null && !item.AudioAttributesImplApi21Parcelizer.isEmpty()) {
                     hasSubItems = true;
                  } else {
                     hasSubItems = false;
                  }

                  if(hasSubItems) {
                     View selectedView = item.AudioAttributesCompatParcelizer;
                     if(selectedView != null && this.isItemSelectable(selectedView.getId())) {
                        pair = this.findPairById(selectedView.getId());
                        break label45;
                     }
                  } else if(this.isItemSelectable(item.getId())) {
                     pair = this.findPairById(item.getId());
                     break label45;
                  }

                  pair = null;
               }

               if(pair != null) {
                  AnnotationPreferences preferences = this.controller.getAnnotationPreferences();
                  item.IconCompatParcelizer(preferences.getColor(pair.first, pair.second), preferences.getThickness(pair.first, pair.second));
               } else {
                  ContextualToolbarMenuItem.read state = item.AudioAttributesImplBaseParcelizer;
                  state.RemoteActionCompatParcelizer = null;
                  state.IconCompatParcelizer = null;
                  item.MediaBrowserCompat$CustomActionResultReceiver = false;
                  item.RemoteActionCompatParcelizer();
               }
            }

            return;
         }
      }

   }

   /**
    * Each history change re-runs updateUndoRedo, so the items follow canUndo and canRedo.
    */
   @Override
   public final void onUndoHistoryChanged(UndoHistory undoHistory) {
      this.updateUndoRedo();
   }

   /**
    * Recolors only the active tool's item and any group whose AudioAttributesCompatParcelizer is
    * that item. It uses the controller's current color and thickness rather than the saved
    * preferences, and clears the color state of both when the item is not selectable.
    */
   @Override
   public void onAnnotationCreationModeSettingsChange(AnnotationCreationHandler changedController) {
      this.updatePickerItem();
      if(this.controller != null) {
         AnnotationTool activeTool = this.controller.getActiveAnnotationTool();
         AnnotationToolVariant activeVariant = this.controller.getActiveAnnotationToolVariant();
         if(activeTool != null && activeVariant != null) {
            Integer itemId = this.findIdForPair(new Pair(activeTool, activeVariant));
            if(itemId != null) {
               Integer groupId = null;
               Iterator<ContextualToolbarMenuItem> itemIterator = this.menuItems.iterator();

               while(itemIterator.hasNext()) {
                  ContextualToolbarMenuItem candidate = itemIterator.next();
                  // There is no break, so if several groups point at the item, the last one in
                  // menuItems is used.
                  if(candidate.AudioAttributesCompatParcelizer != null && candidate.AudioAttributesCompatParcelizer.getId() == itemId.intValue()) {
                     groupId = Integer.valueOf(candidate.getId());
                  }
               }

               ContextualToolbarMenuItem item = this.findItemById(itemId.intValue());
               ContextualToolbarMenuItem groupItem;
               if(groupId != null) {
                  groupItem = this.findItemById(groupId.intValue());
               } else {
                  groupItem = null;
               }

               if(this.isItemSelectable(itemId.intValue())) {
                  int color = this.controller.getColor();
                  float thickness = this.controller.getThickness();
                  if(item != null) {
                     item.IconCompatParcelizer(color, thickness);
                  }

                  if(groupItem != null) {
                     groupItem.IconCompatParcelizer(color, thickness);
                  }
               } else {
                  ContextualToolbarMenuItem.read state;
                  if(item != null) {
                     state = item.AudioAttributesImplBaseParcelizer;
                     state.RemoteActionCompatParcelizer = null;
                     state.IconCompatParcelizer = null;
                     item.MediaBrowserCompat$CustomActionResultReceiver = false;
                     item.RemoteActionCompatParcelizer();
                  }

                  if(groupItem != null) {
                     state = groupItem.AudioAttributesImplBaseParcelizer;
                     state.RemoteActionCompatParcelizer = null;
                     state.IconCompatParcelizer = null;
                     groupItem.MediaBrowserCompat$CustomActionResultReceiver = false;
                     groupItem.RemoteActionCompatParcelizer();
                  }
               }
            }
         }
      }

   }

   /**
    * A mode change re-syncs selection, undo state, picker and colors.
    */
   @Override
   public void onChangeAnnotationCreationMode(AnnotationCreationHandler changedController) {
      this.syncSelection();
   }

   /**
    * Entering creation mode needs no handling in this toolbar.
    */
   @Override
   public void onEnterAnnotationCreationMode(AnnotationCreationHandler changedController) {
   }

   /**
    * Leaving creation mode needs no handling in this toolbar.
    */
   @Override
   public void onExitAnnotationCreationMode(AnnotationCreationHandler changedController) {
   }

   /**
    * Only bindController builds items, so a mapper set later changes lookups and coloring but not
    * which items exist.
    */
   public void setItemToAnnotationToolMapper(AnnotationToolbar.ItemMapper mapper) {
      this.itemMapper = mapper;
   }

   /**
    * For each item that resolves and has sub-items, chooses as default the sub-item whose pair
    * appears earliest in the recent tools. For example, recent tools [A, B] with sub-items mapped
    * to B and A picks the A item. With no recent match and no AudioAttributesCompatParcelizer set,
    * the first sub-item becomes the default, and a MenuUpdateRunnable is then posted for the next
    * animation frame.
    */
   @Override
   public final List<ContextualToolbarMenuItem> processMenuItems(List<ContextualToolbarMenuItem> items) {
      List<Pair<AnnotationTool, AnnotationToolVariant>> recentTools = ToolbarPreferences.get(this.getContext()).getRecentTools();
      Iterator<ContextualToolbarMenuItem> itemIterator = items.iterator();

      while(true) {
         while(itemIterator.hasNext()) {
            ContextualToolbarMenuItem item = itemIterator.next();
            if(this.resolveSelection(item.getId(), items) && item.AudioAttributesImplApi21Parcelizer != null && !item.AudioAttributesImplApi21Parcelizer.isEmpty()) {
               int bestIndex = Integer.MAX_VALUE;
               ContextualToolbarMenuItem bestItem = null;
               Iterator<ContextualToolbarMenuItem> subIterator = item.AudioAttributesImplApi21Parcelizer.iterator();

               while(subIterator.hasNext()) {
                  ContextualToolbarMenuItem subItem = subIterator.next();
                  // A sub-item with no pair passes null to indexOf, which gives -1 unless the list
                  // holds null, and -1 is skipped.
                  int recentIndex = recentTools.indexOf(this.findPairById(subItem.getId()));
                  if(recentIndex != -1 && recentIndex < bestIndex) {
                     bestItem = subItem;
                     bestIndex = recentIndex;
                  }
               }

               if(bestItem != null) {
                  item.setDefaultSelectedMenuItem(bestItem);
               } else if(item.AudioAttributesCompatParcelizer == null) {
                  item.setDefaultSelectedMenuItem(item.AudioAttributesImplApi21Parcelizer.get(0));
               }
            }
         }

         this.postOnAnimation(new MenuUpdateRunnable(this));
         return items;
      }
   }

   /**
    * Removes both manager listeners and the undo listener; does nothing when no controller is
    * bound.
    */
   public final void unbindController() {
      if(this.controller != null) {
         this.controller.getAnnotationManager().removeOnAnnotationCreationModeSettingsChangeListener(this);
         this.controller.getAnnotationManager().removeOnAnnotationCreationModeChangeListener(this);
         this.controller = null;
         if(this.undoManager != null) {
            this.undoManager.removeOnUndoHistoryChangeListener(this);
            this.undoManager = null;
         }
      }

   }

   /**
    * Unbinds first so the previous controller's listeners do not stay registered. The controller
    * must be set before observeUndo and buildMenuItems, which read its fragment and configuration,
    * and the items must exist before syncSelection selects and colors them.
    */
   public final void bindController(AnnotationCreationHandler newController) {
      this.unbindController();
      this.controller = newController;
      newController.getAnnotationManager().addOnAnnotationCreationModeSettingsChangeListener(this);
      this.controller.getAnnotationManager().addOnAnnotationCreationModeChangeListener(this);
      this.observeUndo(this.controller);
      this.setMenuItems(this.buildMenuItems());
      this.syncSelection();
   }

   static {
      styleAttrs = ToolbarStyleables.CreationToolbar.attrs;
      defaultStyleRes = 2130969485;
   }

   /**
    * Supplies id-to-tool pairs that take precedence over built-in items; isReady returning true
    * makes every item selectable for coloring.
    */
   public interface ItemMapper {
      SparseArray<Pair<AnnotationTool, AnnotationToolVariant>> getItems();

      boolean isReady();
   }
}
