package com.calsatix.quranapp.ui.reader

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** ComposableSingletons: Internal composable lambdas for ReaderScreen */
internal object `ComposableSingletons$ReaderScreenKt` {
  /** The back button's icon. */
  internal var `lambda-2`: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
  }
}
