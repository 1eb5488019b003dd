/*
 * Holds seven composable lambda singletons, each wrapped once in a_2 with its own integer key and
 * false. Every lambda casts its composer to k_2, masks the changed bits, and then either calls
 * composer.x() or emits one IconLabel. The exception is ButtonLabelLambda, which emits one c4_2.b
 * text call styled from the composer.
 */
package app.cyraro.descriptor

import Fb.h0_2
import G3.a_2
import R3.T_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import app.theme.AppColors
import w3.c4_2
import w3.e4_2
import w3.f4_2
import app.state3.k_2

/** Composable lambda instances shared by the new image descriptor screen. */
object DescriptorComposables {
    @JvmField
    val iconContent = a_2(-156294170, false, IconContentLambda)

    @JvmField
    val infoIcon = a_2(1053453739, false, InfoIconLambda)

    @JvmField
    val buttonLabel = a_2(1572280, false, ButtonLabelLambda)

    @JvmField
    val spacer = a_2(1895901741, false, SpacerLambda)

    @JvmField
    val titleText = a_2(515976447, false, TitleTextLambda)

    @JvmField
    val helpIcon = a_2(-1962608577, false, HelpIconLambda)

    @JvmField
    val captionText = a_2(-263246322, false, CaptionTextLambda)
}

object IconContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * With changed = 6, 6 and 0xb is 2, so x() runs when composer.t() is true; with changed = 3
     * the masked value is 3 and the label is drawn.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as k_2
        // Skip when nothing changed and the composer allows skipping.
        if (((changed as Number).toInt() and 0xb) == 2 && composer.t()) {
            composer.x()
        } else {
            val modifier = Modifier.padding(12.dp)
            IconLabel(2131165322, h0_2.r(2131689538, composer), modifier, 0L, composer, 384, 8)
        }
        return Unit
    }
}

object InfoIconLambda : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as k_2
        if (((changed as Number).toInt() and 0xb) == 2 && composer.t()) {
            composer.x()
        } else {
            IconLabel(2131165381, h0_2.r(2131689745, composer), null, AppColors.infoIconTint, composer, 0, 4)
        }
        return Unit
    }
}

/**
 * Takes a leading row scope that it never reads, and masks changed with 0x51 rather than 0xb.
 */
object ButtonLabelLambda : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(rowScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as k_2
        val changed = (changedArg as Number).toInt()
        // For changed = 16 the masked value is 16, so x() may run; for changed = 17 it is 17 and
        // the text is always emitted.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.x()
        } else {
            val text = h0_2.r(2131689736, composer)
            // The cast to e4_2 throws if composer.l(f4_2.b) returns another type.
            val style = (composer.l(f4_2.b) as e4_2).k
            // Only text, color, style and composer carry values; the rest stay null, zero or
            // false, with 65530 as the last integer.
            c4_2.b(
                text, null, AppColors.buttonTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, composer, 0, 0, 65530
            )
        }
        return Unit
    }
}

object SpacerLambda : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as k_2
        if (((changed as Number).toInt() and 0xb) == 2 && composer.t()) {
            composer.x()
        } else {
            val tint = T_2.d
            // Padding precedes size, so the node is 8 + 24 + 8 = 40 dp wide while the icon area
            // stays 24 dp.
            IconLabel(
                2131165352, null,
                Modifier.padding(horizontal = 8.dp).size(24.dp), tint, composer, 3504, 0
            )
        }
        return Unit
    }
}

/**
 * Matches CaptionTextLambda: 12 dp padding and 384 as the first trailing integer, differing only
 * in ids and tint.
 */
object TitleTextLambda : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as k_2
        if (((changed as Number).toInt() and 0xb) == 2 && composer.t()) {
            composer.x()
        } else {
            val text = h0_2.r(2131689859, composer)
            val tint = AppColors.selectedTint
            IconLabel(2131165390, text, Modifier.padding(12.dp), tint, composer, 384, 0)
        }
        return Unit
    }
}

/**
 * Like InfoIconLambda, passes a null modifier and 4 as the last integer.
 */
object HelpIconLambda : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as k_2
        if (((changed as Number).toInt() and 0xb) == 2 && composer.t()) {
            composer.x()
        } else {
            IconLabel(2131165392, h0_2.r(2131689788, composer), null, AppColors.helpIconTint, composer, 0, 4)
        }
        return Unit
    }
}

object CaptionTextLambda : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as k_2
        if (((changed as Number).toInt() and 0xb) == 2 && composer.t()) {
            composer.x()
        } else {
            val text = h0_2.r(2131689540, composer)
            val tint = AppColors.captionIconTint
            IconLabel(2131165351, text, Modifier.padding(12.dp), tint, composer, 384, 0)
        }
        return Unit
    }
}
