/*
 * Preview is idle, recording, or previewing one specific file.
 */
package app.preview.state

import java.io.File

sealed class PreviewState {
    data object Idle : PreviewState()
    data object Recording : PreviewState()
    data class Preview(val file: File) : PreviewState()
}
