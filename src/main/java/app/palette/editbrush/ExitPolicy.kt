/*
 * Sealed set of exit behaviours. Each fixes whether a back press or an outside tap dismisses, and
 * whether work can continue. The companion object holds a default value built by
 * WavHeader.saverOf.
 */
package app.palette.editbrush

import app.circleanimation.DispatchingLambda
import app.compose4.SaverFactory
import app.palette.ui.WavHeader

sealed class ExitPolicy(val dismissOnBack: Boolean, val dismissOnOutside: Boolean, val continuable: Boolean) {
  data object BackConfirmation : ExitPolicy(dismissOnBack = true, dismissOnOutside = true, continuable = true)

  data object NotContinuableExecutionalError : ExitPolicy(dismissOnBack = false, dismissOnOutside = false, continuable = false)

  companion object {
    val DEFAULT_CONFIG =
        WavHeader.saverOf(
                SaverFactory(3),
                DispatchingLambda(7),
            )
  }
}
