/*
 * A stateless Compose text field: the caller owns the text, receives each edit through
 * onValueChange and must pass the new value back as text before the field shows it. Spacing,
 * corner shape and colours come from theme extensions, so the field follows the app theme.
 */
package com.belvetec.ang.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction

import com.belvetec.ang.ui.theme.textBoxBg
import com.belvetec.ang.ui.theme.cursorColor
import com.belvetec.ang.ui.theme.textColor
import com.belvetec.ang.ui.theme.roundedShape
import com.belvetec.ang.ui.theme.spacing

/**
 * Every parameter has a default, so the field can be called with no arguments, but with the
 * default no-op callback typing never changes what is shown.
 */
@Composable
fun VnetEditText(
    text:String = "jordan",
    hint:String = "",
    onValueChange: (String) -> Unit ={},











)
{
    // Padding is applied after the first fillMaxWidth, so the padded box still spans the parent's
    // width. ImeAction.Next shows a next key on the keyboard. The focused underline uses the
    // cursor colour and the unfocused underline uses the text colour.
    TextField(
        value=text,
        onValueChange={
            onValueChange(it)
        },
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.semiLarge,
                top = MaterialTheme.spacing.medium,
                end = MaterialTheme.spacing.semiLarge,
                bottom = MaterialTheme.spacing.semiLarge
            )
            .fillMaxWidth(),
        placeholder = {
            Row(modifier = Modifier.fillMaxWidth()) {

                // TextField draws this placeholder only while the value is empty.
                Text(
                    text = hint,
                    color = Color.Gray,
                    fontWeight = FontWeight.Normal,


                    style = MaterialTheme.typography.h6
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),

        shape = MaterialTheme.roundedShape.small,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor =  MaterialTheme.colors.textBoxBg,

            cursorColor =  MaterialTheme.colors.cursorColor,
            focusedIndicatorColor = MaterialTheme.colors.cursorColor,
            unfocusedIndicatorColor = MaterialTheme.colors.textColor,

            )

    )
}
