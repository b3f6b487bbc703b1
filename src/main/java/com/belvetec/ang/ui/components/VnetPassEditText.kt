/*
 * Provides a password input built on the Material TextField. The caller owns the text and gets
 * each edit through onValueChange, while the field keeps only a local flag for whether the
 * characters are masked. A trailing icon button flips that flag, which swaps both the icon
 * drawable and the visual transformation on the next recomposition. Pressing the keyboard's Done
 * key runs the caller's onDone and then hides the software keyboard. Colors, shape and spacing
 * come from the app's theme extensions.
 */
package com.belvetec.ang.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.belvetec.ang.R
import com.belvetec.ang.ui.theme.cursorColor
import com.belvetec.ang.ui.theme.roundedShape
import com.belvetec.ang.ui.theme.spacing
import com.belvetec.ang.ui.theme.textBoxBg
import com.belvetec.ang.ui.theme.textColor

/**
 * The field is controlled: it shows text exactly as passed in and never stores edits itself, so a
 * caller that ignores onValueChange sees typing have no visible effect.
 */
@Composable
fun VnetPassEditText(
    text : String ="janedoe",
    hint : String = "",
    onValueChange: (String) -> Unit = {},
    onDone: (KeyboardActionScope.() -> Unit)? = {}
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Masking starts on, since false means hidden; remember keeps the flag across recompositions,
    // but it resets to masked if this composable leaves and re-enters the composition.
    var passwordVisibility by remember { mutableStateOf(false) }
    // The icon mirrors the current state, showing the visibility drawable while the text is
    // readable and the visibility-off drawable while it is masked.
    val icon = if (passwordVisibility)
        painterResource(id = R.drawable.ic_visibility)
    else
        painterResource(id = R.drawable.ic_visibility_off)

    val defaultModifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
    // Padding is applied on top of the base modifier, with semiLarge on the sides and bottom but
    // only medium on top, and fillMaxWidth is applied again after the padding.
    val modifier = defaultModifier
        .padding(
            start = MaterialTheme.spacing.semiLarge,
            top = MaterialTheme.spacing.medium,
            end = MaterialTheme.spacing.semiLarge,
            bottom = MaterialTheme.spacing.semiLarge,
        )
        .fillMaxWidth()
    // Remembered per onDone and keyboardController so the lambda handed to KeyboardActions
    // keeps its identity across recompositions and is rebuilt only when either input changes.
    val onDoneAction: KeyboardActionScope.() -> Unit = remember(onDone, keyboardController) {
        {
            // The caller's callback runs before the keyboard is hidden; a null onDone still
            // hides the keyboard, and a null controller just skips the hide.
            onDone?.invoke(this)
            keyboardController?.hide()
        }
    }

    // While the flag is false, PasswordVisualTransformation draws each character as a mask symbol,
    // but the value passed to onValueChange is always the real text; the Password keyboard type
    // with ImeAction.Done routes the Done key to onDoneAction.
    TextField(
        value = text,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        placeholder = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // The placeholder appears only while the value is empty; the Row with
                // Alignment.Top keeps the gray hint pinned to the top of the field.
                Text(
                    hint,
                    style = MaterialTheme.typography.h6,
                    fontWeight = FontWeight.Normal,
                    color = Color.Gray
                )
            }
        },
        trailingIcon = {
            IconButton(
                onClick = { passwordVisibility = !passwordVisibility }
            ) {
                // The content description stays the same whichever drawable is shown, so
                // accessibility services are not told the current state.
                Icon(
                    painter = icon,
                    contentDescription = "Visibility Icon",
                )
            }
        },
        keyboardActions = KeyboardActions(
            onDone = onDoneAction
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        visualTransformation = if (passwordVisibility)
            VisualTransformation.None
        else PasswordVisualTransformation(),
        shape = MaterialTheme.roundedShape.small,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.textBoxBg,
            focusedIndicatorColor = MaterialTheme.colors.cursorColor,
            cursorColor = MaterialTheme.colors.cursorColor,
            unfocusedIndicatorColor = MaterialTheme.colors.textColor,
        )
    )
}
