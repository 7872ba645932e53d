/*
 * Draws the mini player from AudioViewModel's state flows and sends its button presses back to the
 * view model. Each flow is collected as Compose state, so the sheet redraws when the ayah, count,
 * name or play state changes.
 */
package com.calsatix.quranapp.ui.audio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calsatix.quranapp.ui.home.PlayPauseIconLambda
import com.calsatix.quranapp.ui.home.TogglePlayPauseLambda

/** The player: surah and ayah, the progress through the surah, previous, play/pause and next. */
@Composable
fun AudioPlayerSheet(audioVm: AudioViewModel) {
    val surahName = audioVm.surahName.collectAsState()
    val index = audioVm.currentAyahIndex.collectAsState()
    val count = audioVm.ayahCount.collectAsState()
    val isPlaying = audioVm.isPlaying.collectAsState()
    Surface(tonalElevation = 3.dp) {
        Column(Modifier.fillMaxWidth().padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The index is zero-based, so index 0 shows Ayah 1.
            Text("${surahName.value} · Ayah ${index.value + 1}", style = MaterialTheme.typography.titleMedium)
            // Shows how far through the surah playback has reached, counting the current ayah:
            // index 4 of 10 ayahs gives 0.5. Before a surah is loaded the count is 0, and the bar
            // shows 0 instead of dividing by it.
            LinearProgressIndicator(
                progress = { if (count.value > 0) (index.value + 1f) / count.value else 0f },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Skipping moves the player, and the view model's listener then updates the index
                // shown here.
                IconButton(onClick = { audioVm.previous() }, content = AudioPlayerSheetIcons.previousIcon)
                IconButton(onClick = TogglePlayPauseLambda(audioVm)) { PlayPauseIconLambda(isPlaying)() }
                IconButton(onClick = { audioVm.next() }, content = AudioPlayerSheetIcons.nextIcon)
            }
        }
    }
}
