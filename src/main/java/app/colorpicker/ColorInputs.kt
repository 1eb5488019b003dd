/*
 * Builds a color editing panel. A picker state, seeded once from the incoming color, is changed by
 * two picker calls and by a swatch of hex and R, G, B text fields. The OK button passes the
 * current value to the forwarder. Typed text goes up through BasicTextField callbacks, is turned
 * into a new Color by hex parsing or parseColorComponent, and flows back down as the shown value.
 * Each field keeps the user's own text and only takes the outside value when it no longer matches
 * what was typed.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.palette.changebackground.ColorChangeForwarder
import theme.DisabledButton
import theme.InputBackground
import theme.InputText

@Composable
internal fun ColorEditorPanel(
  color: Color,
  bg: ColorChangeForwarder,
) {
  // Remembered without a key, so a later change to the color parameter does not reset this state.
  // Every input below writes back into this one state.
  val pickerColor = remember { mutableStateOf(k.b_2.a_2.a(color)) }
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(20.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    Text(
      text = stringResource(2131689645),
      style = MaterialTheme.typography.h6
    )
    k.l_2.a(
      Modifier
        .fillMaxHeight(0.5f)
        .fillMaxWidth(),
      pickerColor.value,
      false,
      0f,
      0f
    ) { pickerColor.value = it }
    k.j_2.a(
      Modifier.fillMaxWidth(),
      pickerColor.value,
      0f,
      0f
    ) { pickerColor.value = it }
    // The swatch's new Color goes through the same call that seeded the state, so all three inputs
    // store the same kind of value.
    ColorSwatch(pickerColor.value.b(), Modifier.fillMaxWidth()) {
      pickerColor.value = k.b_2.a_2.a(it)
    }
    // The value reaches the forwarder only on click. Edits made before that stay inside this
    // panel.
    ColorPickerDialogButton(
      modifier = Modifier.fillMaxWidth(),
      onClick = { bg.onColorChange(pickerColor.value.b()) }
    )
  }
}

@Composable
internal fun LabeledValueField(
  number: Int,
  value: String,
  modifier: Modifier,
  onValueChange: (String) -> Unit,
) { // label + number field
  // Keyed on number, so whenever the number changes the saved text resets to its plain decimal
  // form, for example 7 becomes "7".
  val text = rememberSaveable(number) { mutableStateOf(number.toString()) }
  val focusRequester = remember { FocusRequester() }
  // Holds the last text the user typed, kept across recreation so the effect below can compare it
  // with the new number.
  val input = rememberSaveable { mutableStateOf("") }
  // Keeps the typed text when it still stands for the current number
  LaunchedEffect(number) {
    // Example: typing "007" reports 7 upward. The reset then gives "7", but because
    // "007".toIntOrNull() == 7 the typed "007" is put back, so leading zeros do not vanish while
    // typing.
    if (input.value.toIntOrNull() == number) {
      text.value = input.value
    }
  }

  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = value,
      style = MaterialTheme.typography.body2.copy(color = InputText)
    )
    Spacer(modifier = Modifier.width(8.dp))
    // Every keystroke is reported raw. Parsing and rejecting bad text are left to the caller's
    // callback.
    BasicTextField(
      value = text.value,
      onValueChange = { newText ->
        input.value = newText
        text.value = newText
        onValueChange(newText)
      },
      modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(4.dp))
        .background(InputBackground)
        .padding(4.dp)
        .focusRequester(focusRequester),
      textStyle = MaterialTheme.typography.button.copy(color = InputText),
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
      singleLine = true,
      maxLines = 1,
      cursorBrush = SolidColor(MaterialTheme.colors.primary),
      decorationBox = { innerTextField -> innerTextField() }
    )
  }
}

@Composable
internal fun HexColorEditor(
  color: Color,
  modifier: Modifier,
  onValueChange: (String) -> Unit,
) {
  // Seeded from the first color only. Later color changes reach it through the effect below.
  val hexString = rememberSaveable { mutableStateOf(toHexString(color)) }
  val focusRequester = remember { FocusRequester() }
  val input = rememberSaveable { mutableStateOf("") }

  // Follows color changes made elsewhere unless they came from the typed text
  LaunchedEffect(color) {
    val hex = toHexString(color)
    // The comparison ignores case because toHexString emits upper case. Typing "ff8000" yields a
    // color whose hex is "FF8000", which matches, so the user's lowercase text stays as typed.
    if (!input.value.equals(hex, ignoreCase = true)) {
      hexString.value = hex
    }
  }

  Row(
    modifier = modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(4.dp))
      .background(InputBackground)
      .padding(vertical = 4.dp)
      .padding(start = 4.dp, end = 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Color preview
    Box(
      modifier = Modifier
        .size(32.dp)
        .clip(RoundedCornerShape(2.dp))
        .background(color)
    )
    Spacer(modifier = Modifier.width(8.dp))
    // Hex input
    Row(
      modifier = Modifier.weight(1f),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = "#",
        style = MaterialTheme.typography.button.copy(color = InputText)
      )
      // Holds the text without the "#", which is drawn separately. Every edit goes up unchanged,
      // and the caller decides whether it is a complete color.
      BasicTextField(
        value = hexString.value,
        onValueChange = { newText ->
          input.value = newText
          hexString.value = newText
          onValueChange(newText)
        },
        modifier = Modifier
          .fillMaxWidth()
          .clip(RoundedCornerShape(4.dp))
          .background(InputBackground)
          .padding(4.dp)
          .focusRequester(focusRequester),
        textStyle = MaterialTheme.typography.button.copy(color = InputText),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(MaterialTheme.colors.primary),
        decorationBox = { innerTextField -> innerTextField() }
      )
    }
  }
}

/**
 * Parses a decimal channel value and clamps it to 0..255, so "300" gives 255f and "-5" gives 0f.
 * Text that is not an integer, such as "1.5" or "abc", gives null, and the caller then ignores it.
 */
internal fun parseColorComponent(
  value: String,
): Float? {
  return try {
    val v = value.toInt().toFloat()
    when {
      v > 255 -> 255f
      v < 0 -> 0f
      else -> v
    }
  } catch (e: NumberFormatException) {
    null
  }
}

internal fun toHexString(color: Color): String {
  // Channels are scaled and truncated, not rounded: 0.5 * 255 = 127.5 becomes 127, or "7F". Alpha
  // is left out of the result.
  val r = (color.red * 255).toInt()
  val g = (color.green * 255).toInt()
  val b = (color.blue * 255).toInt()
  return String.format("%02X%02X%02X", r, g, b)
}

@Composable
internal fun ColorSwatch(
  color: Color,
  modifier: Modifier,
  onColorChange: (Color) -> Unit,
) {
  // Each channel as a 0..255 int, recomputed whenever color changes because color is the remember
  // key.
  val scheme = remember(color) { derivedStateOf { (color.red * 255).toInt() } }
  val axis = remember(color) { derivedStateOf { (color.green * 255).toInt() } }
  val border = remember(color) { derivedStateOf { (color.blue * 255).toInt() } }
  // Forces left-to-right layout so the hex text and the R, G, B order read the same in
  // right-to-left locales.
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      HexColorEditor(color, Modifier.fillMaxWidth()) { hex ->
        if (hex.length == 6) {
          // Only six-digit input is tried. OR-ing with 0xFF000000 sets full alpha, so "FF8000"
          // becomes 0xFFFF8000. Text that is not hex parses to null and is dropped.
          hex.toLongOrNull(16)?.let { onColorChange(Color(0xFF000000 or it)) }
        }
      }
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each field replaces one channel of the current color. For example, "128" sets red to 128
        // / 255f ≈ 0.502 while green, blue and alpha stay as they are.
        LabeledValueField(scheme.value, "R", Modifier.weight(1f)) { text ->
          parseColorComponent(text)?.let { onColorChange(color.copy(red = it / 255f)) }
        }
        LabeledValueField(axis.value, "G", Modifier.weight(1f)) { text ->
          parseColorComponent(text)?.let { onColorChange(color.copy(green = it / 255f)) }
        }
        LabeledValueField(border.value, "B", Modifier.weight(1f)) { text ->
          parseColorComponent(text)?.let { onColorChange(color.copy(blue = it / 255f)) }
        }
      }
    }
  }
}

@Composable
internal fun ColorPickerDialogButton(
  modifier: Modifier,
  enabled: Boolean = true,
  isLoading: Boolean = false,
  onClick: () -> Unit,
) {
  val density = LocalDensity.current
  // Width in pixels of the OK label, last measured by onSizeChanged. It is kept across recreation
  // and stays 0 until the label has been laid out.
  val buttonWidth = rememberSaveable { mutableIntStateOf(0) }
  Button(
    onClick = { onClick() },
    modifier = modifier,
    enabled = enabled,
    colors = ButtonDefaults.buttonColors(
      disabledBackgroundColor = DisabledButton
    ),
    contentPadding = PaddingValues(start = 0.dp)
  ) {
    // Keeps the button as wide as its label while loading
    if (isLoading) {
      // Converts the stored pixel width to dp with the current density. If loading begins before
      // the label was ever measured, this box is 0 dp wide.
      Box(
        modifier = Modifier.width(with(density) { buttonWidth.intValue.toDp() }),
        contentAlignment = Alignment.Center
      ) {
        CircularProgressIndicator()
      }
    } else {
      Text(
        text = stringResource(android.R.string.ok),
        modifier = Modifier.onSizeChanged { buttonWidth.intValue = it.width }
      )
    }
  }
}
