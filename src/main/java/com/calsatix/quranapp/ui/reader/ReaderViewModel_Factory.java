/*
 * Creates ReaderViewModel objects from providers of the QuranRepository interface, a
 * SavedStateHandle and user preferences. get() pulls one value from each provider and passes them
 * to newInstance, which calls the view model constructor. Apart from the stored providers, no
 * state is kept.
 */
package com.calsatix.quranapp.ui.reader;

import androidx.lifecycle.SavedStateHandle;

import com.calsatix.quranapp.data.local.prefs.UserPreferences;
import com.calsatix.quranapp.domain.repository.QuranRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderViewModel_Factory implements Factory<ReaderViewModel> {
  private final Provider<QuranRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  public ReaderViewModel_Factory(Provider<QuranRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPreferences> userPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public ReaderViewModel get() {
    // All three providers are queried on every call, the SavedStateHandle provider included, so
    // each view model gets the handle that provider returns at that moment.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get(), userPrefsProvider.get());
  }

  public static ReaderViewModel_Factory create(Provider<QuranRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPreferences> userPrefsProvider) {
    return new ReaderViewModel_Factory(repositoryProvider, savedStateHandleProvider, userPrefsProvider);
  }

  /**
   * The order repository, handle, preferences must match ReaderViewModel's constructor.
   */
  public static ReaderViewModel newInstance(QuranRepository repository,
      SavedStateHandle savedStateHandle, UserPreferences userPrefs) {
    return new ReaderViewModel(repository, savedStateHandle, userPrefs);
  }
}
