package app.ui2

/**
Sends [PaletteRemoveObjectEvent.MaskIsEmptyEvent] to the effect channel.
 */
suspend fun PaletteRemoveObjectStartViewModel.preprocessCoroutine() {
    // Suspends while the channel cannot yet accept the event.
    effectChannel.send(PaletteRemoveObjectEvent.MaskIsEmpty)
}
