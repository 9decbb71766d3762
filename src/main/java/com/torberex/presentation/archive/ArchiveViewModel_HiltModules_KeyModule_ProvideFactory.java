/*
 * Exposes KeyModule's class-name string to Dagger through one shared factory instance.
 * InstanceHolder creates that instance on the first create() call.
 */
package com.torberex.presentation.archive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArchiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArchiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(ArchiveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ArchiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArchiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
