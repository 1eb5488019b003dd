/*
 * Converts between Offset and ApiErrorCode, with toVector taken from DispatchingLambda(0) and
 * fromVector from AppLambdas(0); each property read builds a new lambda.
 */
package app.circleanimation

import animation.ApiErrorCode
import animation.VectorConverter
import geometry.Offset

class VectorConverterProvider() : VectorConverter<Offset, ApiErrorCode> {
    override val toVector: (Offset) -> ApiErrorCode
        get() = DispatchingLambda(0)

    override val fromVector: (ApiErrorCode) -> Offset
        get() = AppLambdas(0) as (ApiErrorCode) -> Offset
}
