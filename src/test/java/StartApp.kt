/*
 * Runs the app once under Robolectric with the same host rule the tests use, and prints each text
 * node on the home screen, one line per node.
 */
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.calsatix.quranapp.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (not part of the test suite): does the host's part, launches MainActivity under Robolectric
 * and prints the texts that the home screen shows. See the README for the command.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * Order 0 makes the API and the service ready before the activity rule, order 1, launches
     * MainActivity.
     */
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // Each surah row's supporting line contains "ayahs", so this waits until the list has
        // loaded.
        compose.waitForText("ayahs", substring = true)
        // useUnmergedTree reports each Text on its own instead of merging a row's texts into one
        // node.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().forEach { println(it.config[SemanticsProperties.Text].joinToString(" ")) }
    }
}
