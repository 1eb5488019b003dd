package bottomsheet

/**
 * The name many screens give the state of their bottom sheet: the sheet navigator that opens
 * ([ViraBottomSheetState.show]) and closes ([ViraBottomSheetState.hide]) the screen's sheet.
 * One type, so a screen and its sheet content share the same state.
 */
typealias ScreenNavigator = ViraBottomSheetState
