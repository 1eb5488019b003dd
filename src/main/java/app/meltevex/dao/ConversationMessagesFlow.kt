/*
 * Adapts a flow of raw message rows into typed bot and user messages for a single conversation.
 * Each list the upstream emits is converted in order and re-emitted as one list, so every
 * collection of this flow collects the upstream afresh. The conversation id is taken from the
 * constructor, not from the rows.
 */
package app.meltevex.dao

import chat.model.BotMessageEntity
import chat.model.BotType
import chat.model.MessageUnion
import chat.model.MessageUnionDto
import chat.model.UserMessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationMessagesFlow(
    private val upstream: Flow<List<MessageUnionDto>>,
    private val conversationId: String,
) : Flow<List<MessageUnion>> {

    override suspend fun collect(collector: FlowCollector<List<MessageUnion>>) {
        upstream
            .collect {
                val messagesUnion = buildList {
                    for (messageUnionDto in it) {
                        // Only the exact lowercase types "bot" and "user" are recognised, since
                        // string matching in when is case-sensitive.
                        val item = when (messageUnionDto.messageType) {
                            "bot" -> {
                                // The status string must equal a BotType constant name exactly;
                                // otherwise first throws NoSuchElementException, which propagates
                                // out of collect and ends the flow.
                                MessageUnion.Bot(
                                    message = BotMessageEntity(
                                        id = messageUnionDto.id,
                                        createdAt = messageUnionDto.createdAt,
                                        text = messageUnionDto.text,
                                        status = BotType.entries.first { it.name == messageUnionDto.status },
                                        conversationId = conversationId,
                                        realId = messageUnionDto.realId,
                                        isRated = messageUnionDto.isRated,
                                    )
                                )
                            }

                            "user" -> {
                                MessageUnion.User(
                                 message = UserMessageEntity(
                                        createdAt = messageUnionDto.createdAt,
                                        id = messageUnionDto.id,
                                        text = messageUnionDto.text,
                                        conversationId = conversationId,
                                        realId = messageUnionDto.realId,
                                    )
                                )
                            }

                            else -> {
                                // Rows of any other type are skipped rather than failing, so the
                                // emitted list can be shorter than the upstream list.
                                null
                            }
                        }
                        item?.let(::add)
                    }
                }
                // An empty upstream list still produces an emission, of an empty list.
                collector.emit(messagesUnion)
            }
    }
}
