/*
 * Checks the tafsir sheet. It must show the tapped ayah's text with footnote markers stripped and
 * close on Back, and an ayah with no tafsir must show the failure message.
 */
import androidx.compose.ui.test.onNodeWithText
import androidx.test.espresso.Espresso.pressBack
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TafsirTest : AppTest() {
    @Test
    fun sheetShowsTheAyahsTafsirWithoutFootnoteMarkersAndDismissClearsIt() {
        open("Al-Fatihah")
        tapOnAyah("1:2", "Tafsir")
        compose.waitForText("Tafsir (Explanation)")
        compose.waitForTextView("Sample tafsir of ayah 1:2 with a note .")
        // Back dismisses the modal sheet, after which its title must be gone.
        pressBack()
        compose.onNodeWithText("Tafsir (Explanation)").assertDoesNotExist()
    }

    @Test
    fun ayahWithoutTafsirShowsTheFailure() {
        open("Ali 'Imran")
        // The served tafsir does not cover surah 3, so the fetch fails and the message from
        // fetchTafsir appears.
        tapOnAyah("3:1", "Tafsir")
        compose.waitForTextView("Tafsir could not be loaded.")
    }
}
