/*
 * Drawer whose draw method does nothing; subclasses may override it.
 */
package o;

public class NoOpDrawer {
   public void draw(DrawTarget target, float x, float y, float z) {}
}
