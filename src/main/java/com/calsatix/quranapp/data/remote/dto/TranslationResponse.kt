/*
 * Holds a nullable list of TranslationItemDto entries, so callers must handle null.
 */
package com.calsatix.quranapp.data.remote.dto

data class TranslationResponse(
    val translations: List<TranslationItemDto>?
)
