/*
 * Keys each surah by its id rather than by its position.
 */
package com.calsatix.quranapp.ui.home

import com.calsatix.quranapp.data.local.entity.SurahEntity

internal object SurahIdSelector : (SurahEntity) -> Any {
    override fun invoke(surah: SurahEntity): Any = surah.id
}
