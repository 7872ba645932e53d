/*
 * Holds the reader state for one surah, whose id and starting ayah come from the saved-state
 * arguments and default to 1. The init block loads the ayahs once and then the title. The bookmark
 * flows mirror UserPreferences, which keeps a single bookmark; toggleBookmark writes that bookmark
 * and then republishes it. Tafsir is fetched one ayah at a time, and each new request cancels the
 * previous one, so a late answer cannot overwrite a newer one.
 */
package com.calsatix.quranapp.ui.reader

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsatix.quranapp.data.local.entity.AyahEntity
import com.calsatix.quranapp.data.local.prefs.UserPreferences
import com.calsatix.quranapp.domain.repository.QuranRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReaderViewModel(
    private val repository: QuranRepository,
    savedStateHandle: SavedStateHandle,
    private val userPrefs: UserPreferences
) : ViewModel() {
    /**
     * Read once at construction, so it stays fixed for the life of this view model.
     */
    val surahId: Int = savedStateHandle["surahId"] ?: 1
    /** The one-based ayah the reader opens at. */
    val initialAyah: Int = savedStateHandle["ayah"] ?: 1

    private val _surahName = MutableStateFlow("")
    val surahName = _surahName.asStateFlow()
    private val _ayahs = MutableStateFlow<List<AyahEntity>>(emptyList())
    val ayahs = _ayahs.asStateFlow()
    /**
     * Seeded from the stored bookmark, so a view model created after a restart shows what was
     * kept. A value of -1 means no bookmark, as toggleBookmark writes it.
     */
    private val _bookmarkedSurahId = MutableStateFlow(userPrefs.bookmarkSurahId)
    val bookmarkedSurahId = _bookmarkedSurahId.asStateFlow()
    private val _bookmarkedAyahNum = MutableStateFlow(userPrefs.bookmarkAyahNumber)
    val bookmarkedAyahNum = _bookmarkedAyahNum.asStateFlow()
    private val _tafsirText = MutableStateFlow<String?>(null)
    val tafsirText = _tafsirText.asStateFlow()
    private var tafsirJob: Job? = null

    val currentTafsirId: Int get() = userPrefs.tafsirId

    init {
        viewModelScope.launch {
            // The ayahs are set before the name, so the list can appear while the title is still
            // empty. When getSurahs has no matching id, the title falls back to a string such as
            // "Surah 115".
            _ayahs.value = repository.getAyahs(surahId)
            _surahName.value = repository.getSurahs().find { it.id == surahId }?.nameSimple ?: "Surah $surahId"
        }
    }

    /** Sets the one bookmark to this ayah, or clears it when it is there already. */
    fun toggleBookmark(surahId: Int, ayahNumber: Int) {
        // isSet compares against the flows, which hold the last values written to prefs. With the
        // bookmark at 2:2, tapping 2:2 clears both values to -1, and tapping 2:1 moves the
        // bookmark there.
        val isSet = _bookmarkedSurahId.value == surahId && _bookmarkedAyahNum.value == ayahNumber
        userPrefs.bookmarkSurahId = if (isSet) -1 else surahId
        userPrefs.bookmarkAyahNumber = if (isSet) -1 else ayahNumber
        // The flows are re-read from prefs rather than taken from the computed values, so they
        // show exactly what was stored.
        _bookmarkedSurahId.value = userPrefs.bookmarkSurahId
        _bookmarkedAyahNum.value = userPrefs.bookmarkAyahNumber
    }

    fun fetchTafsir(surahId: Int, ayahNumber: Int) {
        // Cancelling first means only the latest request can set the text. The placeholder appears
        // at once, before the launch.
        tafsirJob?.cancel()
        _tafsirText.value = "Loading Tafsir..."
        tafsirJob = viewModelScope.launch {
            // Any exception, such as an ayah with no tafsir on the API, becomes the failure
            // message that TafsirTest waits for.
            _tafsirText.value = try {
                repository.getTafsir(surahId, ayahNumber)
            } catch (e: Exception) {
                "Tafsir could not be loaded."
            }
        }
    }

    /**
     * Cancelling the pending fetch stops its answer from setting text after the sheet is cleared;
     * null means there is no tafsir to show.
     */
    fun clearTafsir() {
        tafsirJob?.cancel()
        _tafsirText.value = null
    }
}
