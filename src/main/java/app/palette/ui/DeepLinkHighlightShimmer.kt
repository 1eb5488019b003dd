/*
 * Runs a three-pass highlight: each pass animates toward initialValue over 1200 ms after a 100 ms
 * delay, then snaps back to 0, and onFinished runs only after the third snap.
 */
package app.palette.ui

import animation.AnimatedValue
import animation.InsertUploadingContinuation
import animation.LoginOtpViewModel
import animation.Tween

private suspend fun deepLinkHighlightShimmer(
    onFinished: () -> Unit,
    animatable: AnimatedValue<Float, LoginOtpViewModel>,
    initialValue: Float
) {
    repeat(3) {
        val shimmerDuration = 1200
        val shimmerDelay = 100
        val shimmerEasing = InsertUploadingContinuation.easing
        val animationSpec = Tween<Float>(
            durationMillis = shimmerDuration,
            delayMillis = shimmerDelay,
            easing = shimmerEasing,
        )
        animatable.animateTo(
            targetValue = initialValue.toFloat(),
            animationSpec = animationSpec,
        )
        animatable.snapTo(
            targetValue = 0f,
        )
    }
    onFinished()
}
