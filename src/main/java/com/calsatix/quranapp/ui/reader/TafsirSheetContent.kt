/*
 * Shows a titled column holding either a progress spinner or the tafsir text in a platform
 * TextView. The spinner appears only while the tafsir state holds the exact loading string.
 * Otherwise the text has its numeric footnote markers stripped and is passed, with the theme's
 * text colour and a right-to-left flag, to TafsirTextViewUpdate, which applies them to the view.
 */
package com.calsatix.quranapp.ui.reader

import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun ColumnScope.TafsirSheetContent(
    viewModel: ReaderViewModel,
    tafsirText: State<String?>,
) {
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .padding(bottom = 32.dp)
    ) {
        Text(
            text = "Tafsir (Explanation)",
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Loading is detected by an exact string match, so the producer must set precisely this
        // text; a null value is not treated as loading.
        if (tafsirText.value == "Loading Tafsir...") {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        } else {
            // A null value renders as an empty TextView.
            val rawText = tafsirText.value ?: ""
            // Tafsir editions that are laid out right-to-left
            val rtlTafsirIds = listOf(160, 159, 16)
            val currentId = viewModel.currentTafsirId
            // Only the ids in the list above get right-to-left layout; any other id lays out
            // left-to-right.
            val isRtlTafsir = rtlTafsirIds.contains(currentId)
            
            // Because weight is used with fill = false, this column takes at most the outer
            // column's remaining height without stretching to fill it, so short text stays compact
            // and long text scrolls.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(scrollState)
            ) {
                // Strip numeric footnote markers such as [1] or (1)
                val regex = Regex("(?:\\[\\d+\\]|\\(\\d+\\))")
                // For example, "Verse[1] text (2)" becomes "Verse text "; markers holding
                // non-digits, such as "(a)", are kept.
                val cleanText = rawText.replace(regex, "")

                val fontColor = MaterialTheme.colorScheme.onSurface.toArgb()
                // Keyed on all three inputs, so the same update object is passed to AndroidView
                // until one of them changes.
                val update = remember(fontColor, cleanText, isRtlTafsir) {
                    TafsirTextViewUpdate(
                        fontColor = fontColor,
                        cleanText = cleanText,
                        isRtlTafsir = isRtlTafsir,
                    )
                }

                // The factory creates the TextView; the update callback fills in its text, colour
                // and direction.
                AndroidView(
                    factory = { context -> TextView(context) },
                    update = update,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp)
                )
            }
        }
    }
}
