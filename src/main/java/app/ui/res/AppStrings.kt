package app.ui.res

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The app's strings by resource id, read in composition. */
object AppStrings {
    @Composable
    fun resolve(@StringRes id: Int): String = stringResource(id)
}
