/*
 * Adds one lazy-list row per ayah. Each row's playing and bookmarked flags come from shared state,
 * and its bookmark, tafsir and play actions call the reader and audio view models.
 */
package com.calsatix.quranapp.ui.reader

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.calsatix.quranapp.data.local.entity.AyahEntity
import com.calsatix.quranapp.ui.audio.AudioViewModel

internal fun LazyListScope.ayahItems(
    ayahs: State<List<AyahEntity>>,
    currentSurahId: State<Int?>,
    currentAyahIndex: State<Int>,
    bookmarkedSurahId: State<Int>,
    bookmarkedAyahNum: State<Int>,
    viewModel: ReaderViewModel,
    showBottomSheet: MutableState<Boolean>,
    audioViewModel: AudioViewModel,
    surahId: Int
) {
    // The list is read once, so the key lambda and the row content index the same snapshot. Keying
    // by ayah id lets rows keep their identity when the list changes.
    val ayahList = ayahs.value
    items(ayahList.size, key = { ayahList[it].id }) { index ->
        val ayah = ayahList[index]
        AyahItem(
            ayah = ayah,
            isPlaying = currentSurahId.value == ayah.surahId && currentAyahIndex.value == ayah.ayahNumber - 1,
            isBookmarked = bookmarkedSurahId.value == ayah.surahId && bookmarkedAyahNum.value == ayah.ayahNumber,
            onBookmark = { viewModel.toggleBookmark(ayah.surahId, ayah.ayahNumber) },
            onTafsir = {
                viewModel.fetchTafsir(ayah.surahId, ayah.ayahNumber)
                showBottomSheet.value = true
            },
            onPlay = {
                // Start the surah at this ayah unless it is already the one loaded in the player
                if (audioViewModel.currentSurahId.value != surahId) {
                    audioViewModel.playSurah(surahId, ayah.ayahNumber - 1)
                } else {
                    audioViewModel.seekToAyah(ayah.ayahNumber - 1)
                }
            }
        )
    }
}
