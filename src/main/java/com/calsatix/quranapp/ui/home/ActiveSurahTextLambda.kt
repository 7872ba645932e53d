/*
 * Renders a label naming the active surah and its ayah. All three State values are read inside
 * invoke, so a change to any of them recomposes the label.
 */
package com.calsatix.quranapp.ui.home

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.calsatix.quranapp.data.local.entity.SurahEntity

internal class ActiveSurahTextLambda(
    private val surahs: State<List<SurahEntity>>,
    private val activeSurahId: State<Int?>,
    private val currentAyahIndex: State<Int>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // If the id is null or matches no surah, the label falls back to the word "Surah".
        val activeSurah = surahs.value.find { it.id == activeSurahId.value }
        // The ayah is shown one-based, so index 0 prints as 1.
        Text(
            text = "Active: ${activeSurah?.nameSimple ?: "Surah"} ${currentAyahIndex.value + 1}",
            style = MaterialTheme.typography.labelLarge
        )
    }
}
