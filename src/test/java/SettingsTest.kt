/*
 * Picks the second reciter, translation and tafsir in settings and checks that each one is used.
 * The reader must show translation B, play from the reciter 2 audio URL and lay out the Arabic
 * tafsir right to left.
 */
import android.view.View
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    @Test
    fun chosenReciterTranslationAndTafsirAreUsed() {
        compose.waitForText("Al-Fatihah")
        compose.onNode(hasContentDescription("Settings")).performClick()
        open("AbdulBaset AbdulSamad")
        open("Saheeh International (English)")
        // The tafsir choices sit at the end of a lazy list and may not be composed yet, so the
        // list is scrolled before open waits for the text.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Tafsir Muyassar (Arabic)"))
        open("Tafsir Muyassar (Arabic)")
        compose.onNode(hasContentDescription("Back")).performClick()
        open("Al-Fatihah")
        compose.waitForText("Sample translation B of ayah 1:1")
        tapOnAyah("1:1", "Play")
        waitFor { player.mediaItemCount == 4 }
        assertEquals(System.getProperty("quranapp.host") + "audio/2/001001.wav", player.getMediaItemAt(0).localConfiguration!!.uri.toString())
        tapOnAyah("1:1", "Tafsir")
        // The tafsir is shown in a TextView, so its layout direction is read straight from that
        // view.
        assertEquals(View.LAYOUT_DIRECTION_RTL, compose.waitForTextView("تفسير تجريبي للآية 1:1").layoutDirection)
    }
}
