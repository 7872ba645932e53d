/*
 * Loads the surah list once, when the view model is created, and publishes it; the list stays
 * empty until the repository returns.
 */
package com.calsatix.quranapp.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsatix.quranapp.data.download.SurahDownloadManager
import com.calsatix.quranapp.data.local.entity.SurahEntity
import com.calsatix.quranapp.data.local.prefs.UserPreferences
import com.calsatix.quranapp.domain.repository.QuranRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel(
    repository: QuranRepository,
    userPrefs: UserPreferences,
    val downloadManager: SurahDownloadManager
) : ViewModel() {
    private val _surahs = MutableStateFlow<List<SurahEntity>>(emptyList())
    val surahs = _surahs.asStateFlow()

    init {
        // Cancelled with viewModelScope if the view model is cleared before the repository
        // returns.
        viewModelScope.launch { _surahs.value = repository.getSurahs() }
    }
}
