/*
 * Callable that hides the tafsir bottom sheet by clearing its flag, then clears the loaded tafsir.
 */
package com.calsatix.quranapp.ui.reader

import androidx.compose.runtime.MutableState

internal class ReaderScreenSheetDismiss(
    private val viewModel: ReaderViewModel,
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = false
        viewModel.clearTafsir()
    }
}
