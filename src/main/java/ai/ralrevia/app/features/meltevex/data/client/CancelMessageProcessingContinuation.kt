package ai.ralrevia.app.features.meltevex.data.client

// Checks whether the processor has returned to the idle state.
internal class CancelMessageProcessingContinuation : suspend (MeltevexMessageProcessor.ProcessorState) -> Boolean {

    /**
     * Returns true only for IdleState; every other processor state yields false, so callers keep
     * waiting.
     */
    override suspend fun invoke(processorState: MeltevexMessageProcessor.ProcessorState): Boolean {
        return processorState == MeltevexMessageProcessor.ProcessorState.IdleState
    }
}
