/*
 * One infinite transition drives three white 10 dp circles, spaced 6 dp apart. Each dot has its
 * own phase that runs from 0 to 1 and back over 600 ms tweens. The chosen type decides whether
 * that phase feeds scale, alpha or vertical offset. Every dot reads the same type, so all three
 * animate in the same style.
 */
package com.belvetec.ang.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Three dots that pulse (grow and shrink), flash (fade) or bounce (move up and down) one after another.
 */
@Composable
internal fun LoadingIndicator(type: LoadingIndicatorTypes = LoadingIndicatorTypes.Pulsing) {
    val transition = rememberInfiniteTransition(label = "dots")
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        // index 0, 1 and 2 delay their tweens by 0, 150 and 300 ms, which staggers the dots.
        repeat(3) { index ->
            val phase by transition.animateFloat(
                initialValue = 0f, targetValue = 1f, label = "dot$index",
                animationSpec = infiniteRepeatable(tween(600, delayMillis = index * 150), RepeatMode.Reverse)
            )
            val dot = when (type) {
                // Scale runs from 0.5 at phase 0 to 1.0 at phase 1; for example, phase 0.5 gives
                // 0.75.
                LoadingIndicatorTypes.Pulsing -> Modifier.scale(0.5f + phase / 2)
                // Alpha runs from 0.2 to 1.0, so a dot never fully disappears.
                LoadingIndicatorTypes.Flashing -> Modifier.alpha(0.2f + phase * 0.8f)
                // A negative y offset moves the dot up, by as much as 6 dp at phase 1.
                LoadingIndicatorTypes.Bouncing -> Modifier.offset(y = (-6 * phase).dp)
            }
            // The size and circular background are applied after the type's modifier, so each
            // effect acts on the whole 10 dp dot.
            Box(dot.size(10.dp).background(Color.White, CircleShape))
        }
    }
}
