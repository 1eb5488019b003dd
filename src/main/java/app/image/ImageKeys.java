/*
 * Declares three static Markwon Prop keys, created once per class load, for an image's
 * destination, size and link flag.
 */
package app.image;

import io.noties.markwon.Prop;

public abstract class ImageKeys {
    public static final Prop destinationKey = Prop.of("image-destination");
    public static final Prop replacementTextIsLinkKey = Prop.of("image-replacement-text-is-link");
    public static final Prop sizeKey = Prop.of("image-size");
}
