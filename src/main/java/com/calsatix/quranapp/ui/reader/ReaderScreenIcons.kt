package com.calsatix.quranapp.ui.reader

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icons for ReaderScreen. */
internal object ReaderScreenIcons {
  /** The back button's icon. */
  internal val backIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
  }
}
