/*
 * Turns a list index into a content type by applying the given function to the surah at that
 * index.
 */
package com.calsatix.quranapp.ui.home

import com.calsatix.quranapp.data.local.entity.SurahEntity

internal class ItemContentTypeLambda(
    private val contentType: (SurahEntity) -> Any?,
    private val items: List<SurahEntity>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
