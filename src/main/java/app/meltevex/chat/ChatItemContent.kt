/*
 * Renders one bot message in the chat list: the incoming modifier is adapted by modifierTransform,
 * a BotMessageClickHandler is cached from the density, position, selection and active states, and
 * all of it goes to BotStatusContent. The change flags gathered first let the composer skip the
 * body when its arguments are reported unchanged.
 */
package app.meltevex.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import botstatus.BotStatusContent
import app.message.ChatMessageItem
import app.message.ChatMessageItem.BotMessageItem

class ChatItemContent(
    val modifierTransform: (Modifier) -> Modifier,
    val density: E4.b_2,
    val positionState: MutableState<E4.i_2>,
    val selectedItem: MutableState<ChatMessageItem>,
    val isActive: MutableState<Boolean>
) : Function5<Modifier, Boolean, BotMessageItem, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier, expanded: Boolean, chatItem: BotMessageItem, composer: Composer, changed: Int) {
        // Change flags of the arguments, used to skip when nothing changed
        var dirty = changed
        // The composer compares the modifier only when the caller left its bits (mask 14) unset: 4
        // means changed, 2 means same.
        if ((changed and 14) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        }
        if ((changed and 112) == 0) {
            dirty = dirty or (if (composer.changed(expanded)) 32 else 16)
        }
        if ((changed and 896) == 0) {
            dirty = dirty or (if (composer.changed(chatItem)) 256 else 128)
        }
        if ((dirty and 5851) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val elementModifier = modifierTransform(modifier)
            composer.startReplaceableGroup(-203767203)
            // Kotlin's or evaluates all four changed() calls, so each one records its value in the
            // slot table even after an earlier one returned true.
            val needRecreate =
                composer.changed(density) or
                        composer.changed(positionState) or
                        composer.changed(selectedItem) or
                            composer.changed(isActive)
            var rememberResult = composer.rememberedValue()

            // On first composition the slot still holds Composer.Empty, so the handler is built
            // then too.
            if (needRecreate || rememberResult === Composer.Empty) {
                rememberResult = BotMessageClickHandler(density, positionState, selectedItem, isActive)
                composer.updateRememberedValue(rememberResult)
            }
            val clickHandler = rememberResult as Function2<Any?, Any?, Unit>
            composer.endReplaceableGroup()

            // chatItem's bits are moved down to the lowest position: a changed item sets 256, and
            // 256 shr 6 and 14 gives 4, while expanded's bits under mask 112 stay in place.
            BotStatusContent(chatItem, expanded, elementModifier, clickHandler, composer, (dirty shr 6 and 14) or (dirty and 112), 0)
        }
    }
}
