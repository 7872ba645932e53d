/*
 * Creates AudioViewModel objects from providers of the API service, user preferences, the
 * QuranRepository interface, the download manager and a Context. The providers are stored once,
 * get() resolves each one and passes the values to newInstance, which alone calls the view model
 * constructor. The repository arrives through its interface, so whichever concrete type is bound
 * to QuranRepository decides what the view model talks to.
 */
package com.calsatix.quranapp.ui.audio;

import android.content.Context;

import com.calsatix.quranapp.data.download.SurahDownloadManager;
import com.calsatix.quranapp.data.local.prefs.UserPreferences;
import com.calsatix.quranapp.data.remote.api.QuranApiService;
import com.calsatix.quranapp.domain.repository.QuranRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioViewModel_Factory implements Factory<AudioViewModel> {
  private final Provider<QuranApiService> apiProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<QuranRepository> repositoryProvider;

  private final Provider<SurahDownloadManager> downloadManagerProvider;

  private final Provider<Context> contextProvider;

  public AudioViewModel_Factory(Provider<QuranApiService> apiProvider,
      Provider<UserPreferences> userPrefsProvider, Provider<QuranRepository> repositoryProvider,
      Provider<SurahDownloadManager> downloadManagerProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.repositoryProvider = repositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioViewModel get() {
    // All five providers are queried again on every call; this factory caches nothing.
    return newInstance(apiProvider.get(), userPrefsProvider.get(), repositoryProvider.get(), downloadManagerProvider.get(), contextProvider.get());
  }

  public static AudioViewModel_Factory create(Provider<QuranApiService> apiProvider,
      Provider<UserPreferences> userPrefsProvider, Provider<QuranRepository> repositoryProvider,
      Provider<SurahDownloadManager> downloadManagerProvider, Provider<Context> contextProvider) {
    return new AudioViewModel_Factory(apiProvider, userPrefsProvider, repositoryProvider, downloadManagerProvider, contextProvider);
  }

  /**
   * Parameter order mirrors AudioViewModel's constructor exactly, so the two must change together.
   */
  public static AudioViewModel newInstance(QuranApiService api, UserPreferences userPrefs,
      QuranRepository repository, SurahDownloadManager downloadManager, Context context) {
    return new AudioViewModel(api, userPrefs, repository, downloadManager, context);
  }
}
