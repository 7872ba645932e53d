/*
 * Draws the ayah bookmark icon, filled and tinted with the theme's primary color when bookmarked,
 * otherwise outlined and tinted with the outline color.
 */
package com.calsatix.quranapp.ui.reader

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
internal fun AyahItemBookmarkIcon(isBookmarked: Boolean) {
    val bookmarkVector = if (isBookmarked) Icons.Default.Bookmark else Icons.Default.BookmarkBorder
    val bookmarkTint = if (isBookmarked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    Icon(
        bookmarkVector,
        contentDescription = "Bookmark",
        tint = bookmarkTint
    )
}
