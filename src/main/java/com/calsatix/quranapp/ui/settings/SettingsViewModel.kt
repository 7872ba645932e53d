/*
 * Backs the settings screen. Each Setting binds a fixed list of choices to a mutable
 * UserPreferences property, and selected mirrors the current values of those properties. choose
 * writes through the property and then rereads all of them, so selected always shows what the
 * preferences hold.
 */
package com.calsatix.quranapp.ui.settings

import androidx.lifecycle.ViewModel
import com.calsatix.quranapp.data.local.prefs.UserPreferences
import com.calsatix.quranapp.domain.repository.QuranRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.reflect.KMutableProperty0

/** A setting's title, its choices (id to name) and where the chosen id is kept. */
class Setting(val title: String, val choices: List<Pair<Int, String>>, val pref: KMutableProperty0<Int>)

class SettingsViewModel(userPrefs: UserPreferences, repository: QuranRepository) : ViewModel() {
    val settings = listOf(
        Setting("Reciter", listOf(7 to "Mishari Rashid al-Afasy", 2 to "AbdulBaset AbdulSamad"), userPrefs::reciterId),
        Setting("Translation", listOf(131 to "The Clear Quran (English)", 20 to "Saheeh International (English)"), userPrefs::translationId),
        Setting("Tafsir", listOf(169 to "Ibn Kathir (English)", 16 to "Tafsir Muyassar (Arabic)"), userPrefs::tafsirId)
    )
    /**
     * Read once at construction. With reciterId 7, translationId 131 and tafsirId 169 stored,
     * selected starts as [7, 131, 169].
     */
    private val _selected = MutableStateFlow(settings.map { it.pref.get() })
    /** The chosen id of each setting, in the order of settings. */
    val selected = _selected.asStateFlow()

    fun choose(setting: Setting, id: Int) {
        setting.pref.set(id)
        _selected.value = settings.map { it.pref.get() }
    }
}
