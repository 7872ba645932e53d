/*
 * What the view models need from the data layer: the surah list, a surah's ayahs with their
 * translation, and one ayah's tafsir.
 */
package com.calsatix.quranapp.domain.repository

import com.calsatix.quranapp.data.local.entity.AyahEntity
import com.calsatix.quranapp.data.local.entity.SurahEntity

interface QuranRepository {
    suspend fun getSurahs(): List<SurahEntity>

    /** The surah's ayahs with the chosen translation. */
    suspend fun getAyahs(surahId: Int): List<AyahEntity>

    /** The chosen tafsir of one ayah; throws when there is none. */
    suspend fun getTafsir(surahId: Int, ayahNumber: Int): String
}
