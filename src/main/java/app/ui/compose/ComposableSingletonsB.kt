/*
 * Holds two composable lambda instances keyed by fixed integers, each wrapping a two-argument body
 * that emits nothing beyond its skip check. Only the first is exposed as a field, while the second
 * is built in the init block and not stored.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsB {
    val singletonBody: ComposableLambda = composableLambdaInstance(
        21709760,
        false,
        BodyLambdaOne,
    )

    init {
        composableLambdaInstance(
            -332058307,
            false,
            BodyLambdaTwo,
        )
    }

    private object BodyLambdaOne : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, key: Int) {
            // Nothing changed: skip the group.
            if ((key and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    private object BodyLambdaTwo : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, key: Int) {
            // Nothing changed: skip the group.
            if ((key and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
