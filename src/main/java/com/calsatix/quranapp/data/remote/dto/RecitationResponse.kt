/*
 * Wraps AudioFileDto entries, each pairing a verse key with an audio URL.
 */
package com.calsatix.quranapp.data.remote.dto

data class RecitationResponse(
    val audio_files: List<AudioFileDto>
)
