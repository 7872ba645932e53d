/*
 * Resumes at the active surah with a one-based ayah number, so index 4 passes 5. A null surah id
 * throws on click.
 */
package com.calsatix.quranapp.ui.home

import androidx.compose.runtime.State

internal class ResumeClickLambda(
    private val onResumeClick: (Int, Int) -> Unit,
    private val activeSurahId: State<Int?>,
    private val currentAyahIndex: State<Int>
) : () -> Unit {
    override fun invoke() {
        onResumeClick(activeSurahId.value!!, currentAyahIndex.value + 1)
    }
}
