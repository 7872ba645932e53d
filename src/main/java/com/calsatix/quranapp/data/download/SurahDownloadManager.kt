/*
 * Downloads a surah's audio and tafsir in the background and publishes progress per surah.
 * download() writes everything into a staging folder and renames it into place at the end.
 * isDownloaded, localFiles and savedTafsir read the final folder for the reciter chosen at the
 * time of each call. AudioViewModel plays localFiles when present, and the repository asks
 * savedTafsir before the network.
 */
package com.calsatix.quranapp.data.download

import android.content.Context
import android.net.Uri
import com.calsatix.quranapp.data.local.prefs.UserPreferences
import com.calsatix.quranapp.data.remote.api.QuranApiService
import com.calsatix.quranapp.data.remote.dto.TafsirChapterResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.net.URL

/**
 * Keeps a surah's ayah audio (for the chosen reciter) and its chapter tafsir (for the chosen tafsir) in
 * the app's storage, in filesDir/surahs/<reciter>/<surah>. Files are fetched into a ".part" folder that
 * is renamed only when all arrived, so a failed download leaves nothing counted.
 */
class SurahDownloadManager(
    private val context: Context,
    private val api: QuranApiService,
    private val userPrefs: UserPreferences
) {
    /**
     * SupervisorJob keeps one failed download from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _progress = MutableStateFlow<Map<Int, Float>>(emptyMap())
    /** Surah id to the share (0..1) fetched, for the downloads under way. */
    val progress = _progress.asStateFlow()

    /**
     * Because the default is the current reciter, a surah downloaded under one reciter reads as
     * absent after switching to another.
     */
    private fun dir(surahId: Int, reciterId: Int = userPrefs.reciterId) = File(context.filesDir, "surahs/$reciterId/$surahId")

    fun isDownloaded(surahId: Int) = dir(surahId).isDirectory

    fun download(surahId: Int) {
        // A second call for a surah still in progress is ignored.
        if (surahId in _progress.value) return
        _progress.update { it + (surahId to 0f) }
        // The choices in force when the download starts hold for all of it.
        val reciterId = userPrefs.reciterId
        val tafsirId = userPrefs.tafsirId
        scope.launch {
            val dir = dir(surahId, reciterId)
            val part = File(dir.path + ".part")
            try {
                part.deleteRecursively()
                part.mkdirs()
                val files = api.getRecitation(reciterId, surahId).audio_files
                // Fetched before any audio, so a tafsir failure aborts before any audio is
                // fetched.
                val tafsir = api.getChapterTafsir(tafsirId, surahId)
                files.forEachIndexed { i, file ->
                    val name = "%03d.%s".format(i, file.url.substringAfterLast('.'))
                    URL(QuranApiService.AUDIO_BASE_URL + file.url).openStream().use { input ->
                        File(part, name).outputStream().use { input.copyTo(it) }
                    }
                    // After the third of 7 files the share is 3/7, about 0.43; writing the tafsir
                    // adds nothing.
                    _progress.update { it + (surahId to (i + 1f) / files.size) }
                }
                File(part, "tafsir-$tafsirId.json").writeText(Gson().toJson(tafsir))
                part.renameTo(dir)
            } catch (e: Exception) {
                part.deleteRecursively()
            }
            // Reached after success or a caught failure alike, so the entry leaves the map in both
            // cases.
            _progress.update { it - surahId }
        }
    }

    /** The downloaded audio of the surah as file URIs in ayah order, or null when not downloaded. */
    fun localFiles(surahId: Int): List<String>? = dir(surahId).listFiles { f -> !f.name.endsWith(".json") }
        ?.sorted()?.map { Uri.fromFile(it).toString() }

    fun savedTafsir(surahId: Int, ayahNumber: Int, tafsirId: Int): String? {
        val file = File(dir(surahId), "tafsir-$tafsirId.json").takeIf { it.exists() } ?: return null
        return Gson().fromJson(file.readText(), TafsirChapterResponse::class.java).tafsirs
            ?.find { it.verse_key == "$surahId:$ayahNumber" }?.text
    }
}
