/*
 * A suspend callable that takes an action scope and does nothing.
 */
package app.cyraro.gallery

class GalleryEmptyEffect {
    internal suspend operator fun invoke(scope: ActionScope) {}
}
