/*
 * Runs a countdown from id with no UI, reporting each new value to callBack. It restarts only when
 * token changes and stops at zero.
 */
package app.archive.ui

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

@Composable
fun DecreaseEstimateTime(id: Int, token: String, callBack: (Int) -> Unit) {

    val counter = remember(token) { mutableIntStateOf(id) }

    // Counts down by one each second below 14, otherwise by ten every ten seconds
    LaunchedEffect(token) {
        // Example from 25: it reports 15 after ten seconds, then 5, then 4 down to 0 once a
        // second. A start at or below zero reports nothing.
        while (counter.intValue > 0) {
            if (counter.intValue < 14) {
                delay(1000L)
                counter.intValue -= 1
                callBack(counter.intValue)
            } else {
                delay(10000L)
                counter.intValue -= 10
                callBack(counter.intValue)
            }

        }
    }
}
