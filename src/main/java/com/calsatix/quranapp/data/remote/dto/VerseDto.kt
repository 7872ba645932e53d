/*
 * Carries one verse's numeric id, its verse key and its Uthmani text.
 */
package com.calsatix.quranapp.data.remote.dto

data class VerseDto(
    val id: Int,
    val verse_key: String,
    val text_uthmani: String
)
