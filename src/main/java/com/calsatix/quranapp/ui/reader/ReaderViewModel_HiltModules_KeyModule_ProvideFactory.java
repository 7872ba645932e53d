/*
 * Supplies ReaderViewModel's key string as a Factory, forwarding to KeyModule.provide() and
 * failing through Preconditions if that returns null.
 */
package com.calsatix.quranapp.ui.reader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReaderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder creates the single instance lazily, when create() first uses it, and JVM
   * class initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final ReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
