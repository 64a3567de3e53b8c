/*
 * Markwon property keys for an image's destination, its size and whether its replacement text is a
 * link.
 */
package o;

import io.noties.markwon.image.ImageSize;
import io.noties.markwon.Prop;

public abstract class ImageSettings {
    public static final Prop<String> DESTINATION = Prop.of("image-destination");

    public static final Prop<Boolean> REPLACEMENT_TEXT_IS_LINK = Prop.of("image-replacement-text-is-link");

    public static final Prop<ImageSize> SIZE = Prop.of("image-size");
}
