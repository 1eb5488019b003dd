/*
 * Declares an abstract base class with one empty final nested subclass.
 */
package app.dispatch;

public abstract class Placeholder {
    public static final class PlaceholderImpl extends Placeholder {
    }
}
