/*
 * Calls the task's emitAfterDelay with the Duration in whole milliseconds, so 1.5 seconds becomes
 * 1500.
 */
package palette.removeBackground

import kotlin.time.Duration
import palette.removeBackground.PaletteRemoveBackgroundRequestManager.UploadTask

class `StartTrackLoopDelayLambda`(
    private val helper: `UploadTask`,
    private val delay: Duration
) : suspend () -> Unit {
    var label: Int = 0

    override suspend fun invoke() = helper.emitAfterDelay(delay.inWholeMilliseconds)
}
