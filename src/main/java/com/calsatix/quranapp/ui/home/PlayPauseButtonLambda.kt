/*
 * Draws a 32 dp icon button whose taps toggle playback on the audio view model. Its icon shows
 * play or pause according to the shared playing state.
 */
package com.calsatix.quranapp.ui.home

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calsatix.quranapp.ui.audio.AudioViewModel

internal class PlayPauseButtonLambda(
    private val audioVm: AudioViewModel,
    private val isGlobalPlaying: State<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = TogglePlayPauseLambda(audioVm),
            modifier = Modifier.size(32.dp)
        ) {
            // The icon lambda is built and invoked inside the button's content, so its state read
            // happens in this composable scope.
            PlayPauseIconLambda(isGlobalPlaying)()
        }
    }
}
