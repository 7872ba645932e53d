/*
 * Shows the reader for one surah and lists its ayahs through ayahItems. It collects the reader
 * view model's ayahs, title, bookmark and tafsir flows, together with the audio view model's
 * current surah and ayah. When the ayahs first arrive, it scrolls once to the requested ayah. The
 * audio sheet sits in the bottom bar only while a surah is current, and a local flag opens the
 * tafsir sheet, whose dismissal goes through ReaderScreenSheetDismiss.
 */
package com.calsatix.quranapp.ui.reader

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.calsatix.quranapp.ui.audio.AudioPlayerSheet
import com.calsatix.quranapp.ui.audio.AudioUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReaderScreen(viewModel: ReaderViewModel, onBackClick: () -> Unit) {
    val audioViewModel = AudioUtils.getViewModel()
    val ayahs = viewModel.ayahs.collectAsState()
    val surahName = viewModel.surahName.collectAsState()
    val currentSurahId = audioViewModel.currentSurahId.collectAsState()
    val currentAyahIndex = audioViewModel.currentAyahIndex.collectAsState()
    val bookmarkedSurahId = viewModel.bookmarkedSurahId.collectAsState()
    val bookmarkedAyahNum = viewModel.bookmarkedAyahNum.collectAsState()
    val tafsirText = viewModel.tafsirText.collectAsState()
    // The flag is handed to both ayahItems and ReaderScreenSheetDismiss; this function only reads
    // it.
    val showBottomSheet = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val loaded = ayahs.value.isNotEmpty()
    // The effect is keyed on loaded rather than on the list, so it runs when the list becomes
    // non-empty and not on each new list.
    LaunchedEffect(loaded) {
        // initialAyah is one-based, so ayah 3 goes to index 2. A value past the end is clamped:
        // 142 in a 6-ayah surah gives index 5, the last ayah. coerceIn needs a lastIndex of at
        // least 0, which loaded guarantees.
        if (loaded) listState.scrollToItem((viewModel.initialAyah - 1).coerceIn(0, ayahs.value.lastIndex))
    }
    Scaffold(
        topBar = { TopAppBar(title = { Text(surahName.value) }, navigationIcon = { ReaderScreenBackButton(onBackClick) }) },
        bottomBar = { if (currentSurahId.value != null) AudioPlayerSheet(audioViewModel) }
    ) { padding ->
        LazyColumn(Modifier.padding(padding), state = listState) {
            ayahItems(
                ayahs, currentSurahId, currentAyahIndex, bookmarkedSurahId, bookmarkedAyahNum,
                viewModel, showBottomSheet, audioViewModel, viewModel.surahId
            )
        }
    }
    if (showBottomSheet.value) {
        ModalBottomSheet(onDismissRequest = ReaderScreenSheetDismiss(viewModel, showBottomSheet)) {
            TafsirSheetContent(viewModel, tafsirText)
        }
    }
}
