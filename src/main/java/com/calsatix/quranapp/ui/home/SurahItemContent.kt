/*
 * Draws one lazy-list row by looking up the surah at the given index and rendering it with a click
 * handler and the download manager.
 */
package com.calsatix.quranapp.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calsatix.quranapp.data.download.SurahDownloadManager
import com.calsatix.quranapp.data.local.entity.SurahEntity

internal class SurahItemContent(
    private val items: List<SurahEntity>,
    private val onSurahClick: (Int) -> Unit,
    private val downloadManager: SurahDownloadManager
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val surah = items[index]
        // Remembered per callback and surah, so recomposition reuses the same handler until either
        // one changes.
        val onClick = remember(onSurahClick, surah) {
            SurahClickLambda(onSurahClick, surah)
        }
        SurahItem(
            surah = surah,
            onClick = onClick,
            downloadManager = downloadManager
        )
    }
}
