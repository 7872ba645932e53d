/*
 * Holds a single optional TafsirItemDto, unlike the list in TafsirChapterResponse.
 */
package com.calsatix.quranapp.data.remote.dto

data class TafsirResponse(
    val tafsir: TafsirItemDto?
)
