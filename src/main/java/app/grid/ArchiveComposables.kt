/*
 * Fixed composable slots for the archive list screen: five icons and one confirm-button row. Each
 * slot is a ComposableLambda built once from a stateless singleton function object, so callers can
 * pass the same instance to icon or content parameters on every recomposition. Every body follows
 * one pattern: it draws when the change flags or the composer require it, and otherwise calls
 * skipToGroupEnd so the group's earlier output stays in place. ArchiveSwitchLambda uses
 * emptyIconSlot as its icon.
 */
package app.grid

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import app.palette.AppColors
import app.ui.AppTypography
import app.ui.LocalAppTypography
import kotlin.Function2
import kotlin.Function3

object ArchiveComposables {

    /**
     * Built once when the object is initialised. The first argument is the group key, and false
     * leaves the instance untracked. An untracked instance suits a body that captures no values.
     */
    val headerIconSlot: ComposableLambda = composableLambdaInstance(
        -725731464,
        false,
        HeaderIconContent
    )

    object HeaderIconContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // The body runs unless the flags report nothing changed and the composer is skipping.
            // In that case skipToGroupEnd reuses the earlier output and keeps the group balanced.
            if ((changed and 11) != 2 || !composer.skipping) {
                IconLabel(2131165484, stringResource(2131689628, composer), Modifier.padding(12.dp).size(24.dp), AppColors.iconTint, composer, 384, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    val deleteIconSlot: ComposableLambda = composableLambdaInstance(
        1668777121,
        false,
        DeleteIconContent
    )

    /**
     * Same layout as the header slot: 12dp padding, a 24dp icon and the shared iconTint. Only the
     * icon and description resources differ.
     */
    object DeleteIconContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) != 2 || !composer.skipping) {
                IconLabel(2131165449, stringResource(2131689883, composer), Modifier.padding(12.dp).size(24.dp), AppColors.iconTint, composer, 384, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    val ratingIconSlot: ComposableLambda = composableLambdaInstance(
        780739584,
        false,
        RatingIconContent
    )

    object RatingIconContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) != 2 || !composer.skipping) {
                // Unlike the header and delete slots, this icon is sized to 14dp inside the same
                // 12dp padding.
                IconLabel(2131165355, stringResource(2131689640, composer), Modifier.padding(12.dp).size(14.dp), AppColors.iconTint, composer, 384, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    val buttonIconSlot: ComposableLambda = composableLambdaInstance(
        535799379,
        false,
        ButtonIconContent
    )

    object ButtonIconContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) != 2 || !composer.skipping) {
                val modifier = Modifier.padding(12.dp)
                // Passes 0L instead of AppColors.iconTint and applies no size. The header, delete
                // and rating slots do both.
                IconLabel(2131165322, stringResource(2131689538, composer), modifier, 0L, composer, 384, 8)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    val emptyIconSlot: ComposableLambda = composableLambdaInstance(
        375517040,
        false,
        EmptyStateIconContent
    )

    object EmptyStateIconContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) != 2 || !composer.skipping) {
                // Passes null for both the description text and the modifier, unlike the other
                // icon slots.
                IconLabel(2131165313, null, null, AppColors.iconTint, composer, 48, 4)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    val confirmButtonSlot: ComposableLambda = composableLambdaInstance(
        -21765389,
        false,
        ConfirmButtonContent
    )

    /**
     * Takes a RowScope receiver so it can fill a button's content slot; the scope itself is never
     * used.
     */
    object ConfirmButtonContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            // The mask is wider than in the icon slots because this body also receives a RowScope
            // parameter, which the change flags must account for.
            if ((changed and 81) != 16 || !composer.skipping) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val text = stringResource(2131689931, composer)
                    // Reads the button style from the LocalAppTypography composition local each
                    // time the body runs.
                    val style = (composer.consume(LocalAppTypography) as AppTypography).button
                    val color = AppColors.confirmColor
                    Text(text = text, color = color, style = style, composer = composer)
                    // An 8dp gap separates the label from the trailing 16dp icon, which is tinted
                    // with the same confirmColor as the text.
                    Spacer(Modifier.size(8.dp), composer)
                    IconLabel(2131165441, null, Modifier.size(16.dp), color, composer, 432, 0)
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
