/*
 * Supplies the country view model's key string to Dagger through the Factory interface. get() and
 * the static provide() both call KeyModule.provide() and reject a null result with
 * checkNotNullFromProvides.
 */
package com.torberex.presentation.setting.screen.country;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingCountryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingCountryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingCountryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder creates the single stateless instance lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final SettingCountryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingCountryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
