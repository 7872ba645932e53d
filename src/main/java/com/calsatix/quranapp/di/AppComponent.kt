/*
 * Builds and holds the objects the app shares, and hands them to AudioService and to
 * hiltViewModel(). Each singleton is a DoubleCheck provider, created on the first get() and then
 * returned unchanged. As a result the view models, the repository and the service share one API
 * client, one database, one UserPreferences, one SurahDownloadManager and one ExoPlayer. For each
 * view model request, getViewModelComponentBuilder() receives the SavedStateHandle and builds a
 * ViewModelCImpl, whose map supplies the factory for the requested key.
 */
package com.calsatix.quranapp.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer
import androidx.room.Room
import com.calsatix.quranapp.data.download.SurahDownloadManager
import com.calsatix.quranapp.data.local.dao.QuranDatabase
import com.calsatix.quranapp.data.local.prefs.UserPreferences
import com.calsatix.quranapp.data.remote.api.QuranApiService
import com.calsatix.quranapp.data.repository.QuranRepositoryImpl_Factory
import com.calsatix.quranapp.domain.repository.QuranRepository
import com.calsatix.quranapp.service.AudioService
import com.calsatix.quranapp.service.AudioService_GeneratedInjector
import com.calsatix.quranapp.service.AudioService_MembersInjector
import com.calsatix.quranapp.ui.audio.AudioViewModel_Factory
import com.calsatix.quranapp.ui.audio.AudioViewModel_HiltModules_KeyModule_ProvideFactory
import com.calsatix.quranapp.ui.home.HomeViewModel_Factory
import com.calsatix.quranapp.ui.home.HomeViewModel_HiltModules
import com.calsatix.quranapp.ui.reader.ReaderViewModel_Factory
import com.calsatix.quranapp.ui.reader.ReaderViewModel_HiltModules_KeyModule_ProvideFactory
import com.calsatix.quranapp.ui.settings.SettingsViewModel_Factory
import com.calsatix.quranapp.ui.settings.SettingsViewModel_HiltModules
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The application's component, written in the manner of the one Hilt generates: it holds the
 * singletons, injects AudioService and hands the view model factories to hiltViewModel().
 */
class AppComponent(private val app: Application) :
    GeneratedComponent, AudioService_GeneratedInjector, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    /**
     * A plain provider is enough here, because the application is already a single object.
     */
    private val context = Provider<Context> { app }
    private val api = DoubleCheck.provider(Provider {
        // BASE_URL is read when the API is first needed.
        Retrofit.Builder().baseUrl(QuranApiService.BASE_URL).addConverterFactory(GsonConverterFactory.create())
            .build().create(QuranApiService::class.java)
    })
    private val dao = DoubleCheck.provider(Provider {
        Room.databaseBuilder(app, QuranDatabase::class.java, "quran.db").build().quranDao()
    })
    private val userPrefs = DoubleCheck.provider(Provider { UserPreferences(app) })
    private val downloadManager = DoubleCheck.provider(Provider { SurahDownloadManager(app, api.get(), userPrefs.get()) })
    /**
     * Wrapped in DoubleCheck so every view model gets the same repository.
     */
    private val repositoryImpl = DoubleCheck.provider(QuranRepositoryImpl_Factory.create(api, dao, userPrefs, downloadManager, context))
    /**
     * Exposes that same instance under the interface type the view models ask for.
     */
    private val repository = Provider<QuranRepository> { repositoryImpl.get() }
    /**
     * Handed only to AudioService; the view models reach it through a MediaController.
     */
    private val player = DoubleCheck.provider(Provider { ExoPlayer.Builder(app).build() })

    /**
     * Sets AudioService's player field to the single ExoPlayer; the service calls this in onCreate
     * before building its session.
     */
    override fun injectAudioService(audioService: AudioService) =
        AudioService_MembersInjector.create(player).injectMembers(audioService)

    /**
     * Keys of the view models this component can create; each has an entry in getHiltViewModelMap.
     */
    override fun getViewModelKeys(): Set<String> = setOf(
        AudioViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        HomeViewModel_HiltModules.KeyModule.provide(),
        ReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        SettingsViewModel_HiltModules.KeyModule.provide()
    )

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        // Set by savedStateHandle(); calling build() before that throws, because the property is
        // lateinit.
        private lateinit var handle: SavedStateHandle
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        // The lifecycle is not kept, since nothing here uses it.
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = ViewModelCImpl(handle)
    }

    private inner class ViewModelCImpl(private val handle: SavedStateHandle) :
        ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Built afresh for each view model component, and each wrapped provider's get() asks its
         * factory for a view model. ReaderViewModel receives the handle captured by this
         * component, which carries the reader route's arguments.
         */
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = mapOf(
            AudioViewModel_HiltModules_KeyModule_ProvideFactory.provide() to
                AudioViewModel_Factory.create(api, userPrefs, repository, downloadManager, context),
            HomeViewModel_HiltModules.KeyModule.provide() to
                HomeViewModel_Factory.create(repository, userPrefs, downloadManager),
            ReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide() to
                ReaderViewModel_Factory.create(repository, { handle }, userPrefs),
            SettingsViewModel_HiltModules.KeyModule.provide() to SettingsViewModel_Factory.create(userPrefs, repository)
        ).mapValues { (_, factory) -> Provider<ViewModel> { factory.get() } }

        /**
         * No view model here takes assisted arguments.
         */
        override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
    }
}
