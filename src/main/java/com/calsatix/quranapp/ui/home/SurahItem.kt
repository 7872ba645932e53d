/*
 * Draws one surah's row on the home list and picks its trailing control from the download
 * manager's progress map. While the map has an entry for this surah it shows a progress ring, then
 * a done icon once isDownloaded reports the surah, and otherwise a button that starts the
 * download. A tap on the row outside that button goes to onClick.
 */
package com.calsatix.quranapp.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.calsatix.quranapp.data.download.SurahDownloadManager
import com.calsatix.quranapp.data.local.entity.SurahEntity
import com.calsatix.quranapp.ui.components.WavyCircularProgress

/** A surah's row: opens it on a tap, and downloads its audio and tafsir for offline use. */
@Composable
fun SurahItem(surah: SurahEntity, onClick: () -> Unit, downloadManager: SurahDownloadManager) {
    // Collected as state, so every change to the map recomposes the row, and each row reads only
    // its own surah's entry.
    val progress by downloadManager.progress.collectAsState()
    ListItem(
        headlineContent = { Text(surah.nameSimple) },
        supportingContent = { Text("${surah.versesCount} ayahs · ${surah.nameArabic}") },
        leadingContent = { Text("${surah.id}") },
        trailingContent = {
            val share = progress[surah.id]
            when {
                // An entry in the map is checked first, so the ring shows for as long as the
                // manager keeps this id there, whatever isDownloaded says.
                share != null -> WavyCircularProgress(share)
                // This is read again on each recomposition, for instance after the progress map
                // changes when a download ends.
                downloadManager.isDownloaded(surah.id) -> Icon(Icons.Default.DownloadDone, "Downloaded")
                else -> IconButton(onClick = { downloadManager.download(surah.id) }) {
                    // DownloadTest counts the "Download" and "Downloaded" descriptions to tell
                    // which rows are done.
                    Icon(Icons.Default.Download, "Download")
                }
            }
        },
        modifier = Modifier.clickable(onClick = onClick)
    )
}
