/*
 * Registers AudioViewModel twice: BindsModule maps its fully qualified name to the instance as a
 * ViewModel, and KeyModule adds the same name to a string set.
 */
package com.calsatix.quranapp.ui.audio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudioViewModel_HiltModules {
  private AudioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calsatix.quranapp.ui.audio.AudioViewModel")
    public abstract ViewModel binds(AudioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on binds exactly, or the set entry and the map key stop
      // agreeing.
      return "com.calsatix.quranapp.ui.audio.AudioViewModel";
    }
  }
}
