/*
 * Renders an icon button with the shared back icon that calls onBackClick when tapped.
 */
package com.calsatix.quranapp.ui.reader

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun ReaderScreenBackButton(onBackClick: () -> Unit) {
    IconButton(
        onClick = onBackClick,
        content = ReaderScreenIcons.backIcon
    )
}
