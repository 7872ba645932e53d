/*
 * Hosts the media session that AudioViewModel's MediaController connects to, over the ExoPlayer
 * that AppComponent sets.
 */
package com.calsatix.quranapp.service

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import dagger.hilt.internal.GeneratedComponentManager

/** Plays the ayah audio: serves a media session on the component's one ExoPlayer. */
class AudioService : MediaSessionService() {
    lateinit var player: ExoPlayer
    private var session: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        ((application as GeneratedComponentManager<*>).generatedComponent() as AudioService_GeneratedInjector)
            .injectAudioService(this)
        // Needs player to be set by the injection just above, because the property is lateinit.
        session = MediaSession.Builder(this, player).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) = session

    override fun onDestroy() {
        // Only the session is released; the player is the component's shared instance.
        session?.release()
        session = null
        super.onDestroy()
    }
}
