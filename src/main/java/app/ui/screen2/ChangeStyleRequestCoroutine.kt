/*
 * Saves the selected image path and marks stylization active while the session is open, then
 * uploads the selected style and image.
 */
package app.ui.screen2

import app.editing.pipeline.ActiveState

internal suspend fun PaletteStylizationViewModel.changeStyleRequest() {
    val imagePath = selectedImagePath.value
    if(!isSessionClosed.value){
        val newStoreState = store.copyToBuilder().apply {
            setImagePath(imagePath)
        }.build()
        store.updateStore(newStoreState)
        activeStateManager.setActiveState(ActiveState.Stylization)
    }
    val selectedStyle = selectedStyle.value.key
    // This runs whether or not the session is closed.
    requestManager.upload(selectedStyle, selectedImagePath.value)
}
