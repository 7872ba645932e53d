/*
 * Shared harness for the Robolectric tests. startStandIn runs the API on the one port kept in a
 * system property. HostRule starts that API and binds AudioService before each test, then tears
 * both down afterwards. AppTest puts HostRule ahead of the Compose rule for MainActivity and adds
 * helpers to open, tap, wait and restart. Every wait polls for up to ten seconds.
 */
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.Root
import androidx.test.espresso.matcher.ViewMatchers.withText
import com.calsatix.quranapp.MainActivity
import com.calsatix.quranapp.service.AudioService
import java.net.ServerSocket
import org.hamcrest.Matchers.any
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the stand-in API on the one port of this JVM, which the app reads from the "quranapp.host" property. */
fun startStandIn(): QuranApiStandIn {
    val port = System.getProperty("quranapp.host")?.substringAfterLast(':')?.trim('/')?.toInt()
        ?: ServerSocket(0).use { it.localPort }.also { System.setProperty("quranapp.host", "http://127.0.0.1:$it/") }
    return QuranApiStandIn(port)
}

/** Does the host's part before the activity starts: the stand-in API runs, and AudioService is bound for the app. */
class HostRule : ExternalResource() {
    lateinit var standIn: QuranApiStandIn
    /**
     * Built once per rule; service returns the created instance once before has run.
     */
    private val controller = Robolectric.buildService(AudioService::class.java)
    val service: AudioService get() = controller.get()

    override fun before() {
        standIn = startStandIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's shadow makes the app's bindService for AudioService receive the binder
        // from this onBind. The app therefore talks to this same instance, whose player the tests
        // read.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioService::class.java), controller.create().get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
    }

    override fun after() {
        // This rule is the outermost, so it runs after the activity rule has finished.
        controller.destroy()
        standIn.stop()
    }
}

/** The app started as a user starts it, with the host's part done first. */
abstract class AppTest {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The player of the bound AudioService, so tests can inspect its queue directly.
     */
    val player get() = host.service.player

    fun open(text: String) {
        compose.waitForText(text)
        compose.onNodeWithText(text).performClick()
    }

    /** Taps the button with this description on the ayah with this key (e.g. "1:3"), scrolled to. */
    fun tapOnAyah(key: String, description: String) {
        // Waits for the surah's first ayah label, for example "1:1" for the key "1:3", which shows
        // the reader has loaded.
        compose.waitForText(key.substringBefore(':') + ":1")
        // A lazy list composes only the visible cards, so the list must scroll to the tag before
        // the button can be found.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasTestTag(key))
        compose.onNode(hasContentDescription(description) and hasAnyAncestor(hasTestTag(key))).performClick()
    }

    /** Waits for the player: its answers come through the main looper. */
    fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) {
        // Idling the main looper on each poll runs the player callbacks queued there while the
        // test thread waits.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** Leaves the app and starts it again: new activity, view models read what was kept. */
    fun restart() {
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java)
    }
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Waits for a TextView (the ayah and tafsir texts are TextViews) showing this text, in any window; it is returned. */
fun ComposeTestRule.waitForTextView(text: String): TextView {
    var found: TextView? = null
    waitUntil(10_000) {
        // When no view matches, Espresso calls the assertion with a null view instead of throwing,
        // so found stays null and the wait goes on. Matching any root lets the search reach the
        // bottom sheet's window too.
        onView(withText(text)).inRoot(any(Root::class.java)).check { view, _ -> found = view as TextView? }
        found != null
    }
    return found!!
}
