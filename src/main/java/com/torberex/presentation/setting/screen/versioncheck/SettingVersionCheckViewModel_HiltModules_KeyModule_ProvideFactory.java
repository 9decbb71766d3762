/*
 * Exposes KeyModule's class-name string as a Dagger Factory. create returns one shared instance
 * held in a nested holder class. get and provide both call KeyModule.provide, and
 * checkNotNullFromProvides throws if that ever returns null.
 */
package com.torberex.presentation.setting.screen.versioncheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingVersionCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingVersionCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingVersionCheckViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the singleton until create first touches it.
   */
  private static final class InstanceHolder {
    private static final SettingVersionCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingVersionCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
