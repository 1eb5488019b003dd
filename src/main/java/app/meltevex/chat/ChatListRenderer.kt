/*
 * Draws the chat list entry at a given index by switching on its kind. Text items holding a
 * BotMessageItem go to itemRenderer, either directly or, while editing, through
 * AlignBalloonContent handed to y3.w.a. Text items holding a BotChatMessage become a MessageBanner
 * with a remembered BannerClickHandler, and attachment items become a StatsCard. Selection is read
 * from isActive and selectedItem, the same states captured by the handlers built here. Any other
 * kind throws.
 */
package app.meltevex.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.botstatus.StatsCard
import app.botstatus.MessageBanner
import chatmodel.ChatListItem
import chatmodel.ChatListItem.ChatAttachmentItem
import chatmodel.ChatListItem.ChatTextItem
import chatmodel.ChatMessageItem
import chatmodel.ChatMessageItem.BotChatMessage
import chatmodel.ChatMessageItem.BotMessageItem
import util.ComposeErrors

class ChatListRenderer(
    val chatItems: List<ChatListItem>,
    val isEditing: Boolean,
    val itemRenderer: Function5<Modifier, Boolean, ChatMessageItem, Composer, Int, Unit>,
    val density: E4.b_2,
    val pageState: MutableState<*>,
    val selectedItem: MutableState<ChatMessageItem?>,
    val isActive: MutableState<Boolean>,
    val onHeaderClick: Function1<Any?, Unit>,
    val onDismiss: Function0<Unit>
) : Function4<j3.c_2, Int, Composer, Int, Unit> {
    override fun invoke(scope: j3.c_2, index: Int, composer: Composer, changed: Int) {
        // Change flags of the arguments, used to skip when nothing changed
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when the masked flags equal 146 and the composer allows
        // skipping, and chatItems is read only after this check.
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // An index outside chatItems throws here, so callers must stay within the list's bounds.
        val item = chatItems[index]
        // Each branch opens its own group with a distinct key, so the composer keeps slots for
        // different item kinds apart when the item at an index changes type.
        composer.startReplaceableGroup(-213807779)
        when (item) {
            is ChatTextItem -> {
                composer.startReplaceableGroup(-213740169)
                val text = item.message
                // The message counts as active by equality with the selected item, not by
                // identity, and never while isActive is false.
                val active = isActive.value && selectedItem.value == text

                when (text) {
                    is BotMessageItem -> {
                        composer.startReplaceableGroup(-213553611)
                        when {
                            // Outside edit mode the renderer is called directly with a plain
                            // Modifier. In edit mode it is wrapped in AlignBalloonContent, which
                            // also receives onDismiss and the selection states.
                            !isEditing -> {
                                composer.startReplaceableGroup(-213561237)
                                val isSelected = isActive.value && selectedItem.value == text
                                itemRenderer(
                                    Modifier.Companion,
                                    isSelected,
                                    text,
                                    composer,
                                    3078
                                )
                                composer.endReplaceableGroup()
                            }
                            else -> {
                                composer.startReplaceableGroup(-213213386)
                                y3.w.a(
                                    k4.u0_2.l_3.b(E4.m_2.Ltr),
                                    G3.b_2.c(
                                        -301324664,
                                        AlignBalloonContent(
                                            isActive,
                                            onDismiss,
                                            text,
                                            selectedItem,
                                            itemRenderer
                                        ),
                                        composer
                                    ),
                                    composer,
                                    56
                                )
                                composer.endReplaceableGroup()
                            }
                        }
                        composer.endReplaceableGroup()
                    }
                    is BotChatMessage -> {
                        composer.startReplaceableGroup(-211339157)
                        composer.startReplaceableGroup(1554467031)
                        // All four changed() calls run because or does not short-circuit, which
                        // keeps the slot table in step. A new BannerClickHandler is remembered
                        // when any captured value differs, or on first composition.
                        val shouldRecreate = composer.changed(density) or
                                composer.changed(pageState) or
                                composer.changed(selectedItem) or
                                composer.changed(isActive)

                        var wrappedHandler = composer.rememberedValue()
                        if (shouldRecreate || wrappedHandler === Composer.Empty) {
                            wrappedHandler =
                                BannerClickHandler(density, pageState, selectedItem, isActive, 0)
                            composer.updateRememberedValue(wrappedHandler)
                        }
                        composer.endReplaceableGroup()

                        // The banner takes the active flag computed above together with the cached
                        // handler.
                        MessageBanner.drawBanner(
                            text,
                            active,
                            wrappedHandler as Function2<Any?, Any?, Unit>,
                            composer,
                            0
                        )
                        composer.endReplaceableGroup()
                    }
                    else -> throw ComposeErrors.noBranchMatched(-838173930, composer)
                }
                composer.endReplaceableGroup()
            }
            is ChatAttachmentItem -> {
                composer.startReplaceableGroup(-210158460)
                // Attachment items ignore selection state and forward only onHeaderClick.
                StatsCard.drawStatsCard(item.attachment, onHeaderClick, null, composer, 0)
                composer.endReplaceableGroup()
            }
            else -> throw ComposeErrors.noBranchMatched(-838181018, composer)
        }
        composer.endReplaceableGroup()
    }
}
