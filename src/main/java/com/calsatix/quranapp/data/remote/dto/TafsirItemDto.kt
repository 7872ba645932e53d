package com.calsatix.quranapp.data.remote.dto

/**
 * Used by both single-verse and per-chapter tafsir responses; verse_key ties text to an ayah.
 */
data class TafsirItemDto(
    val resource_id: Int,
    // Optional human-readable name for the tafsir resource when available.
    val resource_name: String?,
    val text: String,
    val verse_key: String
)
