/*
 * Holds one chapter's id, simple and Arabic names, and verse count.
 */
package com.calsatix.quranapp.data.remote.dto

data class ChapterDto(
    val id: Int,
    val name_simple: String,
    val name_arabic: String,
    val verses_count: Int
)
