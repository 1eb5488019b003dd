/*
 * Lays out the code digits across the full available width, with height wrapped to the digits,
 * passing the code and error flag straight through.
 */
package app.compose4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun OtpContent(
    otp: String,
    isError: Boolean,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    OtpDigits(
        otp = otp,
        isError = isError,
        modifier = modifier)
}
