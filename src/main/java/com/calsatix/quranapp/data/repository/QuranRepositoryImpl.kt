/*
 * Serves surahs, ayahs and tafsir to the view models. Lists are fetched from the API and written
 * to Room on every success. Any exception, whether from the network, parsing or the insert, falls
 * back to what Room holds, which is empty before the first success. Tafsir is looked up in the
 * download folder first, then on the API.
 */
package com.calsatix.quranapp.data.repository

import android.content.Context
import com.calsatix.quranapp.data.download.SurahDownloadManager
import com.calsatix.quranapp.data.local.dao.QuranDao
import com.calsatix.quranapp.data.local.entity.AyahEntity
import com.calsatix.quranapp.data.local.entity.SurahEntity
import com.calsatix.quranapp.data.local.prefs.UserPreferences
import com.calsatix.quranapp.data.remote.api.QuranApiService
import com.calsatix.quranapp.domain.repository.QuranRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Surahs and ayahs come from the API and are kept in Room; when the API cannot be reached, the kept
 * copy is served.
 */
class QuranRepositoryImpl(
    private val api: QuranApiService,
    private val dao: QuranDao,
    private val userPrefs: UserPreferences,
    private val downloadManager: SurahDownloadManager,
    context: Context
) : QuranRepository {
    override suspend fun getSurahs(): List<SurahEntity> = withContext(Dispatchers.IO) {
        try {
            api.getChapters().chapters
                .map { SurahEntity(it.id, it.name_simple, it.name_arabic, it.verses_count) }
                .also { dao.insertSurahs(it) }
        } catch (e: Exception) {
            dao.getSurahs()
        }
    }

    override suspend fun getAyahs(surahId: Int): List<AyahEntity> = withContext(Dispatchers.IO) {
        try {
            val translations = api.getTranslation(userPrefs.translationId, surahId).translations.orEmpty()
            // Translations are paired with verses by position, not by key, and a missing one
            // becomes an empty string. The ayah number is the part of verse_key after the colon,
            // e.g. 2:255 gives 255.
            api.getVerses(surahId).verses.orEmpty().mapIndexed { i, verse ->
                val ayahNumber = verse.verse_key.substringAfter(':').toInt()
                AyahEntity(verse.id, surahId, ayahNumber, verse.text_uthmani, translations.getOrNull(i)?.text ?: "")
            }.also { dao.insertAyahs(it) }
        } catch (e: Exception) {
            dao.getAyahs(surahId)
        }
    }

    override suspend fun getTafsir(surahId: Int, ayahNumber: Int): String = withContext(Dispatchers.IO) {
        val tafsirId = userPrefs.tafsirId
        // Network errors here are not caught and reach the caller; a null text from the API
        // becomes NoSuchElementException.
        downloadManager.savedTafsir(surahId, ayahNumber, tafsirId)
            ?: api.getTafsir(tafsirId, "$surahId:$ayahNumber").tafsir?.text
            ?: throw NoSuchElementException("No tafsir for $surahId:$ayahNumber")
    }
}
