/*
 * Checks downloads from the home list. A finished download stores each ayah's audio and the tafsir
 * under the reciter's folder. With the API stopped, that surah then plays from local files and
 * still shows its tafsir. A failed download leaves no files and brings the Download button back.
 */
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadTest : AppTest() {
    /**
     * Reciter 7 is used when nothing is chosen, so downloads land in filesDir/surahs/7/<surah>.
     */
    private val reciterFiles = File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, "surahs/7")

    /**
     * SurahItem labels each row's control "Download" or "Downloaded", so counting either
     * description shows the rows' states.
     */
    private fun waitForButtons(description: String, count: Int) =
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().size == count }

    @Test
    fun downloadedSurahPlaysAndShowsItsTafsirWithTheStandInStopped() {
        compose.waitForText("Al-Fatihah")
        compose.onAllNodesWithContentDescription("Download")[0].performClick()
        waitForButtons("Downloaded", 1)
        // The ayah files are numbered from 000, four of them for Al-Fatihah's 4 ayahs, and the
        // tafsir file carries tafsir id 169.
        assertEquals(listOf("000.wav", "001.wav", "002.wav", "003.wav", "tafsir-169.json"), File(reciterFiles, "1").list()!!.sorted())
        open("Al-Fatihah")
        compose.waitForText("Sample translation A of ayah 1:1")
        host.standIn.stop()
        tapOnAyah("1:2", "Play")
        waitFor { player.mediaItemCount == 4 }
        // The file scheme shows the queue was built from the downloaded files rather than from the
        // host.
        assertEquals("file", player.getMediaItemAt(0).localConfiguration!!.uri.scheme)
        tapOnAyah("1:2", "Tafsir")
        compose.waitForTextView("Sample tafsir of ayah 1:2 with a note .")
    }

    @Test
    fun failedDownloadLeavesTheSurahNotDownloaded() {
        compose.waitForText("Ali 'Imran")
        // The stand-in has no audio of surah 3.
        compose.onAllNodesWithContentDescription("Download")[2].performClick()
        // Three Download buttons means the failed row has its button back. The empty list shows
        // nothing was left behind, not even a surah folder.
        waitForButtons("Download", 3)
        assertEquals(emptyList<String>(), reciterFiles.list()!!.toList())
    }
}
