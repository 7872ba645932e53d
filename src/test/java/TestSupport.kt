import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import com.calsatix.quranapp.service.AudioService
import java.net.ServerSocket
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the stand-in API on the one port of this JVM, which the app reads from the "quranapp.host" property. */
fun startStandIn(): QuranApiStandIn {
    val port = System.getProperty("quranapp.host")?.substringAfterLast(':')?.trim('/')?.toInt()
        ?: ServerSocket(0).use { it.localPort }.also { System.setProperty("quranapp.host", "http://127.0.0.1:$it/") }
    return QuranApiStandIn(port)
}

/** The host's part: creates AudioService and lets the app's bindService reach its session. */
fun bindAudioService(): AudioService {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val service = Robolectric.buildService(AudioService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, AudioService::class.java), service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
    )
    return service
}

/** Does the host's part before the activity starts: the stand-in API runs, and AudioService is bound for the app. */
class HostRule : ExternalResource() {
    lateinit var standIn: QuranApiStandIn
    lateinit var service: AudioService

    override fun before() {
        standIn = startStandIn()
        service = bindAudioService()
    }

    override fun after() = standIn.stop()
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
