/*
 * Builds SettingsViewModel instances for dependency injection. The factory holds two providers,
 * and each get() call asks both providers for a value and passes the UserPreferences and
 * QuranRepository it receives to the constructor through newInstance.
 */
package com.calsatix.quranapp.ui.settings;

import com.calsatix.quranapp.data.local.prefs.UserPreferences;
import com.calsatix.quranapp.domain.repository.QuranRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<QuranRepository> repositoryProvider;

  public SettingsViewModel_Factory(Provider<UserPreferences> userPrefsProvider,
      Provider<QuranRepository> repositoryProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The providers are read on every call rather than once in the constructor. Whether instances
    // are shared across view models therefore depends on how each provider is scoped.
    return newInstance(userPrefsProvider.get(), repositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<UserPreferences> userPrefsProvider,
      Provider<QuranRepository> repositoryProvider) {
    return new SettingsViewModel_Factory(userPrefsProvider, repositoryProvider);
  }

  /**
   * This is a static path that skips the providers, for callers that already hold both
   * dependencies.
   */
  public static SettingsViewModel newInstance(UserPreferences userPrefs,
      QuranRepository repository) {
    return new SettingsViewModel(userPrefs, repository);
  }
}
