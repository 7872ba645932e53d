/*
 * Covers the reader: the translation and Arabic text of an ayah, Back to home, a bookmark that
 * survives a restart and is cleared by a second tap, and a juz that opens the reader at its first
 * ayah, clamped to the surah's length.
 */
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReaderTest : AppTest() {
    @Test
    fun surahShowsItsAyahsAndBackReturnsHome() {
        open("Al-Fatihah")
        compose.waitForText("Sample translation A of ayah 1:1")
        // The Arabic is a TextView, so it is found through Espresso rather than through the
        // Compose tree.
        compose.waitForTextView("نص تجريبي للآية 1:1")
        compose.waitForText("Al-Fatihah")
        compose.onNode(hasContentDescription("Back")).performClick()
        compose.waitForText("Ali 'Imran")
    }

    @Test
    fun bookmarkIsSetKeptOverARestartAndCleared() {
        // Every card has a Bookmark button, so the matcher scopes it to the 2:2 card through that
        // card's test tag.
        val bookmark = hasContentDescription("Bookmark") and hasAnyAncestor(hasTestTag("2:2"))
        open("Al-Baqarah")
        tapOnAyah("2:2", "Bookmark")
        compose.onNode(bookmark).assertIsOn()
        compose.onNode(hasContentDescription("Bookmark") and hasAnyAncestor(hasTestTag("2:1"))).assertIsOff()
        // The tap after the restart has to see the stored bookmark; otherwise it would set the
        // bookmark instead of clearing it.
        restart()
        open("Al-Baqarah")
        tapOnAyah("2:2", "Bookmark")
        compose.onNode(bookmark).assertIsOff()
    }

    @Test
    fun juzOpensTheReaderWhereItStarts() {
        open("Juz")
        open("Juz 2")
        // Juz 2 starts at 2:142; the stand-in's surah 2 has 6 ayahs, so the reader opens at its last.
        compose.waitForText("Sample translation A of ayah 2:6")
        compose.onNodeWithText("Sample translation A of ayah 2:6").assertIsDisplayed()
    }
}
