package com.calsatix.quranapp.data.remote.dto

/**
 * DTO for a single entry in the audio_files list returned by the recitations API.
 */

data class AudioFileDto(
    val verse_key: String,
    val url: String
)
