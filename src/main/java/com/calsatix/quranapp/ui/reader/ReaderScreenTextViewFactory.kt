/*
 * Creates a plain TextView with 18sp text and line height scaled to 1.4 times its default.
 */
package com.calsatix.quranapp.ui.reader

import android.content.Context
import android.widget.TextView

internal object ReaderScreenTextViewFactory : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            textSize = 18f
            setLineSpacing(0f, 1.4f)
        }
    }
}
