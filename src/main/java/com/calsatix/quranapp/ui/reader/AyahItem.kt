/*
 * Draws one ayah as a card with a header row, the Arabic text in a classic TextView and the
 * translation below it. The card's colour and its selected semantics follow isPlaying. It holds no
 * state of its own: the caller decides isPlaying and isBookmarked, and every action goes back up
 * through the callbacks. The "surah:ayah" test tag lets tests scroll to a card and find the
 * buttons inside it.
 */
package com.calsatix.quranapp.ui.reader

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.calsatix.quranapp.data.local.entity.AyahEntity

/** One ayah: its Arabic text, translation, and bookmark, tafsir and play buttons; the playing one is marked. */
@Composable
fun AyahItem(
    ayah: AyahEntity,
    isPlaying: Boolean,
    isBookmarked: Boolean,
    onBookmark: () -> Unit,
    onTafsir: () -> Unit,
    onPlay: () -> Unit
) {
    val colors = MaterialTheme.colorScheme
    // For surahId 1 and ayahNumber 3 the tag is "1:3". tapOnAyah finds the card's buttons under
    // this tag, and AudioTest asserts that the playing card is selected.
    Card(
        modifier = Modifier.fillMaxWidth().padding(8.dp).testTag("${ayah.surahId}:${ayah.ayahNumber}")
            .semantics { selected = isPlaying },
        colors = CardDefaults.cardColors(containerColor = if (isPlaying) colors.primaryContainer else colors.surfaceVariant)
    ) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the label all the free width, which pushes the three buttons to
                // the end of the row.
                Text("${ayah.surahId}:${ayah.ayahNumber}", Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
                // The new checked value is ignored and onBookmark is called instead. The toggle
                // therefore changes its look only when the caller passes back a new isBookmarked.
                IconToggleButton(checked = isBookmarked, onCheckedChange = { onBookmark() }) { AyahItemBookmarkIcon(isBookmarked) }
                IconButton(onClick = onTafsir) { Icon(Icons.AutoMirrored.Filled.MenuBook, contentDescription = "Tafsir") }
                IconButton(onClick = onPlay) { Icon(Icons.Default.PlayArrow, contentDescription = "Play") }
            }
            // The Arabic is a TextView made by ReaderScreenTextViewFactory, which is why the tests
            // look for it through Espresso with waitForTextView. The text and the right-to-left
            // direction are set in update rather than in the factory, so the view follows the ayah
            // that was passed in.
            AndroidView(
                factory = ReaderScreenTextViewFactory,
                update = {
                    it.text = ayah.text
                    it.layoutDirection = View.LAYOUT_DIRECTION_RTL
                },
                modifier = Modifier.fillMaxWidth()
            )
            // The translation stays a Compose Text, so tests find it with waitForText, unlike the
            // Arabic above.
            Text(ayah.translation, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
