/*
 * Holds the one AppComponent, created on first request, which MainActivity and AudioService reach
 * through generatedComponent().
 */
package com.calsatix.quranapp

import android.app.Application
import com.calsatix.quranapp.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

class QuranApp : Application(), GeneratedComponentManager<AppComponent> {
    private val component by lazy { AppComponent(this) }

    override fun generatedComponent() = component
}
