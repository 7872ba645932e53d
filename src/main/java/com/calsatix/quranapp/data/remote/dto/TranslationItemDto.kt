package com.calsatix.quranapp.data.remote.dto

/**
 * Only resource_id and text are kept from each translation entry.
 */
data class TranslationItemDto(
    val resource_id: Int,
    // The translated text of a single ayah
    val text: String
)
