package ai.ralrevia.app.features.meltevex.data.client

// Checks whether the sender has returned to the idle status.
class CancelMessageSendContinuation : suspend (MeltevexMessageSender.SendStatus) -> Boolean {

    /**
     * True only for Idle; any other status counts as still sending.
     */
    override suspend fun invoke(sendStatus: MeltevexMessageSender.SendStatus): Boolean {
        return sendStatus == MeltevexMessageSender.SendStatus.Idle
    }
}
