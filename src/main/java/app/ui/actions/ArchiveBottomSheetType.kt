package app.ui.actions

/** What the archive list's sheet shows. */
sealed interface ArchiveBottomSheetType {
    /** Nothing (the sheet is closing). */
    data object None : ArchiveBottomSheetType

    /** A picked audio file: play it, or upload it. */
    data object SelectedFile : ArchiveBottomSheetType

    /** The actions on one archive row. */
    data class ItemMenu(val item: Any) : ArchiveBottomSheetType

    /** The request to turn the feature on. */
    data object FeatureRequest : ArchiveBottomSheetType
}
