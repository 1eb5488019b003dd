package app.ui.buttons

import ai.ralrevia.app.R
import android.content.Context
import androidx.annotation.DrawableRes

/**
 * A page of the text-to-speech onboarding: its picture, title and text lines. Each page reads its
 * strings from the given Context when it is built, like the speech-to-text onboarding pages.
 */
sealed class OnboardingItem(
    @DrawableRes val image: Int,
    val title: String,
    val lines: List<String>,
) {

    /** The first page: what the feature does. */
    data class DispatchingAction(
        private val context: Context
    ) : OnboardingItem(
        image = R.drawable.ic_onboarding_1,
        title = context.getString(R.string.meltevex_talravio),
        lines = listOf(context.getString(R.string.v2_tooltip_text_to_speech)),
    )

    /** The second page: the steps, in the order they appear on screen. */
    data class WrappedAction(
        private val context: Context
    ) : OnboardingItem(
        image = R.drawable.ic_onboarding_2,
        title = context.getString(R.string.quanomex_onboarding_title_2),
        lines = listOf(
            context.getString(R.string.choose_speaker),
            context.getString(R.string.create_speech),
        ),
    )
}
