package bottomsheet

/**
 * The resting positions of a [ViraBottomSheetState]'s sheet.
 */
enum class ViraBottomSheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded
}
