package ai.ralrevia.app.features.meltevex.data.client

/**
 * What MeltevexClient.sendMessage hands back; its progress and outcome are seen through the
 * client's status instead.
 */
sealed interface SendMessageResult {
    /** Nothing was reported back for the message. */
    data object NotSent : SendMessageResult
}
