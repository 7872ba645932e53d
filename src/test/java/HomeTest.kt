import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calsatix.quranapp.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun homeListsSurahsAndOpensTheTappedOne() {
        compose.waitForText("Al-Fatihah")
        compose.onNodeWithText("Al-Baqarah").assertExists()
        compose.onNodeWithText("Ali 'Imran").performClick()
        compose.waitForText("Sample translation A of ayah 3:1")
    }
}
