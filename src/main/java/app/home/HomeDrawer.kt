/*
 * Draws the home drawer and the placeholder tile for unreleased features. HomeDrawer stacks six
 * full-width clickable text rows, each passing its tap to a callback from the caller, and pins the
 * version caption to the bottom with a weighted spacer. ComingSoonCard shows a HomeItem dimmed,
 * labels it new when its type is in newFeatures, and on a tap shows a toast instead of opening
 * anything.
 */
package app.home

import ai.ralrevia.app.R
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.components.ResourceImage
import app.ui.theme.HomeCardBackgroundColor
import app.ui.theme.HomeCardTitleColor

/** The home drawer: one row a page or action, and the app's version at the bottom. */
@Composable
fun HomeDrawer(
    appVersion: String,
    onProfileClick: () -> Unit,
    onCheckUpdateClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onAboutUsClick: () -> Unit,
    onChangelogClick: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    // fillMaxSize gives the column the drawer's full height, which the weighted spacer below needs
    // in order to push the caption down.
    Column(modifier = Modifier.fillMaxSize().padding(vertical = 24.dp)) {
        DrawerRow(stringResource(R.string.account), onProfileClick)
        DrawerRow(stringResource(R.string.check_for_updates), onCheckUpdateClick)
        DrawerRow(stringResource(R.string.notifications), onNotificationsClick)
        DrawerRow(stringResource(R.string.about_section_title), onAboutUsClick)
        DrawerRow(stringResource(R.string.whats_new), onChangelogClick)
        // The settings callback sits under the ticketing label.
        DrawerRow(stringResource(R.string.ticketing), onSettingsClick)
        // The spacer takes all the height the rows leave, so the version text stays at the bottom
        // however many rows there are.
        Spacer(modifier = Modifier.weight(1f))
        // version_name is a format string that receives appVersion as its argument.
        Text(
            text = stringResource(R.string.version_name, appVersion),
            color = AppColors.Caption,
            style = MaterialTheme.typography.caption,
            modifier = Modifier.padding(horizontal = 24.dp),
        )
    }
}

@Composable
private fun DrawerRow(label: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row takes the tap, not just the text.
    Text(
        text = label,
        color = HomeCardTitleColor,
        style = MaterialTheme.typography.subtitle1,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 14.dp),
    )
}

/** A tile of a feature that isn't out yet: dimmed, marked new when announced; a tap says it is coming. */
@Composable
fun ComingSoonCard(
    comingSoonItem: HomeItem,
    newFeatures: Set<HomeItemType>,
    context: Context,
) {
    // The tile is a fixed 148 dp high. alpha comes after background, so it dims the image and
    // texts but leaves the card's background at full strength. The tap area covers the whole tile,
    // and padding applies only inside it.
    Column(
        modifier = Modifier
            .height(148.dp)
            .background(HomeCardBackgroundColor, MaterialTheme.shapes.medium)
            .clickable { Toast.makeText(context, R.string.coming_soon, Toast.LENGTH_SHORT).show() }
            .alpha(0.5f)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ResourceImage(drawableRes = comingSoonItem.image, contentDescription = null, modifier = Modifier.size(48.dp))
        Text(text = stringResource(id = comingSoonItem.title), color = HomeCardTitleColor)
        // The caption reads new_coming_soon only for types in newFeatures. For example, with
        // newFeatures = {PALETTE} the Palette tile gets that label and every other tile gets
        // coming_soon.
        Text(
            text = stringResource(if (comingSoonItem.homeItemType in newFeatures) R.string.new_coming_soon else R.string.coming_soon),
            color = comingSoonItem.textColor,
            style = MaterialTheme.typography.caption,
        )
    }
}
