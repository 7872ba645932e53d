/*
 * Checks that the home list shows and opens a surah. It also checks that, after the API stops and
 * the app restarts, the list and an already opened surah's ayahs still come from local Room data.
 */
import androidx.compose.ui.test.onNodeWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    @Test
    fun homeListsSurahsAndOpensTheTappedOne() {
        compose.waitForText("Al-Fatihah")
        compose.onNodeWithText("Al-Baqarah").assertExists()
        open("Ali 'Imran")
        compose.waitForText("Sample translation A of ayah 3:1")
    }

    @Test
    fun surahsAndAyahsKeptInRoomAreShownWhenTheApiIsDown() {
        open("Al-Fatihah")
        compose.waitForText("Sample translation A of ayah 1:1")
        // Stopping the API before the restart means the second open can use only what the first
        // open stored.
        host.standIn.stop()
        restart()
        open("Al-Fatihah")
        compose.waitForText("Sample translation A of ayah 1:1")
    }
}
