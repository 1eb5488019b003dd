/*
 * Models the three onboarding pages as a sealed hierarchy whose subclasses look up their drawable,
 * title and bullet strings from a Context when they are constructed, so each page's text is fixed
 * when the page is created.
 */
package onboarding

import ai.ralrevia.app.R
import android.content.Context
import androidx.annotation.DrawableRes

/**
 * The screen branches on bullets.size: exactly one bullet is shown as a single auto-sized
 * paragraph, and more than one as a list of captions.
 */
sealed class OnboardingPage(
    @DrawableRes val iconRes: Int,
    val title: String,
    val bullets: List<String>,
) {

    /**
     * Data class equality compares only context, since it is the only constructor property, so two
     * First pages built from the same context are equal.
     */
    data class First(
        private val context: Context
    ) : OnboardingPage(
        iconRes = R.drawable.ic_onboarding_1,
        title = context.getString(R.string.quanomex_onboarding_title_1),
        bullets = listOf(context.getString(R.string.quanomex_onboarding_desc_1)),
    )

    /**
     * Six bullets, shown in the order they are added.
     */
    data class Second(
        private val context: Context
    ) : OnboardingPage(
        iconRes = R.drawable.ic_onboarding_2,
        title = context.getString(R.string.quanomex_onboarding_title_2),
        bullets = buildList {
            add(context.getString(R.string.quanomex_onboarding_title_2_desc_1))
            add(context.getString(R.string.quanomex_onboarding_title_2_desc_2))
            add(context.getString(R.string.quanomex_onboarding_title_2_desc_3))
            add(context.getString(R.string.quanomex_onboarding_title_2_desc_4))
            add(context.getString(R.string.quanomex_onboarding_title_2_desc_5))
            add(context.getString(R.string.quanomex_onboarding_title_2_desc_6))
        },
    )

    data class Third(
        private val context: Context
    ) : OnboardingPage(
        iconRes = R.drawable.ic_onboarding_3,
        title = context.getString(R.string.quanomex_onboarding_title_3),
        bullets = buildList {
            add(context.getString(R.string.quanomex_onboarding_title_3_desc_1))
            add(context.getString(R.string.quanomex_onboarding_title_3_desc_2))
            add(context.getString(R.string.quanomex_onboarding_title_3_desc_3))
            add(context.getString(R.string.quanomex_onboarding_title_3_desc_4))
            add(context.getString(R.string.quanomex_onboarding_title_3_desc_5))
        },
    )
}
