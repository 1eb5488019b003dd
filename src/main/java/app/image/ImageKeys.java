package app.image;

import keys.EnhancementSink;

/**
 * Shared keys under which image destination, link flag and size are stored; each is one instance
 * for the whole process.
 */
public abstract class ImageKeys {
    public static final EnhancementSink destinationKey = new EnhancementSink("image-destination");
    public static final EnhancementSink replacementTextIsLinkKey = new EnhancementSink("image-replacement-text-is-link");
    public static final EnhancementSink sizeKey = new EnhancementSink("image-size");
}
