/*
 * Holds two attribute id arrays; minimalAttrs drops the middle entry of fullAttrs.
 */
package app.ui.attrs;

public final class ThemeAttributeIds {
    public static final int[] fullAttrs = {16842755, 16842960, 16842961};
    public static final int[] minimalAttrs = {16842755, 16842961};
}
