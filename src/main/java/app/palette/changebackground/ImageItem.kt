/*
 * Declared in the order CustomImage, Color, Prompt, which fixes their ordinals.
 */
package app.palette.changebackground

/**
 * What the new background is made from in the change-background editor (the editor state's
 * action mode): a custom image, a plain colour or a text prompt.
 */
enum class ImageItem {
    CustomImage,
    Color,
    Prompt
}
