/*
 * Supplies four ready-made composable icon slots (warning, success, error, info) that can be
 * passed around as values.
 */
package app.ui.dialog3

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import androidx.compose.ui.res.stringResource

object DialogIcons {

    /**
     * Held as a lambda so it can be passed as a slot; stringResource runs inside it because it
     * needs an active composition, giving a localized content description.
     */
    val warningIcon : @Composable () -> Unit = {

        IconLabel(
            R.drawable.ic_warning_triangle ,
            stringResource(R.string.icon_warning_desc) ,
            Modifier.padding(12.dp) ,
        )

    } ;

    /**
     * Same pattern as warningIcon with the ok-circle drawable.
     */
    val successIcon : @Composable () -> Unit = {

        IconLabel(
            R.drawable.ic_ok_circled ,
            stringResource(R.string.icon_success_desc) ,
            Modifier.padding(12.dp) ,
        )

    } ;

    /**
     * Uses ic_warning, a different drawable from warningIcon's ic_warning_triangle.
     */
    val errorIcon : @Composable () -> Unit = {

        IconLabel(
            R.drawable.ic_warning ,
            stringResource(R.string.icon_error_desc) ,
            Modifier.padding(12.dp) ,
        )

    } ;

    /**
     * Same 12dp padding as the other three icons.
     */
    val infoIcon : @Composable () -> Unit = {

        IconLabel(
            R.drawable.ic_info ,
            stringResource(R.string.icon_info_desc) ,
            Modifier.padding(12.dp) ,
        )

    } ;

}
