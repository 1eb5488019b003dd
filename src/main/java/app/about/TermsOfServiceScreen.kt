/*
 * Renders a fixed legal text as a scrolling list under a top bar whose back action goes through
 * the nav controller. The sections come from a fixed list on TermsOfServiceView. Each section's
 * header and paragraphs are string resource ids, resolved during composition, so the text follows
 * the device's current locale. Nothing is loaded or stored here.
 */
package app.about

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme.AppColors

/**
 * The terms of service of the home drawer: each section of [TermsOfServiceView.termsItems] as a
 * header over its paragraphs, in the order listed; back returns to the previous screen.
 */
@Composable
fun TermsOfServiceScreen(navController: NavHostController) {
    // The Scaffold's inner padding is applied to the list below, so the first section is not drawn
    // under the top bar.
    Scaffold(
        backgroundColor = AppColors.backgroundColor,
        topBar = { BackTopBar(stringResource(R.string.terms_of_service), navController) },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each section is one lazy item and is composed only when it scrolls near the
            // viewport. The 16 dp spacing falls between sections; paragraphs use the 8 dp spacing
            // inside each column.
            items(TermsOfServiceView.termsItems) { section ->
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        text = stringResource(section.header),
                        color = AppColors.textColor,
                        style = MaterialTheme.typography.subtitle1,
                    )
                    // Paragraphs keep the order of the section's list. A section with an empty
                    // description shows only its header.
                    section.description.forEach { paragraph ->
                        Text(
                            text = stringResource(paragraph),
                            color = AppColors.textColor,
                            style = MaterialTheme.typography.body2,
                        )
                    }
                }
            }
        }
    }
}
