/*
 * The private constructor limits creation to the holder's one static instance, built when that
 * holder class initializes.
 */
package o;

public final class Sentinel {
  private Sentinel() {}

  public static final class InstanceHolder {
    private static final Sentinel INSTANCE = new Sentinel();

    public static Sentinel getInstance() {
      return INSTANCE;
    }
  }
}
