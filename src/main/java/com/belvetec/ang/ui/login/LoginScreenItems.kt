/*
 * Holds composable lambdas with a LazyItemScope receiver, so a lazy column can hand each one
 * straight to an item as its content. Every spacer height is read from the theme's spacing scale,
 * so changing that scale resizes the gaps here. Each val keeps one lambda instance for the
 * object's lifetime.
 */
package com.belvetec.ang.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belvetec.ang.R
import com.belvetec.ang.ui.theme.textColor
import com.belvetec.ang.ui.theme.spacing

/**
 * Static list items of the login screen's lazy column: spacers, the logo and the title.
 */
internal object LoginScreenItems {
    /**
     * Uses the same large height as bottomSpacer, so the gaps above and below the list contents
     * match.
     */
    val topSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(MaterialTheme.spacing.large))
    }

    /**
     * The image is fixed at 300.dp in both dimensions, whatever the column's width.
     */
    val logo: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_launcher_foreground),
            contentDescription = "",
            modifier = Modifier.size(300.dp),
        )
    }

    val smallSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(MaterialTheme.spacing.small))
    }

    /**
     * Color and horizontal padding come from theme values, so the title follows theme changes.
     */
    val title: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.loginTxt),
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.semiLarge),
            color = MaterialTheme.colors.textColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6,
        )
    }

    val extraSmallSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(MaterialTheme.spacing.extraSmall))
    }

    val mediumSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
    }

    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(MaterialTheme.spacing.large))
    }
}
