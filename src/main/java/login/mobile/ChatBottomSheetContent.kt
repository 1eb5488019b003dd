/*
 * Draws the content of a chat bottom sheet as one vertically scrolling column. It holds an image,
 * a header, a single-line numeric input, an optional pending-status line, a refresh link and an
 * action button. All state comes from the caller, and the sheet reports back only through onClose
 * and onRefresh. The keyboard's Done key and the button both call onClose, but the keyboard path
 * checks isEnabled itself.
 */
package login.mobile

import login.mobile.ViewModelStartAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import component.LinkText
import input.ChatInputField
import input.ChatInputState
import input.DaniyarChatConfig
import input.InputSpec
import theme.AppColors
import util.formatValue

@Composable
internal fun ChatBottomSheetContent(
   showAction        : Boolean,
   scrollState       : ScrollState,
   isEnabled         : Boolean,
   onClose           : () -> Unit,
   sheetState        : ChatInputState,
   sheetConfig       : DaniyarChatConfig,
   status : ViewModelStartAction?,
   onRefresh         : () -> Unit,
   isLoading         : Boolean,
   paddingValues: PaddingValues
) {
   // Both slots are remembered empty composables; the supporting-text lambda is rebuilt whenever
   // showAction changes.
   val trailingIcon: @Composable () -> Unit = remember { {} }
   val supportingText: @Composable () -> Unit = remember(showAction) { {} }

   // Padding is applied before verticalScroll, so the insets stay outside the scrolled content.
   Column(
      modifier = Modifier
         .fillMaxSize()
         .padding(paddingValues)
         .verticalScroll(scrollState),
      horizontalAlignment = Alignment.CenterHorizontally,
   ) {

      Image(
         painter = painterResource(2131165315),
         contentDescription = null,
         modifier = Modifier.padding(top = 44.dp),
         contentScale = ContentScale.None
      )

      Spacer(modifier = Modifier.height(16.dp))

      Text(
         text = stringResource(R.string.balloon_chat_header),
         modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
         style = MaterialTheme.typography.titleLarge
      )

      Spacer(modifier = Modifier.height(50.dp))

      // The field is flagged as an error exactly when showAction is true. The supporting text and
      // trailing icon slots are passed only then and are null otherwise.
      ChatInputField(
         state = sheetState,
         config = sheetConfig,
         cursorBrush = SolidColor(AppColors.cursor),
         keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
         ),
         keyboardActions = KeyboardActions(onDone = { if (isEnabled) onClose() }),
         lineLimits = TextFieldLineLimits.SingleLine,
         isError = showAction,
         spec = InputSpec.Fixed(11, 2),
         label = {},
         placeholder = {},
         leadingIcon = {},
         supportingText = if (showAction) supportingText else null,
         trailingIcon = if (showAction) trailingIcon else null,
      )

      // The weighted spacer separates the input from the status, link and button below it.
      Spacer(modifier = Modifier.weight(1f))

      // Only a Pending status adds a line: the localized text followed by status.value passed
      // through formatValue. Every other status, and null, adds nothing.
      when(status) {
         is ViewModelStartAction.Pending -> {
            ResendState("${stringResource(R.string.version_updated)}       ${formatValue(status.value)}")
         }
         else -> {

         }
      }

      // Tapping the link calls onRefresh; the link part uses the linkText colour on top of the
      // bodyLarge style.
      LinkText(
         onClick = onRefresh,
         style = MaterialTheme.typography.bodyLarge,
         linkStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.linkText),
         modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
      )

      Spacer(modifier = Modifier.height(20.dp))

      // The button receives isEnabled and isLoading exactly as given, so how it reacts to them is
      // decided inside ChatActionButton.
      ChatActionButton(
         modifier = Modifier.fillMaxWidth(),
         onClick = onClose,
         isEnabled = isEnabled,
         isLoading = isLoading
      )
   }
}
