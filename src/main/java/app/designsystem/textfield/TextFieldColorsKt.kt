package app.designsystem.textfield

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Builds Material TextFieldColors from AppColors. Only the text colour and the four indicator
 * colours can be overridden; cursor, icon, label and placeholder colours always come from
 * AppColors. Error states reuse errorColor for the cursor, icons and label, so changing
 * errorIndicatorColor alone leaves those unchanged.
 */
@Composable
fun textFieldColors(
    textColor: Color = AppColors.textPrimary,
    focusedIndicatorColor: Color = AppColors.surfaceColor,
    unfocusedIndicatorColor: Color = AppColors.borderColor,
    disabledIndicatorColor: Color = AppColors.disabledColor,
    errorIndicatorColor: Color = AppColors.errorColor
): TextFieldColors {
    // Every colour slot is passed by name, so the order below can change freely without changing
    // the result. Any slot left out would fall back to the Material default instead of an
    // AppColors value.
    return TextFieldDefaults.textFieldColors(
        textColor = textColor// Основной цвет текста
          ,
        disabledTextColor = AppColors.disabledColor//Цвет текста в неактивном состоянии
        ,
        cursorColor = AppColors.surfaceColor//Цвет курсора
        ,
        errorCursorColor = AppColors.errorColor//Цвет курсора при ошибке
        ,
        focusedIndicatorColor = focusedIndicatorColor, // Цвет индикатора при фокусе
        unfocusedIndicatorColor = unfocusedIndicatorColor, // Цвет индикатора без фокуса
        errorIndicatorColor = errorIndicatorColor, // Цвет индикатора при ошибке
        disabledIndicatorColor = disabledIndicatorColor, // Цвет индикатора в неактивном состоянии
        leadingIconColor = AppColors.disabledColor//Иконка
        ,
        disabledLeadingIconColor = AppColors.disabledColor//Иконка в неактивном состоянии
        ,
        errorLeadingIconColor = AppColors.errorColor//Иконка при ошибке
        ,
        trailingIconColor = AppColors.disabledColor//Замыкающая иконка
        ,
        disabledTrailingIconColor = AppColors.disabledColor//Замыкающая иконка в неактивном состоянии
        ,
        errorTrailingIconColor = AppColors.errorColor//Замыкающая иконка при ошибке
        ,
        backgroundColor = Color.Transparent//Фоновый цвет
        ,
        focusedLabelColor = AppColors.surfaceColor//Метка при фокусе
        ,
        unfocusedLabelColor = AppColors.outlineColor//Метка без фокуса
        ,
        disabledLabelColor = AppColors.disabledColor//Метка в неактивном состоянии
        ,
        errorLabelColor = AppColors.errorColor//Метка при ошибке
        ,
        placeholderColor = AppColors.textPrimary//Цвет плейсхолдера
        ,
        disabledPlaceholderColor = AppColors.disabledColor//Цвет плейсхолдера в неактивном состоянии
    )
}
