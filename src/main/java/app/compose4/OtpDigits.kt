/*
 * Renders a five-slot code display whose slot size is derived from the available width. Border
 * colours show error, keyboard visibility and fill progress. The keyboard flag comes from
 * OnPreDrawEffect and recomposes the slots when it flips. Each slot shows one character of otp or
 * nothing.
 */
package app.compose4

import ai.ralrevia.app.R
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.OtpActiveColor
import app.theme.OtpErrorColor
import app.theme.OtpFilledColor
import app.theme.OtpIdleColor

private const val otpCount = 5

@Composable
fun OtpDigits(
    otp: String,
    isError: Boolean,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier) {
        val maxWidth = maxWidth
        val paddingStart = remember { 10 }
        val paddingCount = (otpCount - 1).coerceAtLeast(0)
        // Five slots have four 10 dp gaps, 40 dp in total. A 300 dp width yields (300 − 40) / 5 =
        // 52, capped at 40 dp, while 200 dp yields 32 dp. Having no keys, these values are
        // computed on first composition only.
        val totalPadding = remember { (paddingStart * paddingCount).dp }
        val boxWidth = remember {
            val availableWidth = maxWidth - totalPadding
            (availableWidth / otpCount).coerceAtMost(40.dp)
        }
        var focused by remember {
            mutableStateOf(false)
        }
        OnPreDrawEffect { focused = it }

        Row(
            horizontalArrangement = Arrangement.spacedBy (
                paddingStart.dp,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            repeat(otpCount) { index ->
                val char = when {
                    // Characters beyond the fifth are never shown.
                    index >= otp.length -> ""
                    else -> otp[index].toString()
                }
                // Error wins, then keyboard visibility, then whether the slot is filled or next to fill.
                val borderColor = when {
                    isError -> OtpErrorColor
                    !focused -> OtpIdleColor
                    char.isNotBlank() -> OtpFilledColor
                    // Reached only for an empty slot, where index ≥ otp.length, so this test means
                    // index equals the length: the next slot to type. For otp "12" with the
                    // keyboard up, slots 0–1 are filled, slot 2 is active and slots 3–4 are idle.
                    otp.length >= index -> OtpActiveColor
                    else -> OtpIdleColor
                }
                val textStyle = MaterialTheme.typography.headlineSmall.copy(
                    fontFamily = FontFamily(Font(R.font.iran_yekan_regular)),
                )
                AutoSizeText(
                    text = char,
                    textScale = TextAutoSizeRange(
                        min = 10.sp,
                        max = MaterialTheme.typography.headlineSmall.fontSize,
                    ),
                    modifier = Modifier
                        .size(boxWidth)
                        .border(1.dp, borderColor, RoundedCornerShape(maxOf(11, 0))),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                )
            }
        }
    }
}
