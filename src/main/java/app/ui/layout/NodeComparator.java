package app.ui.layout;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.node.LayoutNode;

/**
 * Not null-safe: both arguments must be LayoutNode instances.
 */
public final class NodeComparator implements Comparator {
    // Compares by the nodes' float key first and by their int key when those are equal.
    @Override
    public final int compare(Object o, Object o2) {
        LayoutNode layoutNode = (LayoutNode) o;
        LayoutNode layoutNode2 = (LayoutNode) o2;
        // Float.compare gives NaN and -0.0 a fixed order, so the sort stays consistent.
        return layoutNode.getMeasurePassDelegate$ui_release().getZIndex$ui_release() == layoutNode2.getMeasurePassDelegate$ui_release().getZIndex$ui_release() ? Intrinsics.compare(layoutNode.getPlaceOrder$ui_release(), layoutNode2.getPlaceOrder$ui_release()) : Float.compare(layoutNode.getMeasurePassDelegate$ui_release().getZIndex$ui_release(), layoutNode2.getMeasurePassDelegate$ui_release().getZIndex$ui_release());
    }
}
