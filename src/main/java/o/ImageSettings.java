package o;

/**
 * Groups typed setting keys for images. The type parameter of each key is the type of value stored
 * under it.
 */
public abstract class ImageSettings {
    public static final SettingKey<String> DESTINATION = new SettingKey<>("image-destination");

    public static final SettingKey<Boolean> REPLACEMENT_TEXT_IS_LINK = new SettingKey<>("image-replacement-text-is-link");

    public static final SettingKey<ImageSize> SIZE = new SettingKey<>("image-size");
}
