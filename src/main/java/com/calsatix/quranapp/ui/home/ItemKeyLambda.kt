/*
 * Turns a list index into a key by applying the selector to the surah at that index.
 */
package com.calsatix.quranapp.ui.home

import com.calsatix.quranapp.data.local.entity.SurahEntity

internal class ItemKeyLambda(
    private val key: (SurahEntity) -> Any,
    private val items: List<SurahEntity>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
