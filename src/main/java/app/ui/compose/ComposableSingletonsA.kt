/*
 * Holds two composable lambda instances keyed by fixed integers, each wrapping a three-argument
 * body over a ContentScope that emits nothing. Only the first is kept in a field. The second is
 * created in the init block and its result is not stored, and both are built with tracking set to
 * false.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.scope.ContentScope
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsA {
    val singletonContent: ComposableLambda =
        composableLambdaInstance(
            209597612,
            false,
            ContentLambdaOne,
        )

    init {
        composableLambdaInstance(
            212295911,
            false,
            ContentLambdaTwo,
        )
    }

    private object ContentLambdaOne : Lambda<Unit>(3), Function3<ContentScope, Composer, Int, Unit> {
        override fun invoke(scope: ContentScope, composer: Composer, key: Int) {
        }
    }

    private object ContentLambdaTwo : Lambda<Unit>(3), Function3<ContentScope, Composer, Int, Unit> {
        override fun invoke(scope: ContentScope, composer: Composer, key: Int) {
        }
    }
}
