/*
 * Keeps the chosen reciter, translation and tafsir, the bookmark and the last playback position in
 * the private SharedPreferences file user_prefs, one int per key.
 */
package com.calsatix.quranapp.data.local.prefs

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class UserPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    var reciterId by IntPref("reciter_id", 7)
    var translationId by IntPref("translation_id", 131)
    var tafsirId by IntPref("tafsir_id", 169)
    // The one bookmark; -1 when none.
    var bookmarkSurahId by IntPref("bookmark_surah", -1)
    var bookmarkAyahNumber by IntPref("bookmark_ayah", -1)
    // The last played surah (-1 when none) and its zero-based ayah index.
    var lastSurahId by IntPref("last_surah", -1)
    var lastAyahIndex by IntPref("last_ayah_index", 0)

    /**
     * Every read goes to SharedPreferences and returns the default when the key is unset. Every
     * write uses apply(), which updates memory at once and writes to disk in the background; the
     * delegate caches nothing.
     */
    private inner class IntPref(private val key: String, private val default: Int) : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getInt(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) = prefs.edit().putInt(key, value).apply()
    }
}
