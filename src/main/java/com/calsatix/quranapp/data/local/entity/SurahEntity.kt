/*
 * One cached surah from the chapters list, keyed by the id used as surahId throughout.
 */
package com.calsatix.quranapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "surahs")
data class SurahEntity(
    @PrimaryKey val id: Int,
    val nameSimple: String,
    val nameArabic: String,
    val versesCount: Int
)
