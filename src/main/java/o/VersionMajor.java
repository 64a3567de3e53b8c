/*
 * Feature interface whose Holder exposes a shared default holder instance.
 */
package o;

public interface VersionMajor extends Feature
{
    public interface Holder extends FeatureHolder
    {
        public static final Holder INSTANCE = new VersionDefaults.DefaultHolder();
    }
}
