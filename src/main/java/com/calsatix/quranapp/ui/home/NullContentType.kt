/*
 * Selector that gives every surah a null content type.
 */
package com.calsatix.quranapp.ui.home

import com.calsatix.quranapp.data.local.entity.SurahEntity

internal object NullContentType : (SurahEntity) -> Any? {
    override fun invoke(surah: SurahEntity): Any? = null
}
