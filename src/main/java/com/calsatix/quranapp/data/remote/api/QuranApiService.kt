/*
 * Retrofit description of the quran.com v4 endpoints the app calls, with suspend functions
 * returning the parsed DTOs; the companion chooses the API and audio base URLs.
 */
package com.calsatix.quranapp.data.remote.api

import com.calsatix.quranapp.data.remote.dto.ChapterResponse
import com.calsatix.quranapp.data.remote.dto.QuranResponse
import com.calsatix.quranapp.data.remote.dto.RecitationResponse
import com.calsatix.quranapp.data.remote.dto.TafsirChapterResponse
import com.calsatix.quranapp.data.remote.dto.TafsirResponse
import com.calsatix.quranapp.data.remote.dto.TranslationResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface QuranApiService {
    @GET("chapters")
    suspend fun getChapters(): ChapterResponse

    /**
     * Asks for one page of up to 300 verses; callers read only this page.
     */
    @GET("verses/by_chapter/{surah}?fields=text_uthmani&per_page=300")
    suspend fun getVerses(@Path("surah") surahId: Int): QuranResponse

    @GET("quran/translations/{id}")
    suspend fun getTranslation(@Path("id") translationId: Int, @Query("chapter_number") surahId: Int): TranslationResponse

    @GET("recitations/{id}/by_chapter/{surah}?per_page=300")
    suspend fun getRecitation(@Path("id") reciterId: Int, @Path("surah") surahId: Int): RecitationResponse

    /**
     * The key has the form surah:ayah, e.g. 2:255.
     */
    @GET("tafsirs/{id}/by_ayah/{key}")
    suspend fun getTafsir(@Path("id") tafsirId: Int, @Path("key") verseKey: String): TafsirResponse

    @GET("tafsirs/{id}/by_chapter/{surah}?per_page=300")
    suspend fun getChapterTafsir(@Path("id") tafsirId: Int, @Path("surah") surahId: Int): TafsirChapterResponse

    companion object {
        // The system property "quranapp.host" (e.g. http://127.0.0.1:8080/) points the API and the audio at a
        // stand-in; audio URLs of the API are relative to AUDIO_BASE_URL.
        private val host: String? = System.getProperty("quranapp.host")
        /**
         * Both bases are read once, when the companion is first used. A set host must end in a
         * slash, since Retrofit rejects a base URL without one and audio/ is appended to it
         * directly.
         */
        val BASE_URL = host ?: "https://api.quran.com/api/v4/"
        val AUDIO_BASE_URL = host?.plus("audio/") ?: "https://verses.quran.com/"
    }
}
