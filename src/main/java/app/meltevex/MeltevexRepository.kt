/*
 * Coordinates the Meltevex voice features across three things: the per-conversation clients from
 * MeltevexMediaHelper, the HTTP API and the local store. Text messages go through a conversation's
 * client, while a voice upload goes straight to the API and, on success, writes its conversation
 * and message rows locally. uploadVoice and downloadVoice check connectivity first and map every
 * ApiResponse into the app's Result type. MeltevexSyncManager is asked for the server title after
 * a first upload or first answer. fetchTitleInternal removes a conversation in a fixed order: it
 * waits for the client, deletes the rows, then drops the client.
 */
package app.meltevex

import ai.ralrevia.app.features.meltevex.data.client.SendMessageResult
import ai.ralrevia.app.features.meltevex.data.model.MeltevexTagsRequest
import ai.ralrevia.app.features.meltevex.data.model.voice2voice.Voice2VoiceUploadNetwork
import app.chat.MessageRating
import app.meltevex.media.MeltevexMediaHelper
import app.files.DownloadFileRequest
import app.network.result.ApiResponse
import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toDataSourceException
import app.notification2.ApiConfig
import app.utils.collection.toTags
import app.utils.data.NetworkHandler
import app.utils.data.toPlainTextRequestBody
import app.utils.url.UrlBuilder
import app.voice.data.DataFileHolder
import app.voice.data.Voice2VoiceConversationEntity
import app.voice.data.Voice2VoiceInput
import app.voice.data.Voice2VoiceMessageEntity
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.UUID

/**
 * Bridges the voice-to-voice HTTP API, the local conversation store and the per-conversation
 * clients held by the factory.
 */
class MeltevexRepository(
    private val meltevexClientFactory: MeltevexMediaHelper,
    val localDataSource: MeltevexLocalDataSource,
    private val remoteConfig: MeltevexRemoteDataSource,
    private val networkHandler: NetworkHandler,
    private val titleFetcher: MeltevexSyncManager,
    private val titleGenerator: MeltevexLocalHelper
) {
    suspend fun openConversation(conversationId: String) {
        val client = meltevexClientFactory.getClient(conversationId)

        client.awaitSync()
    }

    /** Stops the answer of [conversationId] that is streaming in, if one is. */
    suspend fun cancelMessage(conversationId: String) = meltevexClientFactory.getClient(conversationId).clearPending()

    /**
     * Both getters go through getClient, as every call here except fetchTitleInternal does, and
     * return the client's status and eventFlow as they are.
     */
    suspend fun getConversationStatus(conversationId: String) = meltevexClientFactory.getClient(conversationId).status
    suspend fun getConversationId(conversationId: String) = meltevexClientFactory.getClient(conversationId).eventFlow

    /**
     * Uploads one recorded sample; on success the exchange is also saved locally and the server
     * response is returned unchanged.
     */
    suspend fun uploadVoice(
        sample: DataFileHolder,
        input: Voice2VoiceInput,
        conversationId: String?,
        newConversationId: String
    ): Result<Voice2VoiceUploadNetwork> {
        // Fails fast without touching the file or the server when offline, so no local rows are
        // written either.
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        // A null id leaves the conversationId part out of the multipart request, which asks the
        // server to start a new conversation.
        val conversationIdPart = conversationId?.toPlainTextRequestBody()
        // The whole sample is read into memory as one byte array and sent under the fixed name
        // tmp.wav with the audio/wav type.
        val filepart = MultipartBody.Part.createFormData(
            name = "file",
            filename = "tmp.wav",
            body = sample.data.readBytes().toRequestBody("audio/wav".toMediaType())
        )

        // input.text is sent as the speaker part, next to the optional conversation id and the
        // audio file.
        val response = remoteConfig.api.uploadVoice(input.text.toPlainTextRequestBody(), conversationIdPart, filepart)

        when (response) {
            is ApiResponse.SuccessResponse -> {
                val data = response.data
                // A new conversation is created locally only when no existing one was given
                if (conversationId == null) {
                    // The local conversation keys on newConversationId while voice2VoiceId stores
                    // the server id; messages below use the server id.
                    localDataSource.startConversation(newConversationId)
                    // The title is generated after startConversation so that the parent row
                    // exists. generateTitle stores its counter only on an existing row; without
                    // the row, the first voice chat would be numbered 1 and the count would not
                    // advance.
                    val title = titleGenerator.generateTitle(newConversationId)
                    localDataSource.dao.insertVoice2VoiceConversation(
                        conversation = Voice2VoiceConversationEntity(
                            id = data.conversationId,
                            parentId = newConversationId,
                            title = title,
                            durationMs = 0,
                            createdAt = System.currentTimeMillis()
                        )
                    )
                    // Asks the sync manager for a title using the server conversation id; its
                    // Boolean result is not checked.
                    titleFetcher.fetchTitle(data.conversationId)
                }

                // Every successful upload adds a message with a fresh random id, so repeating an
                // upload stores a duplicate message.
                localDataSource.dao.insertVoiceMessage(
                    message = Voice2VoiceMessageEntity(
                        createdAt = System.currentTimeMillis(),
                        id = UUID.randomUUID().toString(),
                        conversationId = data.conversationId,
                        userText = data.quanomexOutput.text,
                        aiText = data.meltevexOutput,
                        talravioId = data.talravioId
                    )
                )

                return Result.SuccessResult(response.data)

            }

            is ApiResponse.ErrorResponse -> {
                // Server errors write nothing locally, leaving the store as it was before the
                // call.
                return Result.ErrorResult(response.error.toDataSourceException())
            }
        }
    }

    /**
     * Downloads the voice file for a conversation; offline returns the same network error as an
     * upload.
     */
    suspend fun downloadVoice(conversationId: String): Result<File> {
        if (!networkHandler.isConnected()) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        // The download URL is assembled here from ApiConfig.BASE_URL and the conversation id,
        // rather than declared in MeltevexApi.
        val path = UrlBuilder.join(ApiConfig.BASE_URL, "/voice2voice/download/", conversationId)
        // Each call creates a new temporary .wav file in the default temp directory and ignores
        // progress. On success that file is returned and nothing here deletes it, so the caller
        // owns it.
        val result = remoteConfig.downloader.download(path, File.createTempFile("voice2voice", ".wav")) { _, _ -> }

        return when (result) {
            is ApiResponse.ErrorResponse -> Result.ErrorResult(result.error.toDataSourceException())
            is ApiResponse.SuccessResponse -> Result.SuccessResult(result.data)
        }
    }

    suspend fun updateTags(
        conversationId: String,
        tag: MessageRating,
    ) {
        // The server is updated first and its response is ignored, so the local update runs even
        // if the request failed.
        val request = MeltevexTagsRequest(tags = tag.tags.toTags())
        remoteConfig.api.updateMessage(
            messageId = conversationId,
            request = request
        )

        // The local row is rated by the same id that was sent to the server as the message id.
        localDataSource.dao.rateMessage(
            conversationId
        )
    }

    /** Sends [content] in the conversation; returns once the answer has streamed in. */
    suspend fun sendMessage(conversationId: String, content: String): SendMessageResult {
        // A conversation without a server id yet gets its title from the server after its first answer.
        val isNew = localDataSource.dao.getConversation(conversationId)?.realId.isNullOrBlank()
        // isNew is read before the send starts. A missing conversation also counts as new, because
        // a null realId is treated as blank. The result of sendMessage is returned whether or not
        // the title fetch succeeds.
        return meltevexClientFactory.getClient(conversationId).sendMessage(content)
            .also { if (isNew) titleFetcher.fetchTitle(conversationId) }
    }

    /**
     * Goes through the conversation's client rather than localDataSource.renameConversation, and
     * returns what fetchConversation returns.
     */
    suspend fun renameConversation(conversationId: String, title: String) =
        meltevexClientFactory.getClient(conversationId).fetchConversation(title)

    /**
     * Ordering matters: pending sync finishes before local data is deleted, and the client is
     * removed last so nothing recreates data for a dropped conversation.
     */
    suspend fun fetchTitleInternal(conversationId: String) {
        // Ensure that the client is synchronized before we delete any data
        meltevexClientFactory.getClientIfExists(conversationId)?.awaitSync()

        // Delete the conversation from the local data source
        withContext(localDataSource.db.getQueryContext()) {
            // getQueryContext is Room's coroutine context for queries, and the transactional
            // delete runs there. The client is dropped only after the delete completes, so a
            // failed delete keeps the client.
            localDataSource.deleteConversation(conversationId)
        }

        // Delete the client from the factory
        meltevexClientFactory.deleteClient(conversationId)
    }
}
