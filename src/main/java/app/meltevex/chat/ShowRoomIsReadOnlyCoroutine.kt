package app.meltevex.chat

private suspend fun showRoomIsReadOnlyCoroutine(viewModel: ChatViewModel) {
    // Sending on the channel may suspend until a receiver takes the signal.
    viewModel.requests.send(Unit)
}
