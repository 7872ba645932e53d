/*
 * Gives composables an AudioViewModel scoped to the hosting activity. It unwraps the current
 * context through ContextWrapper layers until it finds a ComponentActivity. It then asks
 * hiltViewModel for the model owned by that activity, so callers within one activity share the
 * same instance.
 */
package com.calsatix.quranapp.ui.audio

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

object AudioUtils {
    @Composable
    fun getViewModel(): AudioViewModel {
        // Fails fast when no ComponentActivity lies anywhere in the wrapper chain.
        val activity = getActivity(LocalContext.current)
            ?: throw IllegalStateException("AudioViewModel needs ComponentActivity")
        return hiltViewModel(activity)
    }
    
    /**
     * Recurses through baseContext and returns null once a context is neither an activity nor a
     * wrapper.
     */
    private fun getActivity(context: Context): ComponentActivity? {
        if (context is ComponentActivity) return context
        if (context is ContextWrapper) {
            return getActivity(context.baseContext)
        }
        return null
    }

}
