package app.sections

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
     * Hand-written equality compares every constructor property, so two items match only when all
     * six fields agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaletteHomeItem) return false
        if (image != other.image) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (!bannerId.equals(other.bannerId)) return false
        if (isComingSoon != other.isComingSoon) return false
        if (filterItem != other.filterItem) return false
        return true
    }

    /**
     * Hashes the same fields as equals, folding each with the multiplier 31 so equal items always
     * hash equally.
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
        val removeObjectsItem = PaletteHomeItem(
            image = 2131165546,
            icon = 2131165436,
            title = 2131689870,
            bannerId = "palette_banner_remove_objects.gif",
            filterItem = EditOperation.RemoveObjects
        )

        val changeBackgroundItem = PaletteHomeItem(
            image = 2131165509,
            icon = 2131165345,
            title = 2131689644,
            bannerId = "palette_banner_change_background.gif",
            filterItem = EditOperation.ChangeBackground
        )

        val enhancementItem = PaletteHomeItem(
            image = 2131165513,
            icon = 2131165371,
            title = 2131689722,
            bannerId = "palette_banner_enhancement.gif",
            filterItem = EditOperation.Enhancement
        )

        val stylizationItem = PaletteHomeItem(
            image = 2131165567,
            icon = 2131165454,
            title = 2131689902,
            bannerId = "palette_banner_stylization.gif",
            filterItem = EditOperation.Stylization
        )

        /**
         * Shuffled once when the companion initialises, so the order is random per process but
         * stable afterwards.
         */
        val items: List<PaletteHomeItem> = listOf(
            stylizationItem,
            enhancementItem,
            changeBackgroundItem,
            removeObjectsItem
        ).toMutableList().apply { shuffle() }
    }
}
