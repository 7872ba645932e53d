/*
 * Starts the Compose UI and routes among three screens: home, a reader opened at a surah and ayah,
 * and settings. MainActivity answers generatedComponent() with the application's AppComponent, so
 * each hiltViewModel() call in the routes builds its view model from that one component and its
 * shared singletons. Every way into the reader goes through a route string carrying two integers.
 */
package com.calsatix.quranapp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.calsatix.quranapp.ui.home.HomeScreen
import com.calsatix.quranapp.ui.reader.ReaderScreen
import com.calsatix.quranapp.ui.settings.SettingsScreen
import dagger.hilt.internal.GeneratedComponentManager

class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = (application as QuranApp).generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Surface { QuranNavHost() }
            }
        }
    }
}

/** Home, the reader of a surah from a (one-based) ayah, and the settings. */
@Composable
fun QuranNavHost() {
    val navController = rememberNavController()
    // Both numbers are one-based, e.g. surah 2 from ayah 142 gives the route reader/2/142.
    val openReader = { surahId: Int, ayah: Int -> navController.navigate("reader/$surahId/$ayah") }
    NavHost(navController, startDestination = "home") {
        composable("home") {
            // Juz numbers arrive one-based and pick a pair in JUZ_STARTS: juz 1 reads entries 0
            // and 1 (surah 1, ayah 1), and juz 30 reads entries 58 and 59 (surah 78, ayah 1). A
            // surah tap always opens at ayah 1.
            HomeScreen(
                viewModel = hiltViewModel(),
                onSurahClick = { openReader(it, 1) },
                onJuzClick = { juz -> openReader(JUZ_STARTS[2 * juz - 2], JUZ_STARTS[2 * juz - 1]) },
                onResumeClick = openReader,
                onSettingsClick = { navController.navigate("settings") }
            )
        }
        // Declared as IntType so the two path segments reach, as integers, the SavedStateHandle
        // that AppComponent hands to ReaderViewModel.
        composable(
            "reader/{surahId}/{ayah}",
            arguments = listOf(navArgument("surahId") { type = NavType.IntType }, navArgument("ayah") { type = NavType.IntType })
        ) {
            ReaderScreen(viewModel = hiltViewModel(), onBackClick = { navController.popBackStack() })
        }
        composable("settings") {
            SettingsScreen(viewModel = hiltViewModel(), onBackClick = { navController.popBackStack() })
        }
    }
}

/** Surah and ayah where each of the 30 juz starts, in pairs. */
private val JUZ_STARTS = intArrayOf(
    1, 1, 2, 142, 2, 253, 3, 93, 4, 24, 4, 148, 5, 82, 6, 111, 7, 88, 8, 41,
    9, 93, 11, 6, 12, 53, 15, 1, 17, 1, 18, 75, 21, 1, 23, 1, 25, 21, 27, 56,
    29, 46, 33, 31, 36, 28, 39, 32, 41, 47, 46, 1, 51, 31, 58, 1, 67, 1, 78, 1
)
