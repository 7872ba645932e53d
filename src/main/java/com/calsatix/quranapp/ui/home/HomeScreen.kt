/*
 * Shows the home screen: a top bar with a settings button, a resume row while a playback surah is
 * set, and tabs listing the surahs or the 30 juz. It reads the surah list from HomeViewModel and
 * the playback state from the AudioViewModel that AudioUtils returns. Taps are reported through
 * the callbacks passed in by the navigation host, which open the reader or the settings.
 */
package com.calsatix.quranapp.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calsatix.quranapp.ui.audio.AudioUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    onSurahClick: (Int) -> Unit,
    onJuzClick: (Int) -> Unit,
    onResumeClick: (Int, Int) -> Unit,
    onSettingsClick: () -> Unit
) {
    val audioVm = AudioUtils.getViewModel()
    val surahs = viewModel.surahs.collectAsState()
    val activeSurahId = audioVm.currentSurahId.collectAsState()
    val currentAyahIndex = audioVm.currentAyahIndex.collectAsState()
    val isPlaying = audioVm.isPlaying.collectAsState()
    // rememberSaveable keeps the chosen tab across configuration changes and process recreation; 0
    // is the surahs tab and 1 is the juz tab.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    Scaffold(topBar = {
        TopAppBar(title = { Text("Quran") }, actions = {
            IconButton(onClick = onSettingsClick) { Icon(Icons.Default.Settings, contentDescription = "Settings") }
        })
    }) { padding ->
        Column(Modifier.padding(padding)) {
            // Null means no surah has been played or restored, so the row is left out.
            if (activeSurahId.value != null) {
                Row(
                    Modifier.fillMaxWidth()
                        .clickable(onClick = ResumeClickLambda(onResumeClick, activeSurahId, currentAyahIndex))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the text take the free width, leaving the play button its
                    // own size at the end.
                    Box(Modifier.weight(1f)) { ActiveSurahTextLambda(surahs, activeSurahId, currentAyahIndex)() }
                    PlayPauseButtonLambda(audioVm, isPlaying)()
                }
            }
            TabRow(selectedTabIndex = tab) {
                Tab(selected = tab == 0, onClick = { tab = 0 }, text = { Text("Surahs") })
                Tab(selected = tab == 1, onClick = { tab = 1 }, text = { Text("Juz") })
            }
            if (tab == 0) {
                // The surah list also gets the download manager, the same instance the audio view
                // model and repository use.
                LazyColumn(content = SurahListContent(surahs, onSurahClick, viewModel.downloadManager))
            } else {
                LazyColumn {
                    // i runs from 0 to 29 and is passed on as i + 1, the one-based juz number the
                    // navigation host expects, so the first row sends 1.
                    items(30) { i ->
                        ListItem(
                            headlineContent = { Text("Juz ${i + 1}") },
                            modifier = Modifier.clickable(onClick = JuzClickLambda(onJuzClick, i + 1))
                        )
                    }
                }
            }
        }
    }
}
