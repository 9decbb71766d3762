/*
 * Supplies the setting view model's key string by delegating to KeyModule.provide, with
 * checkNotNullFromProvides rejecting null. create always returns one shared factory that holds no
 * state.
 */
package com.torberex.presentation.mypage.screen.language.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LanguageSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LanguageSettingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the shared instance until create first reads it. Class
   * initialization makes that creation happen once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final LanguageSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
