package app.circleanimation

import app.editor.DispatchingLambda
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.geometry.Offset

/**
 * Converts Offset to and from its vector form; both directions must stay inverse to each other or
 * animations will drift.
 */
class VectorConverterProvider() : TwoWayConverter<Offset, AnimationVector2D> {
    override val convertToVector: (Offset) -> AnimationVector2D
        get() = DispatchingLambda(0)

    override val convertFromVector: (AnimationVector2D) -> Offset
        get() = AppLambdas(0) as (AnimationVector2D) -> Offset
}
