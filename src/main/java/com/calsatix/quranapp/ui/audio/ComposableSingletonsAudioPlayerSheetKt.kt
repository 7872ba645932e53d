package com.calsatix.quranapp.ui.audio

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** ComposableSingletons: Internal composable lambdas for AudioPlayerSheet */
internal object `ComposableSingletons$AudioPlayerSheetKt` {
  /**
   * Built once with the object, so the same lambda instance is reused on every composition.
   */
  internal var lambda_1: @Composable () -> Unit = {
    Icon(
      modifier = Modifier.Companion.size(32.dp), imageVector = Icons.Filled.SkipPrevious,
      contentDescription = "Previous"
    )
  }

  /**
   * Matches the previous icon at 32dp so both skip buttons are the same size.
   */
  internal var lambda_2: @Composable () -> Unit = {
    Icon(
      modifier = Modifier.Companion.size(32.dp), imageVector = Icons.Filled.SkipNext,
      contentDescription = "Next"
    )
  }
}
