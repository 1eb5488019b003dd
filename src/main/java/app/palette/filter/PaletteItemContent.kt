/*
 * Draws one row of a lazy palette list: looks up the item at the given index, picks text and
 * background colors by comparing its title with the selected item's title, and passes them to
 * PaletteItem with the listener.
 */
package app.palette.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.sections.PaletteHomeItem
import kotlin.jvm.internal.Lambda

internal class PaletteItemContent(
    private val items: List<PaletteHomeItem>,
    private val selectedItem: PaletteHomeItem?,
    private val listener: PaletteDto,
) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        constructor: Composer,
        changed: Int,
    ) {
        // If the caller left bits 0x6 unset, records whether scope changed: 4 when it did, 2 when
        // not.
        val changedMask =
            if (changed and 0x6 == 0) {
                changed or if (constructor.changed(scope)) 4 else 2
            } else {
                changed
            }
        // Same for index in bits 0x30: 0x20 when it changed, 0x10 when not.
        val dirty =
            if (changed and 0x30 == 0) {
                changedMask or if (constructor.changed(index)) 0x20 else 0x10
            } else {
                changedMask
            }
        // Skipping needs the masked bits to equal 0x92, so bit 0x80 must come from the caller;
        // changed = 0x80 with both arguments unchanged gives 0x92 and skips, while changed = 0
        // gives 0x12 and recomposes.
        if ((dirty and 0x93 == 0x92) &&
            constructor.skipping
        ) {
            constructor.skipToGroupEnd()
        } else {
            // index must lie within items, or the lookup throws.
            val item = items[index]
            constructor.startReplaceableGroup(1650682921)
            val item2 = item.title
            val selectedTextColor =
                when (selectedItem) {
                    null -> {
                        AppColors.itemText.copy(alpha = 0.4f)
                    }

                    else -> {
                        // Selection is matched by title, so every row sharing the selected title
                        // is highlighted; with nothing selected all rows get the dimmed 0.4-alpha
                        // text.
                        if (selectedItem.title ==
                            item2
                        ) {
                            AppColors.selectedItemText
                        } else {
                            AppColors.itemText.copy(alpha = 0.4f)
                        }
                    }
                }
            val selectedBackground =
                when (selectedItem) {
                    null -> {
                        Color.Transparent
                    }

                    else -> {
                        if (selectedItem.title ==
                            item2
                        ) {
                            AppColors.selectedItemBackground
                        } else {
                            Color.Transparent
                        }
                    }
                }

            PaletteItem(
                itemTitle = item2,
                icon = item.icon,
                selectedBackground = selectedBackground,
                selectedTextColor = selectedTextColor,
                listener = listener,
                composer = constructor,
                changed = 0,
            )
            constructor.endReplaceableGroup()
        }
    }
}
