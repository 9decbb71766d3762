/*
 * Supplies the DuplicateDeviceViewModel key string to Dagger as a Factory<String>. Both get and
 * provide delegate to KeyModule.provide, and checkNotNullFromProvides fails on a null result.
 * create returns one shared instance that InstanceHolder builds when the holder class is first
 * used.
 */
package com.torberex.presentation.arcade.screen.speaking.duplicatedevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DuplicateDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DuplicateDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DuplicateDeviceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DuplicateDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DuplicateDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
