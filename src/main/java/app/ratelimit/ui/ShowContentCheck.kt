/*
 * Returns true for every voice status except ERROR and FIRST_LOAD, and builds the excluded list
 * again on each call.
 */
package app.ratelimit.ui

import app.voice.model.VoiceStatus

class ShowContentCheck(
    private val status: VoiceStatus,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val errorOrFirstLoad = listOf(VoiceStatus.ERROR, VoiceStatus.FIRST_LOAD)

        return status !in errorOrFirstLoad
    }
}
