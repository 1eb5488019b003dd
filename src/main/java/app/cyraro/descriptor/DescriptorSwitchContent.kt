/*
 * Chooses what to draw from kind and casts payload to match it. Kind 0 shows DescriptorItemsSwitch
 * with a remembered click handler, kind 1 shows payload as text, and any other kind passes payload
 * straight to DescriptorOpenSwitch. A payload of the wrong type fails the cast.
 */
package app.cyraro.descriptor

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.button.DescriptorOpenSwitch

class DescriptorSwitchContent(
    private val kind: Int,
    private val payload: Any
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val action = payload as () -> Unit
                val onClick = remember(action) {
                    { action() }
                }
                DescriptorItemsSwitch(onClick = onClick)
            }

            1 -> Text(payload as String)

            else -> DescriptorOpenSwitch(
                onClick = payload as () -> Unit
            )
        }
    }
}
