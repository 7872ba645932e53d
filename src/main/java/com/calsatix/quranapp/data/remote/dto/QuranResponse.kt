/*
 * Wraps verses as a nullable list, so callers must handle null.
 */
package com.calsatix.quranapp.data.remote.dto

data class QuranResponse(
    val verses: List<VerseDto>?
)
