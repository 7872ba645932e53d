/*
 * Holds the previous and next skip icons as composable lambdas. Each one draws a 32 dp filled
 * Material icon with a content description for accessibility.
 */
package com.calsatix.quranapp.ui.audio

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The skip buttons' icons for AudioPlayerSheet. */
internal object AudioPlayerSheetIcons {
  /**
   * This is a value rather than a function, so callers can pass it straight into an icon slot.
   */
  internal val previousIcon: @Composable () -> Unit = {
    Icon(
      modifier = Modifier.size(32.dp), imageVector = Icons.Filled.SkipPrevious,
      contentDescription = "Previous"
    )
  }

  internal val nextIcon: @Composable () -> Unit = {
    Icon(
      modifier = Modifier.size(32.dp), imageVector = Icons.Filled.SkipNext,
      contentDescription = "Next"
    )
  }
}
