/*
 * Supplies a Compose modifier element that creates a VisibilityNode from a visible flag. When the
 * modifier is reapplied, it writes a changed flag into the existing node and forces relayout and
 * redraw only when the flag turns false. Equality and hash use just the flag, so an equal element
 * skips update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.ralrevia.app.launcher.utils

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireLayoutNode

import common.VisibilityNode

internal class VisibilityElement(private val visible: Boolean) :
    ModifierNodeElement<VisibilityNode>() {

    override fun create() = VisibilityNode(visible)

    override fun update(node: VisibilityNode) {
        if (node.visible != visible) {
            node.visible = visible
            if (!visible) {
                // Hidden content needs a new layout pass and a redraw.
                node.requireLayoutNode().requestRelayout(false)
                node.requireLayoutNode().invalidateLayer()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other as? VisibilityElement)?.let { visible == it.visible } ?: false
    }

    override fun hashCode(): Int {
        return visible.hashCode()
    }
}
