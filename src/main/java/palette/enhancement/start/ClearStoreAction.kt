/*
 * Ignores current and returns the store's default data without touching the store.
 */
package palette.enhancement.start

import app.palette.data.ImagePathMessage

internal class ClearStoreAction(private val store: PaletteEnhancementStartScreenStore) {
    suspend operator fun invoke(current: ImagePathMessage) = store.defaultData
}
