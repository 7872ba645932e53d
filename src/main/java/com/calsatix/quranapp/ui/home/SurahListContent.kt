package com.calsatix.quranapp.ui.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.calsatix.quranapp.data.download.SurahDownloadManager
import com.calsatix.quranapp.data.local.entity.SurahEntity

internal class SurahListContent(
    private val surahs: State<List<SurahEntity>>,
    private val onSurahClick: (Int) -> Unit,
    private val downloadManager: SurahDownloadManager
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Read once so count, keys, content types and row content all index one list snapshot,
        // keeping sizes consistent.
        val items = surahs.value
        // Called through its own type: the Compose compiler gives a class with a composable function
        // supertype no bridge for the interface's erased invoke.
        val itemContent = SurahItemContent(items, onSurahClick, downloadManager)
        scope.items(
            count = items.size,
            key = ItemKeyLambda(SurahIdSelector, items),
            contentType = ItemContentTypeLambda(NullContentType, items),
            itemContent = { index -> itemContent(this, index) }
        )
    }
}
