/*
 * Exposes the language selector view model's key string as a Dagger Factory. Both get() and the
 * static provide() go through KeyModule.provide(), and checkNotNullFromProvides rejects a null
 * result.
 */
package com.torberex.presentation.setting.screen.languageselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same instance held by InstanceHolder, which is created on first use.
   */
  public static LanguageSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LanguageSelectorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LanguageSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
