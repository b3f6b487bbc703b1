/*
 * Plays a Lottie loading animation from a raw resource that loops forever, picking the dark or
 * light file by the isDark flag. VnetButton uses it in place of its label while disabled.
 */
package com.belvetec.ang.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belvetec.ang.R

@Composable
fun Loading3Dots(isDark: Boolean = false) {
    // Each branch loads its own composition, so changing isDark switches to a different animation
    // file rather than recoloring one.
    if (isDark) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading3dotsdark))
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )
    } else {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading3dots))
        LottieAnimation(composition, iterations = LottieConstants.IterateForever)
    }
}
