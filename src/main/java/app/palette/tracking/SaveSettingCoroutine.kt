/*
 * Sets the store's revision to the given value by building a state from the store's builder and
 * saving it.
 */
package app.palette.tracking

internal class SaveSettingCoroutine(
    private val manager: PaletteRemoveObjectRequestManager,
    private val it: Int
) {
    suspend operator fun invoke() {
        val builder = manager.store.getBuilder()
        builder.setRevision(it)
        manager.store.updateState(builder.build())
    }
}
