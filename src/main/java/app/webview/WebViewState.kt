/*
 * Holds the Compose-observable state of one WebView, seeded with the content to show, plus a
 * Bundle slot for saved state and a list of events.
 */
package app.webview

import android.os.Bundle
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import app.sentry.PathList

@Stable
class WebViewState(
    webContent: WebContent,
) {

    internal var savedState: Bundle? = null

    /**
     * neverEqualPolicy makes every assignment notify observers even when the new value equals the
     * old one, so setting the same title twice still triggers recomposition.
     */
    internal val titleState = mutableStateOf<String?>(null, neverEqualPolicy())
    internal val contentState = mutableStateOf<WebContent>(webContent, neverEqualPolicy())
    internal val loadingState = mutableStateOf<LoadingState>(LoadingState.Idle, neverEqualPolicy())
    internal val urlState = mutableStateOf<String?>(null, neverEqualPolicy())
    internal val errorState =  mutableStateOf<String?>(null, neverEqualPolicy())
    internal val events = PathList<WebViewEvent>()
    internal val progressState = mutableStateOf<Float?>(null, neverEqualPolicy())
}
