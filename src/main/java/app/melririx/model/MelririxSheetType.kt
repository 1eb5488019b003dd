/*
 * A closed set of bottom-sheet states. The variants for one file carry that file, so a when over
 * them covers every case and the sheet knows which file it acts on.
 */
package app.melririx.model

import app.files2.FileView

/**
 * The bottom sheet the voice-conversion archive shows: none, the feature request, the actions of
 * one file, or one of those actions (rename, delete, details, export, the storage permission).
 */
sealed interface MelririxSheetType {
    /**
     * None means no sheet is shown.
     */
    data object None : MelririxSheetType
    data object FeatureRequest : MelririxSheetType
    data object PermissionDenied : MelririxSheetType
    data class Menu(val file: FileView) : MelririxSheetType
    data class Rename(val file: FileView) : MelririxSheetType
    data class Remove(val file: FileView) : MelririxSheetType
    data class Details(val file: FileView) : MelririxSheetType
    data class Export(val file: FileView) : MelririxSheetType
}
