/*
 * Click handler that forwards each tap to the audio view model's play-pause toggle.
 */
package com.calsatix.quranapp.ui.home

import com.calsatix.quranapp.ui.audio.AudioViewModel

internal class TogglePlayPauseLambda(
    private val audioVm: AudioViewModel
) : () -> Unit {
    override fun invoke() {
        audioVm.togglePlayPause()
    }
}
