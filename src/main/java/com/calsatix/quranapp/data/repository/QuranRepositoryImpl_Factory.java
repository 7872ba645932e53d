/*
 * Builds QuranRepositoryImpl objects from five providers: an API service, a DAO, user preferences,
 * a download manager and a Context. The constructor or create() stores the providers, get() pulls
 * one value from each and hands them to newInstance, and newInstance is the only place the
 * repository constructor is called. The factory keeps no state beyond the stored providers.
 */
package com.calsatix.quranapp.data.repository;

import android.content.Context;

import com.calsatix.quranapp.data.download.SurahDownloadManager;
import com.calsatix.quranapp.data.local.dao.QuranDao;
import com.calsatix.quranapp.data.local.prefs.UserPreferences;
import com.calsatix.quranapp.data.remote.api.QuranApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuranRepositoryImpl_Factory implements Factory<QuranRepositoryImpl> {
  private final Provider<QuranApiService> apiProvider;

  private final Provider<QuranDao> daoProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<SurahDownloadManager> downloadManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * The providers are only stored here and not called, so no dependency is resolved until get()
   * runs.
   */
  public QuranRepositoryImpl_Factory(Provider<QuranApiService> apiProvider,
      Provider<QuranDao> daoProvider, Provider<UserPreferences> userPrefsProvider,
      Provider<SurahDownloadManager> downloadManagerProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuranRepositoryImpl get() {
    // Each call queries every provider again, in constructor order, so whether two repositories
    // share a collaborator depends on how those providers are scoped.
    return newInstance(apiProvider.get(), daoProvider.get(), userPrefsProvider.get(), downloadManagerProvider.get(), contextProvider.get());
  }

  public static QuranRepositoryImpl_Factory create(Provider<QuranApiService> apiProvider,
      Provider<QuranDao> daoProvider, Provider<UserPreferences> userPrefsProvider,
      Provider<SurahDownloadManager> downloadManagerProvider, Provider<Context> contextProvider) {
    return new QuranRepositoryImpl_Factory(apiProvider, daoProvider, userPrefsProvider, downloadManagerProvider, contextProvider);
  }

  /**
   * Arguments pass straight through in the constructor's order, so a reordered repository
   * constructor needs the same change here.
   */
  public static QuranRepositoryImpl newInstance(QuranApiService api, QuranDao dao,
      UserPreferences userPrefs, SurahDownloadManager downloadManager, Context context) {
    return new QuranRepositoryImpl(api, dao, userPrefs, downloadManager, context);
  }
}
