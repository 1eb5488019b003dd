/*
 * Composes the search toolbar inside a BoxWithConstraints, then a column holding an animated
 * spacer and a right-aligned counter of pageCount and the query length. The expanded transition
 * drives the toolbar paddings and the spacer's animated content. The counter row reports its pixel
 * height into rowHeight. That height feeds both the toolbar's top padding and AnimatedSpacing, so
 * a remeasure of the row recomposes both. The enabled and disabled button states are chained
 * derived states, and the disabled one goes to ToolbarLayout.
 */
package app.meltevex.chat

import android.content.res.Configuration
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.controls.ButtonRowState
import app.designsystem.components.clickableArea
import app.designsystem.textfield.QueryState
import app.designsystem.textfield.TextFieldStateHolder
import app.designsystem.theme.AppColors
import app.designsystem.theme.counterText

class PageCounterBox(
	val query: QueryState,
	val showClear: Boolean,
	val expanded: Transition<Boolean>,
	val isBoxed: Boolean,
	val selectionState: TextFieldStateHolder,
	val density: Density,
	val configuration: Configuration,
	val onExpand: () -> Unit,
	val onCollapse: () -> Unit,
	val enabled: Boolean,
	val scrollState: ButtonRowState,
	val onPrevious: () -> Unit,
	val onNext: () -> Unit,
	val pageCount: Int
) {
	@Composable
	operator fun invoke(
		scope: BoxWithConstraintsScope
	) {
		val hasText = remember(query.text) { derivedStateOf(HasText(query)) }
		// Rebuilt when the text or showClear changes. Using the text-field constructor, it is true
		// for non-blank text or whenever showClear is set.
		val buttonEnabled = remember(query.text, showClear) { derivedStateOf(PageButtonEnabled(query, showClear)) }
		// Reading the value here makes it a key, so the inverted derived state is recreated each
		// time the enabled result flips.
		val enabledValue = buttonEnabled.value
		val buttonDisabled = remember(enabledValue) { derivedStateOf(InverseState(buttonEnabled)) }
		// When expanded turns true, start padding animates from 52.dp to 0 and bottom padding from
		// 0 to 40.dp, both with default tweens.
		val startPadding = expanded.animateDp(transitionSpec = { tween() }) { if (it) 0.dp else 52.dp }
		val bottomPadding = expanded.animateDp(transitionSpec = { tween() }) { if (it) 40.dp else 0.dp }
		// A boxed field has no line limit. This value reaches ToolbarLayout as its pageCount
		// argument.
		val maxLines = remember(isBoxed) { if (isBoxed) Int.MAX_VALUE else 5 }
		val selected = rememberSaveable { mutableStateOf(false) }
		// Measured height of the counter row in pixels
		val rowHeight = remember { mutableIntStateOf(0) }
		val boxModifier = if (isBoxed) Modifier.fillMaxSize() else Modifier
		// Unboxed mode places the toolbar below the counter row plus 20.dp. A 96 px row at density
		// 3 gives 52.dp. The height starts at 0, so the first frame uses 20.dp until the row is
		// measured.
		val topPadding = remember(isBoxed, rowHeight.intValue) {
			if (!isBoxed) with(density) { rowHeight.intValue.toDp() } + 20.dp else 0.dp
		}
		// Both ids are chosen per mode and reach ToolbarLayout positionally: toggleIcon as count
		// and actionIcon as index.
		val toggleIcon = remember(isBoxed) { if (isBoxed) 2131165409 else 2131165403 }
		val actionIcon = remember(showClear) { if (showClear) 2131165452 else 2131165328 }
		// Remembered per holder so the click lambda keeps its identity across recompositions.
		val onFieldClick = remember(selectionState) { { selectionState.requestFocus() } }
		BoxWithConstraints(
			modifier = clickableArea(19, Modifier.fillMaxWidth().padding(top = topPadding), onFieldClick, false)
		) {
			// Built fresh on each recomposition and invoked with this box's scope so it can align
			// its columns inside it. buttonDisabled arrives as hasPending and enabled as
			// showDivider.
			ToolbarLayout(
				boxModifier,
				startPadding,
				bottomPadding,
				expanded,
				maxLines,
				query,
				selectionState,
				isBoxed,
				selected,
				configuration,
				density,
				onExpand,
				onCollapse,
				toggleIcon,
				enabled,
				scrollState,
				onPrevious,
				onNext,
				buttonDisabled,
				actionIcon
			)(this)
		}
		Column {
			// The caller's outer scope is passed on, so the spacer uses the enclosing box's
			// maxHeight, not the padded inner box.
			expanded.AnimatedContent { visible ->
				AnimatedSpacing(scope, density, rowHeight)(this, visible)
			}
			// Each size change writes the row height in pixels, which triggers recomposition of
			// topPadding and the spacer.
			val onRowMeasured = remember(rowHeight) { { size: IntSize -> rowHeight.intValue = size.height } }
			Row(
				modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).onSizeChanged(onRowMeasured),
				horizontalArrangement = Arrangement.End,
				verticalAlignment = Alignment.Bottom
			) {
				Text(
					pageCount.toString(),
					color = AppColors.secondaryText,
					style = MaterialTheme.typography.counterText.copy(fontFamily = FontFamily(Font(2131230721)))
				)
				// The length counts every character, including whitespace.
				Text(
					"/${query.text.length}",
					color = AppColors.secondaryText,
					style = MaterialTheme.typography.counterText.copy(fontFamily = FontFamily(Font(2131230721)))
				)
			}
		}
	}
}
