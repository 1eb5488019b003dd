package app.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import ai.ralrevia.app.R

/**
 * Button content slots for the submit and cancel buttons; SubmitCancelContent passes the two
 * getters as its content.
 */
object ButtonLambdas {
    /** Content for the primary (submit) button. */
    object SubmitButtonContent {
        /**
         * invoke is an operator, so the object can be called like a function inside the slot
         * lambda.
         */
        @Composable
        operator fun invoke() {
            Text(
                text = stringResource(R.string.open_file),
                color = AppColors.primaryText,
                style = MaterialTheme.typography.button
            )
        }
    }

    /** Content lambda for the secondary (cancel) button. */
    object CancelButtonContent {
        /**
         * No color is set, so the text takes the contentColor that the cancel Button supplies.
         */
        @Composable
        operator fun invoke() {
            Text(
                text = stringResource(R.string.cancel),
                style = MaterialTheme.typography.button
            )
        }
    }

    /** Slot lambda for the first (primary / submit) button. */
    val firstButtonLambda: @Composable RowScope.() -> Unit
        /**
         * The getter is composable and builds a new lambda on each read; it must be read during
         * composition.
         */
        @Composable
        get () = { SubmitButtonContent() }

    /** Slot lambda for the second (secondary / cancel) button. */
    val secondButtonLambda: @Composable RowScope.() -> Unit
        @Composable
        get () = { CancelButtonContent() }
}
