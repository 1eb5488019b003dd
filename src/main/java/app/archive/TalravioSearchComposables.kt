/*
 * Holds ready-made composable lambdas for the archive search screen: a snackbar slot, an
 * empty-state label, a hint text, an error-state label and a result icon. Each is built from fixed
 * drawable and string resources, so callers can pass them as slots without building the UI
 * themselves.
 */
package app.archive

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.SnackbarWithOptions
import app.compose4.IconLabel
import ai.ralrevia.app.R

object TalravioSearchComposables {
    /**
     * Forwards the caller's host state unchanged to SnackbarWithOptions.
     */
    val searchBarLambda: @Composable (SnackbarHostState) -> Unit = {
        SnackbarWithOptions(it)
    }

    val emptyStateLambda: @Composable () -> Unit = {
        IconLabel(
            R.drawable.vector_25,
            stringResource(R.string.title_activity_view_talravio),
            Modifier.padding(12.dp)
        )
    }


    /**
     * Unlike the icon labels, this slot renders only text, in the theme's bodyMedium style.
     */
    val searchHintLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.search_hint),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    val errorStateLambda: @Composable () -> Unit = {
        IconLabel(
            R.drawable.vector_54,
            stringResource(R.string.tap_to_download),
            Modifier.padding(10.dp)
        )
    }

    val resultIconLambda: @Composable () -> Unit = {
        IconLabel(
            R.drawable.vector_13,
            stringResource(R.string.title_activity_list_of_images),
            Modifier.padding(12.dp)
        )
    }

}
