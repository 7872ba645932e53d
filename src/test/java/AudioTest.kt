/*
 * Plays Al-Fatihah from its third ayah and checks the player's queue, seeking within that queue,
 * next and pause. It then restarts the app and checks that the home screen offers to resume at the
 * ayah that was current.
 */
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioTest : AppTest() {
    @Test
    fun playSeeksMovesPausesAndResumesAfterARestart() {
        open("Al-Fatihah")
        tapOnAyah("1:3", "Play")
        // The served Al-Fatihah has 4 ayahs, so the whole surah is queued and 1:3 is at index 2.
        waitFor { player.mediaItemCount == 4 && player.currentMediaItemIndex == 2 && player.playWhenReady }
        // Reciter 7 is used with nothing chosen in settings. An audio URL is the host, then the
        // reciter, then the chapter and ayah numbers in three digits each.
        assertEquals(System.getProperty("quranapp.host") + "audio/7/001001.wav", player.getMediaItemAt(0).localConfiguration!!.uri.toString())
        compose.onNodeWithTag("1:3").assertIsSelected()
        val loaded = player.getMediaItemAt(0)
        tapOnAyah("1:1", "Play")
        waitFor { player.currentMediaItemIndex == 0 }
        // assertSame shows the same MediaItem object is still queued, so tapping another ayah of
        // the loaded surah only seeks and does not rebuild the queue.
        assertSame("seeks within the loaded surah", loaded, player.getMediaItemAt(0))
        compose.onNodeWithContentDescription("Next").performClick()
        waitFor { player.currentMediaItemIndex == 1 }
        compose.onNodeWithContentDescription("Pause").performClick()
        waitFor { !player.playWhenReady }
        restart()
        // After Next, the current index is 1, which is ayah 2, and that is the ayah the home entry
        // names after the restart.
        open("Active: Al-Fatihah 2")
        compose.waitForText("Sample translation A of ayah 1:2")
        compose.onNodeWithText("Al-Fatihah · Ayah 2").assertExists()
    }
}
