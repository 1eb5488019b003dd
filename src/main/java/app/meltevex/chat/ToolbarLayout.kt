/*
 * Lays out two bottom-aligned columns in the caller's BoxWithConstraints. The first is a
 * bar-coloured column at bottom-end holding a header, a fixed-height search field and
 * configuration-dependent content. The header and that content appear only while the expanded
 * transition is true. The second column sits at bottom-start with a back button shown while
 * selectedState is true, transition-driven animated content and a HeaderBar of action buttons. The
 * animated Dp states are read during composition, so each animation frame recomposes this layout.
 */
package app.meltevex.chat

import android.content.res.Configuration
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.controls.ButtonRowState
import app.designsystem.components.HeaderBar
import app.designsystem.fieldstyle.FieldStyle
import app.designsystem.metrics.PixelSize
import app.designsystem.textfield.FieldMetrics
import app.designsystem.textfield.LocalFieldStyle
import app.designsystem.textfield.QueryState
import app.designsystem.textfield.TextFieldStateHolder
import app.designsystem.theme.AppColors

class ToolbarLayout(
	val modifier: Modifier,
	val startSpacing: State<Dp>,
	val endSpacing: State<Dp>,
	val expandedState: Transition<Boolean>,
	val pageCount: Int,
	val query: QueryState,
	val listener: TextFieldStateHolder,
	val showSearch: Boolean,
	val selectedState: MutableState<Boolean>,
	val configuration: Configuration,
	val density: Density,
	val onClear: () -> Unit,
	val onBack: () -> Unit,
	val count: Int,
	val showDivider: Boolean,
	val scrollState: ButtonRowState,
	val onPrevious: () -> Unit,
	val onNext: () -> Unit,
	val hasPending: State<Boolean>,
	val index: Int
) {
	@Composable
	operator fun invoke(
		scope: BoxWithConstraintsScope
	) {
		with(scope) {
			// The start padding is applied before the background, so the coloured area shifts
			// right. The bottom padding comes after it, so the colour extends below the content.
			Column(
				modifier = Modifier.fillMaxWidth()
					.padding(start = startSpacing.value)
					.background(AppColors.barBackground, MaterialTheme.shapes.small)
					.padding(bottom = endSpacing.value)
					.align(Alignment.BottomEnd),
				verticalArrangement = Arrangement.Bottom
			) {
				// The remembered identity lambda shows the header only for a true transition state
				// and keeps the same predicate instance across recompositions.
				expandedState.AnimatedVisibility(visible = remember { { value: Boolean -> value } }) {
					ToolbarHeader()
				}
				// Gives the search field and its descendants a sized style of height 48 through
				// the composition local.
				CompositionLocalProvider(LocalFieldStyle provides FieldStyle.Sized(FieldMetrics.Height, 48)) {
					SearchFieldContent(pageCount, query, listener, showSearch, selectedState)()
				}
				expandedState.AnimatedVisibility(visible = remember { { value: Boolean -> value } }) {
					ConfiguredContent(configuration)(this)
				}
			}
			// The caller's modifier is fillMaxSize in boxed mode and empty otherwise.
			Column(
				modifier = modifier.align(Alignment.BottomStart),
				verticalArrangement = Arrangement.Bottom
			) {
				// Scope-free overload, not the ColumnScope one
				androidx.compose.animation.AnimatedVisibility(visible = selectedState.value) {
					IconButtonContent(count, onBack)(this)
				}
				// The outer box scope is passed on so the animated content measures against the
				// enclosing constraints.
				expandedState.AnimatedContent(contentAlignment = Alignment.BottomEnd) { target ->
					AnimatedBoxContent(scope)(this, target)
				}
				// Converts 24.dp to pixels and recomputes only when the density changes. At
				// density 2.5 this gives 60 px.
				val iconPadding = remember(density) { PixelSize(with(density) { 24.dp.toPx() }) }
				val title = stringResource(2131689690)
				// Wrapped and remembered per onClear so HeaderBar receives a stable lambda.
				val onClearClick = remember(onClear) { { onClear() } }
				// The action buttons receive the disabled state PageCounterBox computed, under the
				// name hasPending.
				HeaderBar(title, onClearClick, iconPadding) {
					ActionButtonsContent(showDivider, scrollState, onPrevious, onNext, hasPending, index)()
				}
			}
		}
	}
}
