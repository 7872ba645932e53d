/*
 * Registers SettingsViewModel with Hilt. BindsModule puts the instance into a map keyed by the
 * class's fully qualified name, and KeyModule adds that same name to a set of strings.
 */
package com.calsatix.quranapp.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calsatix.quranapp.ui.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey on the map binding in BindsModule.
      return "com.calsatix.quranapp.ui.settings.SettingsViewModel";
    }
  }
}
