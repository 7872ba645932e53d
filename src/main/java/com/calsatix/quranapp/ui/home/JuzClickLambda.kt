/*
 * Click handler that passes its fixed juz id to the callback.
 */
package com.calsatix.quranapp.ui.home

internal class JuzClickLambda(
    private val onJuzClick: (Int) -> Unit,
    private val juzId: Int
) : () -> Unit {
    override fun invoke() {
        onJuzClick(juzId)
    }
}
