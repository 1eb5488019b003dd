package app.voice.data

//DTO
data class Voice2VoiceConversationWithMessagesDto(
    val conversation: Voice2VoiceConversationEntity,
    val messages: ArrayList<Voice2VoiceMessageEntity>
)
