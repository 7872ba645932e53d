/*
 * Holds the playback state and drives AudioService's player from the UI. The controller connects
 * asynchronously, and until it does the player controls do nothing. A player listener copies the
 * play state and the current item index into the flows and into UserPreferences, so the last
 * position survives a restart. togglePlayPause or seekToAyah on an empty player reloads the saved
 * surah through playSurah.
 */
package com.calsatix.quranapp.ui.audio

import android.content.ComponentName
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.calsatix.quranapp.data.download.SurahDownloadManager
import com.calsatix.quranapp.data.local.prefs.UserPreferences
import com.calsatix.quranapp.data.remote.api.QuranApiService
import com.calsatix.quranapp.domain.repository.QuranRepository
import com.calsatix.quranapp.service.AudioService
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Drives AudioService's player through a MediaController: a surah is one playlist of its ayahs' audio
 * (the downloaded files when there are some). The last surah and ayah are kept in UserPreferences.
 */
class AudioViewModel(
    private val api: QuranApiService,
    private val userPrefs: UserPreferences,
    private val repository: QuranRepository,
    private val downloadManager: SurahDownloadManager,
    context: Context
) : ViewModel() {
    /**
     * A stored -1 (none) becomes null, which hides the resume row in HomeScreen.
     */
    private val _currentSurahId = MutableStateFlow(userPrefs.lastSurahId.takeIf { it > 0 })
    val currentSurahId = _currentSurahId.asStateFlow()
    /** Zero-based index of the current ayah in its surah. */
    private val _currentAyahIndex = MutableStateFlow(userPrefs.lastAyahIndex)
    val currentAyahIndex = _currentAyahIndex.asStateFlow()
    private val _isPlaying = MutableStateFlow(false)
    val isPlaying = _isPlaying.asStateFlow()
    private val _ayahCount = MutableStateFlow(0)
    val ayahCount = _ayahCount.asStateFlow()
    private val _surahName = MutableStateFlow("")
    val surahName = _surahName.asStateFlow()

    private var controller: MediaController? = null
    /**
     * Building the controller binds to AudioService; onCleared releases the future.
     */
    private val controllerFuture =
        MediaController.Builder(context, SessionToken(context, ComponentName(context, AudioService::class.java))).buildAsync()

    init {
        controllerFuture.addListener({
            controller = controllerFuture.get().apply {
                addListener(object : Player.Listener {
                    override fun onEvents(player: Player, events: Player.Events) {
                        // Buffering counts as playing while playWhenReady is set; after the last
                        // ayah ends the state is ENDED and this turns false.
                        _isPlaying.value = player.playWhenReady &&
                            player.playbackState != Player.STATE_IDLE && player.playbackState != Player.STATE_ENDED
                        // While the playlist is empty, the index restored from preferences is kept
                        // instead of being overwritten.
                        if (player.mediaItemCount > 0) setAyah(player.currentMediaItemIndex)
                    }
                })
            }
        }, MoreExecutors.directExecutor())
        _currentSurahId.value?.let { loadSurahName(it) }
    }

    private fun setAyah(index: Int) {
        _currentAyahIndex.value = index
        userPrefs.lastAyahIndex = index
    }

    private fun loadSurahName(surahId: Int) = viewModelScope.launch {
        // Falls back to a label such as Surah 5 when the list lacks the id.
        _surahName.value = repository.getSurahs().find { it.id == surahId }?.nameSimple ?: "Surah $surahId"
    }

    /** Loads the surah's ayahs for the chosen reciter and plays from the zero-based index. */
    fun playSurah(surahId: Int, index: Int) {
        viewModelScope.launch {
            // Downloaded files come first; otherwise the current reciter's remote URLs are used.
            // If that request fails, no state changes and nothing plays.
            val urls = downloadManager.localFiles(surahId) ?: try {
                api.getRecitation(userPrefs.reciterId, surahId).audio_files.map { QuranApiService.AUDIO_BASE_URL + it.url }
            } catch (e: Exception) {
                return@launch
            }
            _currentSurahId.value = surahId
            userPrefs.lastSurahId = surahId
            _ayahCount.value = urls.size
            setAyah(index)
            loadSurahName(surahId)
            controller?.run {
                // Starts at the zero-based index at position 0, e.g. index 4 plays the fifth ayah
                // from its start.
                setMediaItems(urls.map { MediaItem.fromUri(it) }, index, 0)
                prepare()
                play()
            }
        }
    }

    /** Moves to the zero-based ayah of the current surah, loading it first after a restart. */
    fun seekToAyah(index: Int) {
        val player = controller ?: return
        if (player.mediaItemCount == 0) {
            // After a restart the player holds nothing, so the saved surah is reloaded at the
            // index; with no saved surah nothing happens.
            _currentSurahId.value?.let { playSurah(it, index) }
        } else {
            player.seekTo(index, 0)
            player.play()
        }
    }

    fun togglePlayPause() {
        val player = controller ?: return
        when {
            // Example: a saved surah 2 with index 5 reloads surah 2 and plays its sixth ayah.
            player.mediaItemCount == 0 -> seekToAyah(_currentAyahIndex.value)
            _isPlaying.value -> player.pause()
            else -> player.play()
        }
    }

    fun previous() {
        // Does nothing at the first item; the listener updates the index after a move.
        controller?.seekToPreviousMediaItem()
    }

    fun next() {
        controller?.seekToNextMediaItem()
    }

    override fun onCleared() {
        MediaController.releaseFuture(controllerFuture)
    }
}
