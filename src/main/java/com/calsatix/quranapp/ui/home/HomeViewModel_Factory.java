/*
 * Creates HomeViewModel objects from providers of the QuranRepository interface, user preferences
 * and the download manager. get() resolves all three providers on each call and passes the results
 * to newInstance, the only place the view model constructor is called. The factory holds nothing
 * but the providers.
 */
package com.calsatix.quranapp.ui.home;

import com.calsatix.quranapp.data.download.SurahDownloadManager;
import com.calsatix.quranapp.data.local.prefs.UserPreferences;
import com.calsatix.quranapp.domain.repository.QuranRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<QuranRepository> repositoryProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<SurahDownloadManager> downloadManagerProvider;

  public HomeViewModel_Factory(Provider<QuranRepository> repositoryProvider,
      Provider<UserPreferences> userPrefsProvider,
      Provider<SurahDownloadManager> downloadManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // No instance is reused here, so each call yields a new HomeViewModel unless the caller keeps
    // the result.
    return newInstance(repositoryProvider.get(), userPrefsProvider.get(), downloadManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<QuranRepository> repositoryProvider,
      Provider<UserPreferences> userPrefsProvider,
      Provider<SurahDownloadManager> downloadManagerProvider) {
    return new HomeViewModel_Factory(repositoryProvider, userPrefsProvider, downloadManagerProvider);
  }

  /**
   * Argument order must follow HomeViewModel's constructor.
   */
  public static HomeViewModel newInstance(QuranRepository repository, UserPreferences userPrefs,
      SurahDownloadManager downloadManager) {
    return new HomeViewModel(repository, userPrefs, downloadManager);
  }
}
