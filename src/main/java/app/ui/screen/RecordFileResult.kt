/*
 * A title and a file path, made Parcelable by Parcelize so it can travel in a Bundle.
 */
package app.ui.screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecordFileResult(val title: String, val filepath: String) : Parcelable
