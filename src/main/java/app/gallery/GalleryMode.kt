package app.gallery

/**
 * What the palette gallery does with the picked image: NavigateWithUri opens it in a new editor
 * screen, Gallery hands the uri back to the screen that opened the gallery (in its saved state
 * bundle under "paletteGallery").
 */
enum class GalleryMode {
    NavigateWithUri,
    Gallery
}
