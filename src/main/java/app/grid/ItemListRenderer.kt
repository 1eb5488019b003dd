/*
 * Renders the list entry at a given index by choosing a PaletteStylizationViewModel composable
 * from the entry's type and, for archive files, the ordinal of its kind. Click callbacks are
 * wrapped in small adapter objects that narrow the argument type. Each adapter is held with
 * remember keyed on its callback, so a new one is built only when that callback changes. Tracking
 * states are split into progress rows and rate-limit rows.
 */
package app.grid

import E4.e_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.talravio.archive.MultiActionLambda
import app.brush.ui.ActionHandler
import app.tracking.ArchiveFile
import app.tracking.Identifiable
import app.tracking.TrackState
import app.ui.actions.ConvertingConsumer
import app.ui.actions.DispatchingConsumer
import app.ui.wrappers.Indicator
import k3.s_2
import app.state3.p0_2

class ItemListRenderer(
    private val items: List<Identifiable>,
    private val isMultiSelectMode: Boolean,
    private val onLongClick: MultiActionLambda,
    private val onClick: (Any) -> Unit,
    private val spacerProvider: ConfigRemoteSource,
    private val weightProvider: TrailingSlot,
    private val alphaState: p0_2<e_2>,
    private val isSelected: Boolean,
    private val onItemActive: ActionHandler,
    private val onToggle: UnselectedAction,
    private val selectedSet: Set<String>,
    private val localSession: ItemLayout,
    private val rateLimitedClick: (Any) -> Unit,
    private val indicatorWidget: Indicator,
    private val progressOverlay: Background,
    private val processingBadge: Overlay
) {
    @Composable
    operator fun invoke(scope: s_2, index: Int) {
        // Throws IndexOutOfBoundsException when index lies outside items.
        val current = items[index]
        // Entries that are neither ArchiveFile nor TrackState match no branch and render nothing.
        when (current) {
            is ArchiveFile -> {
                // Branches on the enum ordinal, so reordering the kind constants changes which row
                // each kind gets.
                when (current.kind.ordinal) {
                    0 -> {
                        val alpha = alphaState.value.a
                        // A selected row gets onItemActive here as well as in its own argument;
                        // otherwise taps go to onToggle.
                        val actionHandler = if (isSelected) onItemActive else onToggle
                        val isActive = selectedSet.contains(current.id)
                        // The gate is closed only when multi-select mode is on and isSelected is
                        // true.
                        val gateIsOpen = !isMultiSelectMode || !isSelected
                        // ItemForwarder mode 0 casts each value to String before handing it on.
                        val rateLimitedFile = remember(rateLimitedClick) { ItemForwarder(0, rateLimitedClick) }
                        PaletteStylizationViewModel.SelectableItem(current, isMultiSelectMode, isActive, isSelected, gateIsOpen, alpha, actionHandler, onItemActive, localSession, rateLimitedFile, null)
                    }
                    1 -> {
                        // Adapter mode 0 delivers the value to onClick as a String.
                        val converted = remember(onClick) { ItemCallbackAdapter(0, onClick) }
                        PaletteStylizationViewModel.ActionItem(current, isMultiSelectMode, onLongClick, converted, null)
                    }
                    2 -> {
                        val dispatched = remember(onClick) { DispatchingConsumer(1, onClick) }
                        PaletteStylizationViewModel.ActionItem(current, isMultiSelectMode, onLongClick, dispatched, null)
                    }
                    3 -> {
                        // Kinds 3 and 5 produce the same plain row.
                        PaletteStylizationViewModel.PlainItem(current, isMultiSelectMode, spacerProvider, weightProvider, null)
                    }
                    4 -> {
                        // onClick receives the file id rather than the file.
                        val handler = remember(onClick) { ItemIdForwarder(onClick) }
                        PaletteStylizationViewModel.IdClickItem(current, isMultiSelectMode, spacerProvider, handler, null)
                    }
                    5 -> {
                        PaletteStylizationViewModel.PlainItem(current, isMultiSelectMode, spacerProvider, weightProvider, null)
                    }
                    6 -> {
                        val piped = remember(onClick) { ConvertingConsumer(1, onClick) }
                        PaletteStylizationViewModel.ConvertingItem(current, isMultiSelectMode, spacerProvider, piped, null)
                    }
                    7 -> {
                        // A ToggleCallback built from a callback forwards the file id.
                        val toggled = remember(onClick) { ToggleCallback(onClick) }
                        PaletteStylizationViewModel.ToggleItem(current, isMultiSelectMode, spacerProvider, toggled, null)
                    }
                    else -> {
                        // Ordinals above 7 throw.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            is TrackState -> {
                when (current) {
                    is TrackState.Uploading, is TrackState.Tracking, is TrackState.PostTrack -> {
                        val alpha = alphaState.value.a
                        // RemainingTimeCalculator casts its argument to TrackState.Tracking.
                        val handler = RemainingTimeCalculator
                        PaletteStylizationViewModel.TrackingItem(current, isMultiSelectMode, alpha, handler, indicatorWidget, progressOverlay, null)
                    }
                    is TrackState.RateLimit -> {
                        val alpha = alphaState.value.a
                        // Rate-limit rows take the processing badge in place of the indicator and
                        // the time handler.
                        PaletteStylizationViewModel.RateLimitItem(current, isMultiSelectMode, alpha, processingBadge, progressOverlay, null)
                    }
                    else -> {
                        // Any other TrackState subtype throws.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
