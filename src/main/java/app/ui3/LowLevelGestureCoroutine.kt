/*
 * Reads raw pointer events in an endless loop and branches on how many pointers changed. With one
 * pointer it anchors a press and checks that the press stays within touch slop; with two it
 * derives pan and zoom from the midpoint and finger spacing; with any other count it drops the
 * pinch baselines. The slop result in isGestureValid carries over from the one-pointer phase into
 * the two-pointer phase: after a drag beyond slop, a following pinch is consumed but not applied.
 * Each pinch step is handed to ResendState.d, and the loop ends only when the enclosing coroutine
 * is cancelled.
 */
package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import app.brush.ui.ResetAction
import app.brush.ui.ToggleAction
import app.brush.ui.VisibilityListener
import app.brush.ui.ZoomStateUpdater
import kotlin.math.sqrt

class LowLevelGestureCoroutine(
    private val toggle: ToggleAction,
    private val reset: ResetAction,
    private val visibility: VisibilityListener,
    private val floatRef: FloatRef,
    private val offsetRef: OffsetRef,
    private val zoomState: ZoomStateUpdater,
) {

    suspend fun run(scope: PointerInputScope) {
        val resend = ResendState(floatRef, offsetRef, scope, zoomState)
        // touchSlop is in pixels and is used as the half-width of a square around the anchor.
        val slop = scope.viewConfiguration.touchSlop
        // Unspecified means no press is anchored, so the next pressed single-pointer event records
        // its position as the anchor.
        val startOffset = OffsetRef().apply { a = Offset.Unspecified }
        // Starts true so a pinch that arrives with no earlier single-pointer press is still
        // applied.
        val isGestureValid = BooleanRef().apply { a = true }
        // These hold the previous pinch frame, and null means the baseline must be rebuilt from
        // previousPosition.
        var lastCenter: Offset? = null
        var lastDistance: Float? = null

        scope.awaitPointerEventScope {
            while (true) {
                val changes = awaitPointerEvent(PointerEventPass.Main).changes
                when (changes.size) {
                    1 -> {
                        val ch = changes.first()
                        val pressed = ch.pressed
                        val pos = ch.position
                        // A non-pressed pointer invokes toggle and clears the anchor, but the
                        // change is consumed only on the release transition, where previousPressed
                        // is still true.
                        if (!pressed) {
                            toggle.invoke()
                            startOffset.a = Offset.Unspecified
                            if (pressed != ch.previousPressed) ch.consume()
                        }
                        if (pressed && startOffset.a == Offset.Unspecified) {
                            startOffset.a = pos
                            isGestureValid.a = true
                        } else if (pressed) {
                            val s = startOffset.a
                            // The press stays valid only while both axes are still inside the slop
                            // box, so a drag that leaves it on either x or y resets.
                            val isWithinSlop = s.x - slop < pos.x &&
                                s.x + slop > pos.x &&
                                s.y - slop < pos.y &&
                                s.y + slop > pos.y
                            // Example: with slop 8 and anchor (100,100), position (107,100)
                            // passes, but (108,100) fails because 108 > 108 is false, so reset is
                            // invoked.
                            isGestureValid.a = isWithinSlop
                            if (!isGestureValid.a) {
                                reset.invoke()
                            }
                        }
                        // One pointer clears the pinch baselines so that a later two-finger frame
                        // does not measure against a stale pinch.
                        lastCenter = null
                        lastDistance = null
                    }

                    2 -> {
                        val first = changes[0]
                        val second = changes[1]

                        // Visibility receives the current validity on every two-pointer event,
                        // including invalid ones.
                        visibility.invoke(isGestureValid.a)

                        // The pinch is swallowed so other handlers ignore it, and the baselines
                        // are cleared.
                        if (!isGestureValid.a) {
                            first.consume()
                            second.consume()
                            lastCenter = null
                            lastDistance = null
                        } else if (first.pressed && second.pressed) {
                            // Example: fingers at (0,0) and (30,40) give center (15,20) and
                            // distance 50.
                            val center = Offset(
                                (second.position.x + first.position.x) / 2f,
                                (second.position.y + first.position.y) / 2f
                            )
                            val dx = second.position.x - first.position.x
                            val dy = second.position.y - first.position.y
                            val distance = sqrt(dx * dx + dy * dy)

                            // On the first pinch frame there is no stored baseline, so the
                            // midpoint and spacing come from the pointers' previous positions.
                            val prevCenter = lastCenter ?: Offset(
                                (first.previousPosition.x + second.previousPosition.x) / 2f,
                                (first.previousPosition.y + second.previousPosition.y) / 2f
                            )
                            val prevDistance = lastDistance ?: run {
                                val ldx =
                                    second.previousPosition.x - first.previousPosition.x
                                val ldy =
                                    second.previousPosition.y - first.previousPosition.y
                                sqrt(ldx * ldx + ldy * ldy)
                            }

                            val pan = center - prevCenter
                            // Example: spacing going from 50 to 60 gives zoom 1.2, and a previous
                            // spacing of 0 gives 1 instead of dividing by zero.
                            val zoom = if (prevDistance > 0f) distance / prevDistance else 1f

                            resend.d(center, pan, zoom)

                            lastDistance = distance
                            lastCenter = center

                            first.consume()
                            second.consume()
                        }

                        // A finger lifting during a two-pointer event has its release consumed,
                        // whether or not the gesture was valid.
                        if (!first.pressed && first.previousPressed) first.consume()
                        if (!second.pressed && second.previousPressed) second.consume()
                    }

                    else -> {
                        // Three or more pointers apply no pan or zoom, and clearing the baselines
                        // makes the next two-finger frame start fresh.
                        lastCenter = null
                        lastDistance = null
                    }
                }
            }
        }
    }
}
