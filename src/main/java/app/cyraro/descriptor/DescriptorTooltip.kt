package app.cyraro.descriptor

/** The tooltips of the new-image screen: the reference image button, and the negative prompt's info. */
enum class DescriptorTooltip {
    Image,
    NegativePrompt,
}
