/*
 * Callbacks for a toolbar drag: its start, a move from one layout position to another, and its
 * end.
 */
package o;

import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

public interface ToolbarPositionListener {
  
  void onToolbarDragStarted();
  
  void onToolbarPositionChanged(MovableToolbar toolbar, ToolbarCoordinatorLayout.LayoutParams.Position oldPosition, ToolbarCoordinatorLayout.LayoutParams.Position newPosition);
  
  void onToolbarDragEnded();
}
