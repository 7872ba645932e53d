/*
 * Applies the tafsir text, colour and layout direction to a TextView, and every call sets all
 * three again.
 */
package com.calsatix.quranapp.ui.reader

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

internal class TafsirTextViewUpdate(
    private val fontColor: Int,
    private val cleanText: String,
    private val isRtlTafsir: Boolean,
) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.setTextColor(fontColor)
        // Newlines become <br> before HTML parsing, because HTML treats a raw newline as a space;
        // "a\nb" then shows on two lines.
        textView.text = HtmlCompat.fromHtml(
            cleanText.replace("\n", "<br>"),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        textView.layoutDirection = if (isRtlTafsir) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // VIEW_START follows the layout direction set above, so right-to-left text aligns right.
        textView.textAlignment = TextView.TEXT_ALIGNMENT_VIEW_START
    }
}
