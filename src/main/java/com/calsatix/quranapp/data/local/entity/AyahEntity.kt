/*
 * One cached ayah, keyed by the API's verse id, with its one-based number and translation.
 */
package com.calsatix.quranapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ayahs")
data class AyahEntity(
    @PrimaryKey val id: Int,
    val surahId: Int,
    val ayahNumber: Int,
    val text: String,
    val translation: String
)
