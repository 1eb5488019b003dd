/*
 * Defines a home-screen palette entry: image, icon and title resources, a banner id and an edit
 * operation. Equality, hashing and the text form are written by hand. The companion holds four
 * predefined entries and exposes them as a list that is shuffled once, when the companion is
 * initialised.
 */
package app.sections

import ai.ralrevia.app.R
import app.palette.filter.EditOperation
class PaletteHomeItem(
    val image: Int,
    val icon: Int,
    val title: Int,
    val bannerId: String,
    val filterItem: EditOperation,
    val isComingSoon: Boolean = false
) {
    /**
     * Two items are equal only when all six properties match; the identity check returns early for
     * the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaletteHomeItem) return false
        if (image != other.image) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        // bannerId is a non-null String, so this compares content.
        if (!bannerId.equals(other.bannerId)) return false
        if (isComingSoon != other.isComingSoon) return false
        if (filterItem != other.filterItem) return false
        return true
    }

    /**
     * Uses the same properties as equals, folding each in as result = 31 * result + next, so equal
     * items always share a hash.
     */
    override fun hashCode(): Int {
        var result = image
        result = 31 * result + icon
        result = 31 * result + title
        result = 31 * result + bannerId.hashCode()
        result = 31 * result + isComingSoon.hashCode()
        result = 31 * result + filterItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaletteHomeItem(image=$image, icon=$icon, title=$title, bannerId=$bannerId, isComingSoon=$isComingSoon, filterItem=$filterItem)"
    }

    companion object {
        /**
         * The bannerId values here are .gif file names.
         */
        val removeObjectsItem = PaletteHomeItem(
            image = R.drawable.img_palette_remove_objects,
            icon = R.drawable.ic_remove_objects,
            title = R.string.remove_objects,
            bannerId = "palette_banner_remove_objects.gif",
            filterItem = EditOperation.RemoveObjects
        )

        val changeBackgroundItem = PaletteHomeItem(
            image = R.drawable.img_palette_change_background,
            icon = R.drawable.ic_change_background,
            title = R.string.change_background,
            bannerId = "palette_banner_change_background.gif",
            filterItem = EditOperation.ChangeBackground
        )

        val enhancementItem = PaletteHomeItem(
            image = R.drawable.img_palette_enhancement,
            icon = R.drawable.ic_enhancement,
            title = R.string.enhancement,
            bannerId = "palette_banner_enhancement.gif",
            filterItem = EditOperation.Enhancement
        )

        val stylizationItem = PaletteHomeItem(
            image = R.drawable.img_palette_stylization,
            icon = R.drawable.ic_stylization,
            title = R.string.stylization,
            bannerId = "palette_banner_stylization.gif",
            filterItem = EditOperation.Stylization
        )

        /**
         * The order is randomised once per process when the companion loads. The declared List
         * type hides it, but the object underneath is still a MutableList.
         */
        val items: List<PaletteHomeItem> = listOf(
            stylizationItem,
            enhancementItem,
            changeBackgroundItem,
            removeObjectsItem
        ).toMutableList().apply { shuffle() }
    }
}
