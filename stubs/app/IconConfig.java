// Stand-in for the AutoValue-style base of app/IconConfigValue.java (library type, not served).
package app;

abstract class IconConfig {
    public abstract int contentImpactFlags();

    abstract int smallIconDrawableRes();

    abstract int largeIconDrawableRes();

    abstract String description();
}
