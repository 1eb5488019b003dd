/*
 * A plain enum with one value per sheet of that screen; the values carry no data.
 */
package sheets

/**
 * Which sheet the new-image (text-to-image prompt) screen shows: leaving with unsaved changes, the
 * prompt history, removing or replacing the reference image, the prompt guide, picking a reference
 * image, all styles, and the keyword groups.
 */
enum class DescriptorSheetType {
    DiscardChanges,
    History,
    RemoveImage,
    ImageOptions,
    Guide,
    SelectImage,
    Styles,
    Keywords,
}
