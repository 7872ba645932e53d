/*
 * Holds a nullable list of TafsirItemDto entries, so callers must check for null.
 */
package com.calsatix.quranapp.data.remote.dto

data class TafsirChapterResponse(
    val tafsirs: List<TafsirItemDto>?
)
