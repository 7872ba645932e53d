/*
 * Wraps the chapters list, which is declared non-nullable, unlike several sibling responses.
 */
package com.calsatix.quranapp.data.remote.dto

data class ChapterResponse(
    val chapters: List<ChapterDto>
)
