/*
 * Shows the login card: a title, a short description and a full-width sign-in button that passes
 * control to the navigator's navigateToLogin. The screen keeps no state of its own, and the button
 * is its only action.
 */
package login.mobile

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import navigation.LoginNavigator

@Composable
fun LoginMobileScreen(
    navigator: LoginNavigator,
    modifier: Modifier = Modifier
) {
    // Only the top two corners are rounded, at 10dp, and the bottom corners stay square. The clip
    // comes before the padding, so the 20dp padding sits inside the clipped shape.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(
                topEnd = CornerSize(10.dp),
                topStart = CornerSize(10.dp),
                bottomStart = CornerSize(0.dp),
                bottomEnd = CornerSize(0.dp),
            ))
            .fillMaxWidth()
            .padding(20.dp)
    ) {
        Text(
            text = stringResource(id = R.string.login),
            modifier = Modifier.padding(bottom = 5.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = stringResource(id = R.string.login_phone_description),
            style = MaterialTheme.typography.bodySmall,
        )
        // A fixed 36dp gap separates the description text from the button.
        Spacer(modifier = Modifier.height(36.dp))

        // Keying remember on navigator keeps the same lambda across recompositions, so Button gets
        // a stable onClick. A new lambda is built only when a different navigator instance is
        // passed in.
        val onClick  = remember(navigator){{navigator.navigateToLogin()}}
        // RoundedCornerShape(8) with an Int means 8 percent of the button's size, not 8dp.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(14.dp)
        ) {
            Text(
                text = stringResource(id = R.string.sign_in),
                color = Color.White,
                style = MaterialTheme.typography.bodySmall.copy(Color.White)
            )
            // The Icon is placed after the label inside the Button's row, so it appears to the
            // right of the text.
            Icon(
                tint = Color.White,
                painter = painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = ""
            )
        }
    }
}
