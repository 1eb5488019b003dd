/*
 * Builds the drawer's about page and the back-arrow top bar that the drawer pages share. The
 * version is read through the package manager once per context and kept in remember, so
 * recomposition does not query it again. The terms button pushes the Tertiary route on top of this
 * page, so going back returns here.
 */
package app.about

import ai.ralrevia.app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.navigation.NavRoutes
import app.theme.AppColors

/**
 * The about page of the home drawer: the app's logo, name and installed version, the copyright
 * line and the way to the terms of service; back returns to the previous screen.
 */
@Composable
fun AboutUsScreen(navController: NavHostController) {
    val context = LocalContext.current
    // The installed version as the package manager reports it; empty if it cannot be read.
    val versionName = remember(context) {
        // getPackageInfo throws when the package cannot be found, and versionName may be null.
        // runCatching and orEmpty turn both cases into an empty line.
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull().orEmpty()
    }
    // innerPadding keeps the column clear of the top bar. The further 24 dp is the page's own
    // margin.
    Scaffold(
        backgroundColor = AppColors.backgroundColor,
        topBar = { BackTopBar(stringResource(R.string.about_section_title), navController) },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A null contentDescription marks the logo as decorative, so accessibility services
            // skip it and read the app name below instead.
            Image(
                painter = painterResource(R.drawable.img_home_logo),
                contentDescription = null,
            )
            Text(
                text = stringResource(R.string.app_name),
                color = AppColors.textColor,
                style = MaterialTheme.typography.h6,
            )
            Text(
                text = versionName,
                color = AppColors.textColor,
                style = MaterialTheme.typography.body2,
            )
            Text(
                text = stringResource(R.string.g_copyright_text),
                color = AppColors.textColor,
                style = MaterialTheme.typography.body2,
            )
            // Pushes the terms page onto the back stack, so its back arrow pops back to this page.
            TextButton(onClick = { navController.navigate(NavRoutes.Tertiary.route) }) {
                Text(text = stringResource(R.string.terms_of_service))
            }
        }
    }
}

/** The top bar of the drawer's pages: the page's title and a back arrow that returns to the previous screen. */
@Composable
internal fun BackTopBar(title: String, navController: NavHostController, actions: @Composable RowScope.() -> Unit = {}) {
    // actions defaults to an empty slot, so pages without buttons pass only a title and the
    // controller.
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                // The arrow's content description is the localised back string, which screen
                // readers announce for the button.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = stringResource(R.string.back),
                )
            }
        },
        actions = actions,
        backgroundColor = AppColors.backgroundColor,
        contentColor = AppColors.textColor,
    )
}
