/*
 * Draws the gap between the toolbar area and the counter row, and the gap grows or shrinks with
 * the expand transition. PageCounterBox passes in the same MutableIntState that its counter row
 * writes on measure. A change in the row's height therefore resizes this spacer.
 */
package app.meltevex.chat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class AnimatedSpacing(
	val contentState: BoxWithConstraintsScope,
	val spacingDensity: Density,
	val pageBadge: MutableIntState
) {
	@Composable
	operator fun invoke(
		scope: AnimatedContentScope,
		visible: Boolean
	) {
		// For example, with maxHeight 600.dp, density 3 and a 96 px row, the spacer is 600 - 32 -
		// 12 = 556.dp. The hidden branch keeps only the fixed 12.dp gap.
		if (visible) {
			// Fill the space above the counter row, which is pageBadge pixels high
			Spacer(Modifier.height(contentState.maxHeight - with(spacingDensity) { pageBadge.intValue.toDp() } - 12.dp))
		}
		else {
			Spacer(Modifier.height(12.dp))
		}
	}
}
