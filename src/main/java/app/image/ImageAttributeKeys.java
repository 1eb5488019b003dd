/*
 * Concrete subclass of ImageKeys that adds no members of its own.
 */
package app.image;

public final class ImageAttributeKeys extends ImageKeys {
}
