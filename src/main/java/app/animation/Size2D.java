/*
 * Mutable width and height pair that defaults to 1x1 and prints as, for example, 2.0x3.0.
 */
package app.animation;

public final class Size2D {

    public float width;
    public float height;

    public Size2D() {
        this(1, 1);
    }

    public Size2D(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
