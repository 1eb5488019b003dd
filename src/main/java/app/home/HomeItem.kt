/*
 * Defines the fixed set of home tiles as singleton subclasses. Each one binds string and drawable
 * resource ids, a text colour and the HomeItemType that identifies its feature. ComingSoonCard
 * reads these fields, and it matches the type against newFeatures.
 */
package app.home

import ai.ralrevia.app.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** A home tile: its title and one-line description, the picture above the card and the feature it opens. */
sealed class HomeItem(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val textColor: Color,
    @DrawableRes val image: Int,
    val homeItemType: HomeItemType,
) {
    /**
     * Every tile uses the caption colour for its text; only the resources and the type differ
     * between them.
     */
    data object Quanomex : HomeItem(
        R.string.quanomex_onboarding_title_1, R.string.quanomex_onboarding_desc_1, AppColors.Caption,
        R.drawable.img_nuremberg, HomeItemType.QUANOMEX,
    )

    data object Talravio : HomeItem(
        R.string.title_activity_view_talravio, R.string.create_speech, AppColors.Caption,
        R.drawable.img_london, HomeItemType.TALRAVIO,
    )

    data object Cyraro : HomeItem(
        R.string.cyraro_logo, R.string.cyraro_onboarding_message, AppColors.Caption,
        R.drawable.img_nstein, HomeItemType.CYRARO,
    )

    data object Melririx : HomeItem(
        R.string.create_voice, R.string.melririx_onboarding_text, AppColors.Caption,
        R.drawable.img_roma, HomeItemType.MELRIRIX,
    )

    data object Meltevex : HomeItem(
        R.string.chat_title, R.string.balloon_chat_header, AppColors.Caption,
        R.drawable.img_versal, HomeItemType.MELTEVEX,
    )

    data object Palette : HomeItem(
        R.string.paletti_home_header, R.string.icon_palette, AppColors.Caption,
        R.drawable.img_victor, HomeItemType.PALETTE,
    )

    /**
     * comingSoonItems is empty, so iterating it yields no coming-soon tiles.
     */
    companion object {
        /** Features announced but not out yet; none at this version. */
        val comingSoonItems: List<HomeItem> = emptyList()
    }
}
