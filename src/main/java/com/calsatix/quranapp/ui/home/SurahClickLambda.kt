/*
 * Click handler that reports the id of the surah it was built for.
 */
package com.calsatix.quranapp.ui.home

import com.calsatix.quranapp.data.local.entity.SurahEntity

internal class SurahClickLambda(
    private val onSurahClick: (Int) -> Unit,
    private val surah: SurahEntity
) : () -> Unit {
    override fun invoke() {
        onSurahClick(surah.id)
    }
}
