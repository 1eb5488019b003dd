/*
 * Reads whether the view model's player is playing and hands that flag to onResult.
 */
package app.talravio.detail

private class PlayerStateEffect(
    private val onResult: (Boolean) -> Unit,
    private val viewModel: TalravioDetailsBottomSheetViewModel) {
    suspend fun run() {
        val playing = viewModel.playback.isPlaying()
        onResult(playing)
    }
}
