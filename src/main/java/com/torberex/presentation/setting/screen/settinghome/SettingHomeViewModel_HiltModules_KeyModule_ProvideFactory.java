/*
 * Exposes KeyModule's key string as a Dagger Factory, and every create call returns one shared
 * instance. provide delegates to KeyModule.provide and throws when that returns null.
 */
package com.torberex.presentation.setting.screen.settinghome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingHomeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily on first access, and the JVM makes that initialization thread-safe.
   */
  private static final class InstanceHolder {
    private static final SettingHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
