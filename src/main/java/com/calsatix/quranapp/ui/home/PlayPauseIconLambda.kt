/*
 * Shows a pause icon while playback is on and a play icon otherwise, tinted with the theme's
 * primary color.
 */
package com.calsatix.quranapp.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class PlayPauseIconLambda(
    private val isGlobalPlaying: State<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The content description follows the same flag, so it names what a tap would do: "Pause"
        // while playing and "Play" otherwise.
        Icon(
            if (isGlobalPlaying.value) Icons.Default.Pause else Icons.Default.PlayArrow,
            contentDescription = if (isGlobalPlaying.value) "Pause" else "Play",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
